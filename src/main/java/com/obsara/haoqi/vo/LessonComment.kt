/*
 * Holds one lesson comment with its sender, its reply and a creation time in epoch milliseconds.
 */
package com.obsara.haoqi.vo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class LessonComment(val from: CommentFrom,
                         val text: String,
                         val reply: String,
                         val createAt: Long
) {
    val dateFormatted: String
        get() {
            val date = Date(createAt)
            // Here the time comes before the date, unlike the FAQ format, with the default locale
            // and zone.
            val format = SimpleDateFormat("HH:mm MM/dd/yyyy", Locale.getDefault())
            return format.format(date)
        }
}
