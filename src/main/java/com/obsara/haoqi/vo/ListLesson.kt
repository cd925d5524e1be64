/*
 * A lesson list entry that can be passed between components in a Parcel. writeToParcel and CREATOR
 * must handle the same fields in the same order.
 */
package com.obsara.haoqi.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 课程的课时列表项
 */
data class ListLesson(
    val lessonId: String,
    val title: String,
    val cover: String,
    val isFree: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lessonId)
        dest.writeString(title)
        dest.writeString(cover)
        // A Parcel gets no boolean here, so the flag goes out as 1 or 0 and is read back as any
        // nonzero value being true.
        dest.writeInt(if (isFree) 1 else 0)
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which the platform looks up to rebuild the
         * object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListLesson> {
            // The reads follow the order of the writes: id, title, cover, then the flag.
            override fun createFromParcel(`in`: Parcel): ListLesson = ListLesson(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt() != 0
            )

            override fun newArray(size: Int): Array<out ListLesson?> = arrayOfNulls(size)
        }
    }
}
