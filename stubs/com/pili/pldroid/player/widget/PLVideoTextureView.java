// Plain stand-in for the PLDroid player SDK's video view (com.pili.pldroid.player.widget): it renders nothing and
// plays every path as a DURATION_MS long video on the main looper's clock, reporting rendering start (info 3)
// right after start() and completion at the end, as the real view does; its controller shows on a touch.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoTextureView extends FrameLayout {
    public static final long DURATION_MS = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoPath;
    private boolean playing;
    private long position;
    private long startedAt;
    private View bufferingIndicator;
    private IMediaController mediaController;
    private PLOnInfoListener onInfoListener;
    private PLOnCompletionListener onCompletionListener;
    private final Runnable renderingStart = () -> {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
        if (onInfoListener != null) {
            onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    };
    private final Runnable completion = () -> {
        playing = false;
        position = DURATION_MS;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    };

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        stopPlayback();
        videoPath = path;
    }

    public void start() {
        if (videoPath == null || playing) {
            return;
        }
        if (position >= DURATION_MS) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis() - position;
        handler.post(renderingStart);
        handler.postDelayed(completion, DURATION_MS - position);
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(renderingStart);
        handler.removeCallbacks(completion);
    }

    public void stopPlayback() {
        pause();
        position = 0;
    }

    public void seekTo(long msec) {
        position = Math.min(msec, DURATION_MS);
        if (playing) {
            startedAt = SystemClock.uptimeMillis() - position;
            handler.removeCallbacks(completion);
            handler.postDelayed(completion, DURATION_MS - position);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        return playing ? Math.min(DURATION_MS, SystemClock.uptimeMillis() - startedAt) : position;
    }

    public long getDuration() {
        return DURATION_MS;
    }

    /**
     * The options are ignored in this stub, whereas the SDK's view passes them on to configure its
     * player.
     */
    public void setAVOptions(AVOptions options) {
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    /**
     * The aspect mode is ignored in this stub, whereas the SDK's view scales its rendered video to
     * fit the chosen ratio.
     */
    public void setDisplayAspectRatio(int ratio) {
    }

    /**
     * The rotation is ignored in this stub, whereas the SDK's view turns its displayed video by
     * the given degrees.
     */
    public void setDisplayOrientation(int degrees) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    // the controller is laid over the video and shown when the video is touched
    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        removeAllViews();
        if (controller instanceof View) {
            addView((View) controller);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mediaController != null) {
            mediaController.show();
        }
        return super.onTouchEvent(event);
    }
}
