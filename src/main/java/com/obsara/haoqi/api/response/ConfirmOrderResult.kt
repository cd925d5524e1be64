/*
 * Holds an id and a url string as one order confirmation response.
 */
package com.obsara.haoqi.api.response

data class ConfirmOrderResult(val id: String, val url: String)
