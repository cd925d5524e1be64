/*
 * Holds one course as shown in a list.
 */
package com.obsara.haoqi.vo

data class ListCourse(
    val courseId: String,
    val title: String,
    val cover: String,
    val count: CourseCounts,
    val ageLimit: AgeLimit,
    val lessonsCount: LessonsCount,
    val onlineAt: Long,
    val isSubscribe: Boolean,
    val isUpdate: Boolean
) {
    /**
     * Starts at -1 until set; because it is declared in the body, equals, hashCode and copy ignore
     * it.
     */
    var indexInResponse: Int = -1;
}
