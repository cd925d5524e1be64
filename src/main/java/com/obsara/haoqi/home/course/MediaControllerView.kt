/*
 * A player controller view that holds a single white text button in the bottom-end corner. The
 * player drives it through show, hide and isShowing, which only switch visibility between VISIBLE
 * and GONE. The host sets the button's label to the current resolution and supplies its click
 * listener.
 */
package com.obsara.haoqi.home.course

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obsara.haoqi.R
import com.pili.pldroid.player.IMediaController

/**
 * The player's controller in landscape: a button showing the resolution that opens the resolution list.
 */
class MediaControllerView(context: Context) : FrameLayout(context), IMediaController {
    private val resolutionButton = TextView(context).apply {
        id = R.id.btn_resolution
        setTextColor(Color.WHITE)
        setPadding(24, 24, 24, 24)
        // This label stays until the first setResolution call.
        text = "L"
    }

    init {
        addView(resolutionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setChangeResolutionListener(listener: View.OnClickListener) {
        resolutionButton.setOnClickListener(listener)
    }

    fun setResolution(resolution: String) {
        resolutionButton.text = resolution
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }

    /**
     * Both GONE and INVISIBLE count as not showing.
     */
    override fun isShowing(): Boolean = visibility == View.VISIBLE
}
