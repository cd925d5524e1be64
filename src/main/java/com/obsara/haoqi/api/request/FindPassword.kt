/*
 * Groups phone, verifyCode and password as one immutable value.
 */
package com.obsara.haoqi.api.request

data class FindPassword(
    val phone: String,
    val verifyCode: String,
    val password: String
)
