package com.obsara.haoqi.api.response

data class SimpleCourse(val courseId: String,
                        val title: String,
                        val cover: String)
