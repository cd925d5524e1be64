/*
 * Pairs a phone number with its verification code, both non-null strings.
 */
package com.obsara.haoqi.api.request

data class VerifyCode(val phone: String, val verifyCode: String)
