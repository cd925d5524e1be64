package com.obsara.haoqi.vo

/**
 * 下单的课程
 */
data class OrderCourse(
    val title: String,
    val cover: String,
    val price: CoursePrice
)
