/*
 * Describes a lesson's video: a thumbnail, its sources and an integer duration.
 */
package com.obsara.haoqi.vo

data class LessonVideo(val thumb: String,
                       val src: VideoUrls,
                       val duration: Int)
