/*
 * Groups the wx value with a phone number and verification code, all three required, non-null
 * strings.
 */
package com.obsara.haoqi.api.request

data class PhoneWechatBind(val wx: String, val phone: String, val verifyCode: String)
