/*
 * System message with text, image, timestamp and jump; dateFormatted renders the timestamp for
 * display.
 */
package com.obsara.haoqi.api.response

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SystemMsg( val text: String,
                      val image: String,
                      val createAt: Long,
                      val jump: Jump) {
    /**
     * createAt is read as epoch milliseconds; today shows HH:mm only, other days add MM/dd/yyyy,
     * in the default locale.
     */
    val dateFormatted get(): String {
        val sdf = if (DateUtils.isToday(createAt)) {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("HH:mm MM/dd/yyyy", Locale.getDefault())
        }
        return sdf.format(Date(createAt))
    }
}
