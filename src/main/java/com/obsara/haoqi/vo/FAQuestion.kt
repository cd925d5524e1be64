/*
 * Holds one FAQ entry: an order number, question text, an answer that may be null, and a creation
 * time in epoch milliseconds.
 */
package com.obsara.haoqi.vo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class FAQuestion(val faqId: String,
                      val order: Int,
                      val q: String,
                      val a: String?,
                      val createAt: Long) {

    val dateFormatted: String
        get() {
            val date = Date(createAt)
            // Builds a new formatter on every read, using the device's default locale and time
            // zone.
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            return format.format(date)
        }
}
