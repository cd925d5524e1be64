/*
 * Holds course, type, count and channel; no integer range is checked.
 */
package com.obsara.haoqi.api.request

data class CreateOrder(
    val courseId: String,
    val type: Int,
    val count: Int,
    val channel: String
)
