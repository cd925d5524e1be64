/*
 * Carries a code string and a message string.
 */
package com.obsara.haoqi.api.response

data class Meta(val code: String, val message: String) {
    /**
     * True only when both strings have zero length.
     */
    fun empty() = code.isEmpty() && message.isEmpty()
}
