/*
 * Holds three integer message counters, including comment and system counts.
 */
package com.obsara.haoqi.api.response

data class MsgCount(val im: Int,
                    val comment: Int,
                    val system: Int
)
