/*
 * Describes one playback resolution choice with a short id, a localized display name and a
 * selected flag; the companion factories build the three fixed choices, each starting unselected.
 */
package com.obsara.haoqi.home.course

import android.content.Context
import androidx.annotation.Keep
import com.obsara.haoqi.R

@Keep
data class ListResolution(val id: String, val name: String, val selected: Boolean) {
    companion object {
        /**
         * Each factory reads its name from string resources, so the result depends on the
         * context's locale.
         */
        fun lowResolution(context: Context): ListResolution {
            return ListResolution("L", context.getString(R.string.resolution_low), false)
        }
        fun highResolution(context: Context): ListResolution {
            return ListResolution("H", context.getString(R.string.resolution_high), false)
        }
        fun superResolution(context: Context): ListResolution {
            return ListResolution("S", context.getString(R.string.resolution_super), false)
        }
    }
}
