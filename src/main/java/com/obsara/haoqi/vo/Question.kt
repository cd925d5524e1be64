package com.obsara.haoqi.vo

/**
 * 问题及其选项
 */
data class Question(
    val title: String,
    val options: List<Option>
)
