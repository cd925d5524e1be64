/*
 * Holds a url string plus two booleans, isBar and isShare.
 */
package com.obsara.haoqi.api.response

data class JumpWeb(val url: String, val isBar: Boolean, val isShare: Boolean)
