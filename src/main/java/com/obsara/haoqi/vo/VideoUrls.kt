/*
 * Holds three video URL strings and makes them Parcelable so Android can pass them between
 * components; writeToParcel and CREATOR must read and write them in the same L, H, S order.
 */
package com.obsara.haoqi.vo

import android.os.Parcelable
import android.os.Parcel

data class VideoUrls(val L:String,val H:String,val S:String):Parcelable
{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(L)
        dest.writeString(H)
        dest.writeString(S)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android requires to rebuild a
         * Parcelable.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoUrls> {
            override fun createFromParcel(`in`: Parcel): VideoUrls = VideoUrls(`in`.readString(), `in`.readString(), `in`.readString())

            override fun newArray(size: Int): Array<out VideoUrls?> = arrayOfNulls(size)
        }
    }
}
