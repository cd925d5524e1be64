/*
 * A child's age choices, each carrying its number in intValue.
 */
package com.obsara.haoqi.vo

/**
 * 孩子的年龄
 */
enum class Age(val intValue: Int) {
    /**
     * Every age below six shares the value 5.
     */
    UNDER_SIX(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9),
    TEN(10),
    ELEVEN(11),
    TWELVE(12),
    ABOVE_TWELVE(13)
}
