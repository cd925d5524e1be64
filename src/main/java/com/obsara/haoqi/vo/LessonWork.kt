/*
 * A lesson's question with its options and the index of the correct one.
 */
package com.obsara.haoqi.vo

/**
 * 课时的作业题；answer 为正确选项的序号，selectedIndex 为用户所选（-1 未选）
 */
data class LessonWork(
    val workId: String,
    val courseId: String,
    val lessonId: String,
    val title: String,
    val options: List<Option>,
    val answer: Int
) {
    /**
     * This is declared in the body, so equals, hashCode and copy ignore it, and a copy starts
     * again at -1.
     */
    var selectedIndex: Int = -1
}
