package com.obsara.haoqi.vo

/**
 * 作业本中一个课时的作业；status 1 待完成，2 已完成
 */
data class MyWork(
    val lessonId: String,
    val title: String,
    val cover: String,
    val status: Int,
    val total: Int,
    val right: Int
)
