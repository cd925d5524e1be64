/*
 * Pairs a name string with a token string.
 */
package com.obsara.haoqi.api.response

data class UploadToken(val name: String,
                       val token: String)
