/*
 * Returns an order id together with a pingCharge string after an order is created.
 */
package com.obsara.haoqi.api.response

data class CreateOrderResult(val orderId: String, val pingCharge: String)
