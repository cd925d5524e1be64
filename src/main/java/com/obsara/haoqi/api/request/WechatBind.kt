/*
 * Pairs a nullable wx value with a required isBind flag.
 */
package com.obsara.haoqi.api.request

data class WechatBind(val wx: String?, val isBind: Boolean)
