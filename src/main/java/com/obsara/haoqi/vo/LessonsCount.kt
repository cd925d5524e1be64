/*
 * Carries a course's total and online lesson counts, and implements Parcelable so they can travel
 * inside Android bundles and intents.
 */
package com.obsara.haoqi.vo

import android.os.Parcel
import android.os.Parcelable

data class LessonsCount(val total: Int,
                        val online: Int): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(online)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<LessonsCount> {
        override fun createFromParcel(parcel: Parcel): LessonsCount {
            // Reads in the same order writeToParcel wrote: total first, then online; if the two
            // orders differ, the values come back swapped.
            return LessonsCount(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<LessonsCount?> {
            return arrayOfNulls(size)
        }
    }
}
