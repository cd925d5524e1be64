/*
 * Server envelope: an optional meta error and optional data, both nullable.
 */
package com.obsara.haoqi.api.response

data class ApiResult<out T>(val meta: Meta?, val data: T?)
