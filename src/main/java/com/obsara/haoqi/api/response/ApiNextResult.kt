/*
 * Pairs a nullable meta and nullable data of type T with a non-null next string.
 */
package com.obsara.haoqi.api.response

data class ApiNextResult<out T>(val meta: Meta?, val data: T?, val next: String)
