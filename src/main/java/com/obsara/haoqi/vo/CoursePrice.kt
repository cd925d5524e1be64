/*
 * Holds a single price and a group price. It writes them to a Parcel as two ints in that order,
 * and createFromParcel reads them back in the same order.
 */
package com.obsara.haoqi.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 课程价格
 */
data class CoursePrice(
    val single:Int,
    val group:Int
):Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(single)
        dest.writeInt(group)
    }

    companion object {
        @JvmField
        val CREATOR = object :Parcelable .Creator<CoursePrice>{
            // If this order is reversed, single and group swap without any error.
            override fun createFromParcel(`in`: Parcel): CoursePrice = CoursePrice(
                `in`.readInt(),
                `in`.readInt()
            )

            override fun newArray(size: Int): Array<out CoursePrice?> = arrayOfNulls(size)
        }
    }
}
