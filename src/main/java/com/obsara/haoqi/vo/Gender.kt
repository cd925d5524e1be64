package com.obsara.haoqi.vo

/**
 * 孩子的性别 (0: not chosen yet)
 */
enum class Gender(val intValue: Int) {
    GIRL(2),
    BOY(1)
}
