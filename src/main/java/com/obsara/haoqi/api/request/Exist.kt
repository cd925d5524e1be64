/*
 * Pairs an integer type with a string value, both required.
 */
package com.obsara.haoqi.api.request

data class Exist(
    val type: Int,
    val value: String
)
