/*
 * Pairs a charge id with its order_no, both as plain strings.
 */
package com.obsara.haoqi.api.response

data class PingCharge(val id: String,
                      val order_no: String)
