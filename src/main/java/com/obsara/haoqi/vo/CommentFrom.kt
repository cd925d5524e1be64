package com.obsara.haoqi.vo

/**
 * 评论来源
 */
data class CommentFrom(
    val userId:String,
    val avatar:String,
    val name:String
)
