/*
 * Links an order id to a SimpleCourse and its PresentCounts in one response.
 */
package com.obsara.haoqi.api.response

data class CoursePresent(val orderId: String, val course: SimpleCourse, val count: PresentCounts)
