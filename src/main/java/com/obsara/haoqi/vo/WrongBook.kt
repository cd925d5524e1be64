package com.obsara.haoqi.vo

/**
 * 错题本：一门课程中答错的题
 */
data class WrongBook(
    val bookId: String,
    val title: String,
    val cover: String,
    val count: Int
)
