/*
 * Course summary (id, title, cover) made Parcelable by hand.
 */
package com.obsara.haoqi.api.response

import android.os.Parcel
import android.os.Parcelable

data class SimpleCourse(val courseId: String,
                        val title: String,
                        val cover: String)
    : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseId)
        dest.writeString(title)
        dest.writeString(cover)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleCourse> {
            // Reads the three strings back in write order; a null string makes !! throw.
            override fun createFromParcel(`in`: Parcel): SimpleCourse = SimpleCourse(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!
            )

            override fun newArray(size: Int): Array<out SimpleCourse?> = arrayOfNulls(size)
        }
    }
}
