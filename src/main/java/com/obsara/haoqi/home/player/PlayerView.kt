/*
 * Wraps a PLVideoTextureView with a cover image, a buffering spinner, an overlay frame and a
 * PlayerControlView that takes the place of a placeholder in the inflated layout. The property
 * setters push values straight into those child views and the controller, so they rely on init
 * having inflated the layout first. Touch and trackball input toggle or show the controller, and
 * its hide timeout depends on playback state: it stays up when there is no video or the player is
 * idle, completed, failed or destroyed, and otherwise hides after 3000 ms. Playback commands and
 * queries forward to the texture view, and the listener list is handed to a PlayerListenerGroup
 * bound to that view in init.
 */
package com.obsara.haoqi.home.player

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.obsara.haoqi.R
import com.obsara.haoqi.util.loadImage
import com.pili.pldroid.player.PlayerState
import com.pili.pldroid.player.widget.PLVideoTextureView

class PlayerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), OnTrackChangeListener {

    var videoUri: String? = null
        set(value) {
            field = value
            findViewById<PLVideoTextureView>(R.id.player_view).setVideoPath(value)
        }

    var coverUri: String? = null
        set(value) {
            field = value
            findViewById<ImageView>(R.id.cover_view).loadImage(value ?: "")
            // The cover view is re-attached to the player on every assignment, even when the value
            // is null or empty.
            findViewById<PLVideoTextureView>(R.id.player_view).setCoverView(
                findViewById<ImageView>(R.id.cover_view))
            // With no cover, the controller appears only if it was already pinned or the state
            // calls for pinning; with a cover, it is hidden.
            if (value.isNullOrEmpty())
                maybeShowController(false)
            else
                hideController()
        }

    var showOverlay: Boolean = false
        set(value) {
            field = value
            findViewById<FrameLayout>(R.id.overlay_layout).visibility =
                if (value) View.VISIBLE else View.GONE
        }

    var controlListener: ControlListener? = null
        set(value) {
            field = value
            playerController.controlListener = value
        }

    /**
     * add/remove/clear change this same list instance, which init passes to PlayerListenerGroup.
     */
    private val playerListeners = ArrayList<PlayerListener>()
    private val playerController: PlayerControlView = PlayerControlView(context)

    /**
     * Starts from the controller's default, and the setter keeps both in step; changes made
     * directly on the controller are not reflected here.
     */
    var fullscreen: Boolean = playerController.fullscreen
        set(value) {
            field = value
            playerController.fullscreen = value
        }

    var switchSourceEnabled: Boolean = playerController.switchSourceEnabled
        set(value) {
            field = value
            playerController.switchSourceEnabled = value
        }

    var backEnabled: Boolean = playerController.backEnabled
        set(value) {
            field = value
            playerController.backEnabled = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_player_view, this)
        findViewById<PLVideoTextureView>(R.id.player_view).bindListener(
            PlayerListenerGroup(
                playerListeners
            )
        )
        findViewById<PLVideoTextureView>(R.id.player_view).setBufferingIndicator(
            findViewById<ProgressBar>(R.id.loading_view))

        // build the controller
        playerController.layoutParams = findViewById<View>(R.id.controller_placeholder).layoutParams
        val parent = findViewById<View>(R.id.controller_placeholder).parent as ViewGroup
        val controllerIndex = parent.indexOfChild(findViewById(R.id.controller_placeholder))
        parent.removeView(findViewById(R.id.controller_placeholder))
        parent.addView(playerController, controllerIndex)
        playerController.playerView = this
        findViewById<ProgressBar>(R.id.loading_view)
            .indeterminateDrawable
            .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Track changes are relayed to the controller's own listener.
     */
    override fun onTrackChange(track: String) {
        playerController.onTrackChangeListener.onTrackChange(track)
    }

    fun isControllerVisible() = playerController.visibility == View.VISIBLE

    fun showController() {
        showController(shouldShowControllerIndefinitely())
    }

    fun hideController() {
        playerController.hide()
    }

    fun getOverlayLayout() = findViewById<FrameLayout>(R.id.overlay_layout)!!

    fun addPlayerListener(playerListener: PlayerListener) {
        playerListeners.add(playerListener)
    }

    fun removePlayerListener(playerListener: PlayerListener) {
        playerListeners.remove(playerListener)
    }

    fun clearPlayerListener() {
        playerListeners.clear()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN with a video set is consumed; returning false ends delivery of that
        // gesture to this view.
        if (videoUri == null || event.actionMasked != MotionEvent.ACTION_DOWN) {
            return false
        } else {
            // A tap toggles: a visible controller hides, and a hidden one is forced to show.
            if (playerController.visibility == View.VISIBLE)
                playerController.hide()
            else
                maybeShowController(true)
            return true
        }
    }

    override fun onTrackballEvent(event: MotionEvent?): Boolean {
        if (videoUri == null) {
            return false
        } else {
            maybeShowController(true)
            return true
        }
    }
    private fun maybeShowController(isForced: Boolean) {
        // A timeout of zero or less marks a controller shown by showController(true), meaning it
        // is pinned.
        val wasShowingIndefinitely = playerController.visibility == View.VISIBLE
                && playerController.showTimeoutMs <= 0
        val shouldShowIndefinitely = shouldShowControllerIndefinitely()
        // Example: an unforced call while the video is playing and the controller is hidden does
        // nothing, but if the player is COMPLETED it shows with timeout 0.
        if (isForced || wasShowingIndefinitely || shouldShowIndefinitely) {
            showController(shouldShowIndefinitely)
        }
    }

    /** Returns whether there is no video or the player is idle, completed, failed or destroyed. */
    private fun shouldShowControllerIndefinitely(): Boolean {
        if (videoUri == null) {
            return true;
        }
        val playerState = findViewById<PLVideoTextureView>(R.id.player_view).playerState
        return playerState == PlayerState.IDLE
                || playerState == PlayerState.COMPLETED
                || playerState == PlayerState.ERROR
                || playerState == PlayerState.DESTROYED
    }

    /**
     * Shows the playback controls, without a hide timeout if [showIndefinitely] is set.
     */
    private fun showController(showIndefinitely: Boolean) {
        playerController.showTimeoutMs = if (showIndefinitely) 0L else 3000L
        playerController.show()
    }

    fun start() {
        // Starting playback always clears the overlay.
        showOverlay = false
        findViewById<PLVideoTextureView>(R.id.player_view).start()
    }

    fun pause() {
        findViewById<PLVideoTextureView>(R.id.player_view).pause()
    }

    fun stop() {
        findViewById<PLVideoTextureView>(R.id.player_view).stopPlayback()
    }

    fun isPlaying() = findViewById<PLVideoTextureView>(R.id.player_view).isPlaying

    /**
     * Seekable only when both directions are allowed.
     */
    fun isSeekable() =
        findViewById<PLVideoTextureView>(R.id.player_view).canSeekBackward() &&
                findViewById<PLVideoTextureView>(R.id.player_view).canSeekForward()

    fun getDuration() = findViewById<PLVideoTextureView>(R.id.player_view).duration
    /**
     * Derived from the percentage: 50 percent of a 200000 ms duration gives 0.5 * 200000 = 100000
     * ms.
     */
    fun getBufferedPosition() =
        (findViewById<PLVideoTextureView>(R.id.player_view).bufferPercentage / 100f * getDuration()).toLong()

    fun getPosition() =
        findViewById<PLVideoTextureView>(R.id.player_view).currentPosition

    fun getPlaybackState(): PlayerState = findViewById<PLVideoTextureView>(R.id.player_view).playerState
    fun seekTo(position: Long) {
        findViewById<PLVideoTextureView>(R.id.player_view).seekTo(position)
    }

}
