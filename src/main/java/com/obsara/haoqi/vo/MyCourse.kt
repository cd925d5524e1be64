package com.obsara.haoqi.vo

/**
 * 我的课程（已购买）
 */
data class MyCourse(
    val courseId: String,
    val title: String,
    val cover: String
)
