/*
 * Wraps a single isSuccess boolean flag.
 */
package com.obsara.haoqi.api.response

data class Success(val isSuccess: Boolean)
