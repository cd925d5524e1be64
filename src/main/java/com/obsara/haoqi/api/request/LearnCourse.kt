/*
 * Pairs a lesson id with integer progress; no range check applies.
 */
package com.obsara.haoqi.api.request

data class LearnCourse(
    val lessonId: String,
    val progress: Int
)
