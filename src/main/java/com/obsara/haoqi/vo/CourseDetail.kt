/*
 * A parcelable course record that stores tags as a bit field and flattens itself, including nested
 * price and count objects, into one Parcel. writeToParcel writes fields in declaration order.
 * Nested objects are written inline through their own writeToParcel, and createFromParcel reads
 * them back at the same positions through each class's CREATOR.
 */
package com.obsara.haoqi.vo

import android.os.Parcel
import android.os.Parcelable

data class CourseDetail(
    val courseId:String,
    val title:String,
    val trailer: TrailerVideo,
    val tags:Int,
    val abstract:String,
    val count:CourseCounts,
    val lessonsCount:LessonsCount,
    /**
     * 学习进度
     */
    val learnProgress:Int,
    /**
     * 是否已订阅
     */
    val isSubscribe:Boolean,
    /**
     * 购买链接
     */
    val buyUrl :String,
    /**
     * 课程价格
     */
    val price: CoursePrice,
    /**
     * 课程是否正在更新
     */
    val isUpdate:Boolean
):Parcelable{

    // 标签位的二进制串，左侧补零至至少 6 位
    fun getTagArray():String{
        // For example, tags 5 gives "101", which is padded to "000101". Values of 64 or more give
        // longer strings, and a negative value gives 32 digits, because padStart never truncates.
        val binaryStr = Integer.toBinaryString(tags)
        return binaryStr.padStart(6, '0')
    }
    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseId)
        dest.writeString(title)
        // Inline writes carry no class name or null marker, so the reader must call
        // TrailerVideo.CREATOR at exactly this position.
        trailer.writeToParcel(dest,0)
        dest.writeInt(tags)
        dest.writeString(abstract)
        count.writeToParcel(dest,0)
        lessonsCount.writeToParcel(dest,0)
        dest.writeInt(learnProgress)
        // Booleans are stored as the int 1 or 0. The reader treats any nonzero int as true.
        dest.writeInt(if(isSubscribe) 1 else 0)
        dest.writeString(buyUrl)
        price.writeToParcel(dest,0)
        dest.writeInt(if(isUpdate) 1 else 0)
    }
    companion object {
        @JvmField
        val CREATOR = object :Parcelable .Creator<CourseDetail>{
            override fun createFromParcel(`in`: Parcel): CourseDetail = CourseDetail(
                `in`.readString(),
                `in`.readString(),
                TrailerVideo.CREATOR.createFromParcel(`in`),
                `in`.readInt(),
                `in`.readString(),
                CourseCounts.CREATOR.createFromParcel(`in`),
                LessonsCount.CREATOR.createFromParcel(`in`),
                `in`.readInt(),
                `in`.readInt()!=0,
                `in`.readString(),
                CoursePrice.CREATOR.createFromParcel(`in`),
                `in`.readInt()!=0
            )

            override fun newArray(size: Int): Array<out CourseDetail?> = arrayOfNulls(size)
        }
    }
}
