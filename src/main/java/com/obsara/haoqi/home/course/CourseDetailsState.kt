package com.obsara.haoqi.home.course

import androidx.annotation.Keep
import com.obsara.haoqi.vo.CourseDetail
import com.obsara.haoqi.vo.ListLesson

/**
全部的课程数据
 */
@Keep
data class CourseDetailsState constructor(
    val course: CourseDetail,
    val lessons: List<ListLesson>
)
