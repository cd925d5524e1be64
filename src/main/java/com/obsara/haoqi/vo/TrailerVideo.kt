/*
 * A course's trailer, made of a thumbnail and its VideoUrls, that can be passed in a Parcel. Its
 * writes and reads must match in order: the thumbnail string first, then the fields that VideoUrls
 * itself writes.
 */
package com.obsara.haoqi.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 课程的试看视频
 */
data class TrailerVideo(
    val thumb: String,
    val src: VideoUrls
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumb)
        // The urls are written inline with no null marker, so src has to be present.
        src.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrailerVideo> {
            override fun createFromParcel(`in`: Parcel): TrailerVideo = TrailerVideo(
                `in`.readString(),
                VideoUrls.CREATOR.createFromParcel(`in`)
            )

            override fun newArray(size: Int): Array<out TrailerVideo?> = arrayOfNulls(size)
        }
    }
}
