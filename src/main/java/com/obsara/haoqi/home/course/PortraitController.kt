/*
 * Portrait media controller for the video player: a frame holding one full-screen button in its
 * bottom-end corner, with show, hide and isShowing mapped to its own visibility.
 */
package com.obsara.haoqi.home.course

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.obsara.haoqi.R
import com.pili.pldroid.player.IMediaController

/**
 * The player's controller in portrait: a full-screen button over the video.
 */
class PortraitController(context: Context) : FrameLayout(context), IMediaController {
    private val fullScreenButton = ImageView(context).apply {
        id = R.id.btn_full_screen
        setImageResource(R.drawable.ic_full_screen)
        contentDescription = context.getString(R.string.full_screen)
    }

    init {
        // Wrap-content with bottom|end gravity pins the button to the corner without covering the
        // video.
        addView(fullScreenButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setFullScreenListener(listener: View.OnClickListener) {
        fullScreenButton.setOnClickListener(listener)
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so isShowing reports false after hide.
     */
    override fun hide() {
        visibility = View.GONE
    }

    override fun isShowing(): Boolean = visibility == View.VISIBLE
}
