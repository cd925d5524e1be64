package com.obsara.haoqi.api.request

data class Login(
    val wx: String? = null,

    val phone: String? = null,
    val verifyCode: String? = null,
    val password: String? = null,

    val gender: Int? = null,
    val age: Int? = null,
    val name: String? = null
)
