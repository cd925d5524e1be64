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
