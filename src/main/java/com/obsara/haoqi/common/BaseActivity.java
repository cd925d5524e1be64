/*
 * Gives activities full-screen handling for video. enterFullScreen hides the player controller and
 * requests sensor landscape. The resulting configuration change adds FLAG_FULLSCREEN and calls
 * showLandscapeLayout, and a return to portrait clears the flag and calls showPortraitLayout.
 * setVideoPlaying keeps the screen awake during playback.
 */
package com.obsara.haoqi.common;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Base of the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Looks the view up again on every call; nothing is cached here.
     */
    public View findCachedView(int id) {
        return findViewById(id);
    }

    // player screens: landscape is full screen; the activity moves its video view in showLandscape/PortraitLayout
    public void showPortraitLayout() {
    }

    public void showLandscapeLayout() {
    }

    /**
     * Android calls this for rotations only when the manifest declares that the activity handles
     * orientation changes itself. Otherwise Android recreates the activity and this never runs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showLandscapeLayout();
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showPortraitLayout();
        }
    }

    /**
     * Requesting sensor landscape rotates the screen, and that rotation reaches
     * onConfigurationChanged, which adds the full-screen flag.
     */
    public void enterFullScreen(PLVideoTextureView videoView, IMediaController controller) {
        controller.hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void exitFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Keeps the display on while playing; passing false clears the flag so the screen can sleep
     * again.
     */
    public void setVideoPlaying(boolean playing) {
        if (playing) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
