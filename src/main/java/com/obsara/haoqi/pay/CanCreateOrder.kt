package com.obsara.haoqi.pay

import com.obsara.haoqi.api.response.CreateOrderResult

/**
 * An order BuyCourseFragment has created, ready to be paid.
 */
data class CanCreateOrder(val courseId: String, val orderType: Int, val result: CreateOrderResult)
