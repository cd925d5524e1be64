/*
 * Holds a lesson's share, play and view counts.
 */
package com.obsara.haoqi.vo

data class LessonCounts(val share: Int,
                        val play: Int,
                        val view: Int)
