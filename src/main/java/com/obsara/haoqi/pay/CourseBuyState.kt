package com.obsara.haoqi.pay

import androidx.annotation.Keep
import com.obsara.haoqi.vo.CoursePrice

/**
 * 课程购买状态
 */
@Keep
data class CourseBuyState(
    val courseId:String,
    val buyUrl:String,
    val price: CoursePrice
)
{
    // the tags of the course (CourseDetail.tags), when the buy screen passes them
    var tags: Int = 0

    /**
     * tags is outside the primary constructor, so equals, hashCode and toString ignore it, and
     * copy() resets it to 0.
     */
    constructor(courseId: String, buyUrl: String, price: CoursePrice, tags: Int) : this(courseId, buyUrl, price) {
        this.tags = tags
    }
}
