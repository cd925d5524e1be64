/*
 * Holds six integer counters for a course and converts them to and from an Android Parcel.
 * writeToParcel writes the counters in declaration order, and CREATOR.createFromParcel reads them
 * back by position in that same order. Nothing in the stream marks which value is which, so
 * changing the order on only one side swaps values silently. CourseDetail calls both sides
 * directly to embed these counters.
 */
package com.obsara.haoqi.vo

import android.os.Parcel
import android.os.Parcelable

data class CourseCounts(
    val buy:Int,
    val share:Int,
    val play:Int,
    val trailerPlay:Int,
    val subscribe:Int,
    /**
     * 课程浏览量
     */
    val view:Int
):Parcelable{

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(buy)
        dest.writeInt(share)
        dest.writeInt(play)
        dest.writeInt(trailerPlay)
        dest.writeInt(subscribe)
        dest.writeInt(view)
    }

    companion object {

        @JvmField
        val CREATOR = object :Parcelable .Creator<CourseCounts>{
            // Arguments are positional: the first readInt becomes buy and the sixth becomes view.
            override fun createFromParcel(source: Parcel): CourseCounts = CourseCounts(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<out CourseCounts?> = arrayOfNulls(size)
        }
    }
}
