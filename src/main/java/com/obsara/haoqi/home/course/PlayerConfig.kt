/*
 * Supplies player settings. createOptions builds a fresh AVOptions for each call. listResolutions
 * returns the low, high and super choices in that order, with the one whose id equals selectedId
 * flagged as selected.
 */
package com.obsara.haoqi.home.course

import android.content.Context
import com.pili.pldroid.player.AVOptions

object PlayerConfig {
    @JvmField
    val instance = this

    fun createOptions(): AVOptions {
        val options = AVOptions()
        options.setInteger("mediacodec", 0)
        options.setInteger("fast-open", 1)
        options.setInteger("log-level", 4)
        options.setInteger("timeout", 10000)
        options.setInteger("cache-buffer-duration", 500)
        options.setInteger("prefer-format", 1)
        return options
    }

    fun listResolutions(context: Context, selectedId: String): List<ListResolution> {
        val list = listOf(
            ListResolution.lowResolution(context),
            ListResolution.highResolution(context),
            ListResolution.superResolution(context)
        ).toMutableList()

        // Replacing an element by index while iterating is accepted here because set does not
        // change the list's size. An id other than L, H or S leaves all three unselected.
        for (resolution in list) {
            if (resolution.id == selectedId) {
                list[list.indexOf(resolution)] = resolution.copy(selected = true)
            }
        }

        return list
    }
}
