/*
 * Holds login fields that are all nullable and default to null, so a caller may give any subset by
 * name.
 */
package com.obsara.haoqi.api.request

data class Login(
    val wx: String? = null,

    val phone: String? = null,
    val verifyCode: String? = null,
    val password: String? = null,

    val gender: Int? = null,
    val age: Int? = null,
    val name: String? = null
) {
    /**
     * Drops mask and builds the same object as the primary constructor.
     */
    constructor(wx: String?, phone: String?, verifyCode: String?, password: String?, gender: Int?, age: Int?, name: String?, mask: Int) : this(wx, phone, verifyCode, password, gender, age, name)
}
