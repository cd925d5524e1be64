/*
 * Carries a version, a description, a url and a force flag, with hand-written Parcelable support.
 * The reads in Creator must follow the exact order of the writes in writeToParcel, or the fields
 * are swapped when the object is rebuilt.
 */
package com.obsara.haoqi.api.response

import android.os.Parcel
import android.os.Parcelable

data class AppUpdate(val version: String, val desc: String, val url: String, val isForce: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(desc)
        parcel.writeString(url)
        // The boolean is written as an int: 1 for true and 0 for false. Any nonzero value reads
        // back as true.
        parcel.writeInt(if (isForce) 1 else 0)
    }

    class Creator : Parcelable.Creator<AppUpdate> {
        override fun createFromParcel(parcel: Parcel): AppUpdate {
            return AppUpdate(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AppUpdate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdate> = Creator()
    }
}
