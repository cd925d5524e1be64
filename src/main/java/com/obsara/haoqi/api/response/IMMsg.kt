/*
 * Message type of getImMsgs and addImMsg; createAt is read as epoch milliseconds by both
 * DateUtils.isToday and Date.
 */
package com.obsara.haoqi.api.response

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class IMMsg(val msgId: String,
                 val text: String,
                 val isAdmin: Boolean,
                 val createAt: Long) {
    /**
     * Computed on every read with a fresh formatter. A message from today shows only HH:mm; any
     * other day adds month, day and year after the time, in the device locale.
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
