/*
 * Pairs a lesson id with comment text as an immutable value.
 */
package com.obsara.haoqi.api.request

data class CommentLesson(
    val lessonId: String,
    val text: String
)
