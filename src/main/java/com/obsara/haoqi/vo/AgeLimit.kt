package com.obsara.haoqi.vo

/**
 * 年龄范围
 */
data class AgeLimit(
    val min:Int,
    val max:Int
)
