/*
 * Pairs a required courseId with a lessonId that may be null.
 */
package com.obsara.haoqi.api.request

data class PlayCourse(val courseId: String, val lessonId: String?)
