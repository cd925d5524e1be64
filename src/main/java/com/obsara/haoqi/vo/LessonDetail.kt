/*
 * Gathers one lesson's title, video, summary and counts with its access state: whether it is
 * bought or free and whether a ticket can be used.
 */
package com.obsara.haoqi.vo

data class LessonDetail(val lessonId: String,
                        val title: String,
                        val video: LessonVideo,
                        val abstract: String,
                        val count: LessonCounts,
                        val isBuy: Boolean,
                        val isFree: Boolean,
                        val canUseTicket: Boolean,
                        val workStatus: Int)
