/*
 * Pairs orderId with thirdId; data-class equality compares both strings.
 */
package com.obsara.haoqi.api.request

data class ConfirmOrder(
    val orderId: String,
    val thirdId: String
)
