/*
 * One entry of the pages getGroupBuys returns: the group id, its SimpleCourse, price, status,
 * joined and size counts, and url.
 */
package com.obsara.haoqi.api.response

data class CourseGroupBuy(val groupId: String,
                          val course: SimpleCourse,
                          val price: Int,
                          val status: Int,
                          val joined: Int,
                          val size: Int,
                          val url: String)
