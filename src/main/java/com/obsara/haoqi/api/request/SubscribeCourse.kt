/*
 * Pairs a courseId with an isSubscribe flag, both required and fixed at construction.
 */
package com.obsara.haoqi.api.request

data class SubscribeCourse(val courseId: String, val isSubscribe: Boolean)
