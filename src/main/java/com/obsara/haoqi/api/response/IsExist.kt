/*
 * Wraps a single boolean, named isExists, as a whole response body.
 */
package com.obsara.haoqi.api.response

data class IsExist(val isExists: Boolean)
