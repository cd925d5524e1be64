package com.obsara.haoqi.home.course

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.pili.pldroid.player.widget.PLVideoTextureView

/**
 * The views of a player screen: the frames the video moves between, the video, its loading, cover and play button,
 * an optional overlay shown after playback, and the views hidden while playing.
 */
class PlayerViews(
    val contentFrame: FrameLayout,
    val fullFrame: FrameLayout,
    val videoView: PLVideoTextureView,
    val loadingView: View,
    val coverView: ImageView,
    val playButton: View,
    val secondaryView: View?,
    val otherViews: Array<View>
)
