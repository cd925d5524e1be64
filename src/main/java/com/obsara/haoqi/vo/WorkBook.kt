package com.obsara.haoqi.vo

/**
 * 作业本：一门课程的作业
 */
data class WorkBook(
    val bookId: String,
    val title: String,
    val cover: String,
    val total: Int,
    val done: Int
)
