/*
 * Wraps a single boolean isBind flag as a whole response body.
 */
package com.obsara.haoqi.api.response

data class IsBind(val isBind: Boolean)
