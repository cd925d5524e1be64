/*
 * Shows a course's details as a lesson list whose header plays the course trailer, either inline
 * in portrait or moved into a full-screen frame in landscape with a resolution picker. onCreate
 * loads the course through the view model using the courseId extra. The loaded state supplies the
 * trailer URLs and fills the adapter, while the adapter's binding LiveData supplies the header
 * views, which are wrapped in PlayerViews and wired to the player. playerViews, videoUrls and
 * resolution are shared by lifecycle methods, adapter callbacks and controller listeners, so the
 * player code checks that the header views and URLs exist before using them.
 */
package com.obsara.haoqi.home.course;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obsara.haoqi.R;
import com.obsara.haoqi.api.ApiException;
import com.obsara.haoqi.binding.ActivityCourseDetailBinding;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.CourseDetailsViewModel;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.paging.ResourceObserver;
import com.obsara.haoqi.paging.UiFeedback;
import com.obsara.haoqi.vo.CourseDetail;
import com.obsara.haoqi.vo.ListLesson;
import com.obsara.haoqi.vo.VideoUrls;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;

import dagger.android.AndroidInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.HttpException;
import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 用户可以在详情页预览整个课程的情况，支持全屏播放课程试看视频
 */
public final class CourseDetailsActivity extends BaseActivity {

    /**
     * The adapter starts with an empty lesson list; the course and lessons arrive later through
     * setCourse. Its header callbacks pause the trailer when the header scrolls away and resume it
     * when the header comes back.
     */
    private final CourseDetailAdapter adapter = new CourseDetailAdapter(new ArrayList<ListLesson>(), new CourseDetailAdapter.Callbacks() {

        @Override
        public void onHeaderAttached() {
            // Resumes only if the video was playing at the last detach, so a trailer the user left
            // paused stays paused.
            if (playerViews != null && shouldResume) {
                resumeVideo(playerViews);
            }
        }

        @Override
        public void onHeaderDetached() {
            if (playerViews != null) {
                // Read before pausing, because after pause isPlaying would report false and the
                // header could never resume.
                shouldResume = playerViews.getVideoView().isPlaying();
                if (shouldResume) {
                    pauseVideo(playerViews);
                }
            }
        }

        @Override
        public void onSubscribeChanged(boolean isSubscribed) {
            // The course id always comes from the launch intent; only the new subscription state
            // comes from the adapter.
            viewModel.toggleCollection(getIntent().getStringExtra("courseId"), isSubscribed);
        }

        @Override
        public void onLessonClick(ListLesson lesson, List<ListLesson> lessons, CourseDetail course) {
            // Hands the lesson screen the chosen lesson's id together with the whole lesson list
            // and the course.
            LessonActivity.launcher.start(CourseDetailsActivity.this, getIntent().getStringExtra("courseId"),
                    lesson.getLessonId(), lessons, course);
        }
    });

    private final ResolutionController resolutionController = new ResolutionController(new ResolutionController.Callbacks() {

        @Override
        public void onResolutionSelected(ListResolution item) {
            // The picker closes first, then the stream is switched at the current playback
            // position so the new resolution continues from the same point.
            showResolutionSelector(false);

            if (playerViews != null) {
                changeResolution(item.getId(), playerViews.getVideoView().getCurrentPosition());
            }
        }
    });

    /**
     * Set by header detach and read by header attach; kept apart from wasPlaying so scrolling and
     * activity pause each restore only what they paused.
     */
    private boolean shouldResume;

    /**
     * Set in onPause and read in onResume.
     */
    private boolean wasPlaying;

    /**
     * Lets showResolutionSelector ignore repeated requests and tells the full-screen touch
     * listener when there is a picker to close.
     */
    private boolean resolutionSelectorShown;

    // 默认清晰度
    private String resolution = "L";

    /**
     * Filled lazily by findCachedView, mapping a view id to its view so repeated lookups skip
     * findViewById.
     */
    private HashMap viewCache;

    /**
     * 从其他页面发起打开 CourseDetailActivity 的操作，会传递 courseId 参数给 CourseDetailActivity，
     * 打开 CourseDetailActivity 之后，会查找最新的课程数据并加载到界面
     */
    public static final Launcher launcher = new Launcher();

    /**
     * Filled by AndroidInjection.inject, which runs before the view model is created from it in
     * onCreate.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private CourseDetailsViewModel viewModel;

    private PlayerViews playerViews;

    private VideoUrls videoUrls;

    private PortraitController portraitController;

    private MediaControllerView landscapeController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_datails);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CourseDetailsViewModel.class);

        // When the view model reports a missing login token, the user sees a prompt and is sent to
        // the login screen.
        viewModel.getEmptyTokenEvents().observe(this, (Unit unit) -> {
            // 弹出 Toast 提示，引导跳转登录页面
            UiFeedback.instance.showToast(this, getString(R.string.please_login_first));
            // 第二个参数使用默认值
            Navigator.startLogin$default(Navigator.instance, this, false, 2, null);
        });

        // 第三个参数使用默认值
        viewModel.getDetails().observe(this, new ResourceObserver<CourseDetailsState>(
                (CourseDetailsState state) -> {
                    // A null state leaves the screen unchanged; otherwise the trailer URLs are
                    // stored for the play button and resolution changes before the adapter
                    // receives the course and lessons.
                    if (state != null) {
                    videoUrls = state.getCourse().getTrailer().getSrc();
                    adapter.setCourse(state.getCourse(), state.getLessons());
                }
                    return Unit.INSTANCE;
            }, (Throwable throwable) -> {
                    // HTTP errors only show a server-error toast; IO failures offer a retry
                    // snackbar that reloads the same course; any other error shows the
                    // ApiException's message or the throwable's own message.
                    if (throwable instanceof HttpException) {
                        UiFeedback.instance.showToast(this, getString(R.string.server_error));
                    } else if (throwable instanceof IOException) {
                        UiFeedback.instance.showRetrySnackbar(this, new Function0<Unit>() {

                            @Override
                            public Unit invoke() {
                                viewModel.loadCourse(getIntent().getStringExtra("courseId"));
                                return Unit.INSTANCE;
                            }
                        });
                    } else {
                        UiFeedback.instance.showToast(this, throwable instanceof ApiException ?
                                ((ApiException) throwable).getErrorMessage() : (throwable != null ? throwable.getMessage() : null));
                    }
                    return Unit.INSTANCE;
                }, null, 4, null));

        ((RecyclerView) findCachedView(R.id.list_view)).setAdapter(adapter);
        // Each non-null header binding replaces playerViews and rewires the player and controls,
        // so a rebound header gets fresh views and listeners.
        adapter.getBindingLiveData().observe(this, (ActivityCourseDetailBinding binding) -> {
            if (binding != null) {
                // The full-screen frame belongs to the activity layout rather than the header, so
                // the video view can be moved into it for landscape; textPlayCount is the only
                // other view, hidden while playing and shown again when stopped.
                playerViews = new PlayerViews(binding.videoContentFrame, (FrameLayout) findCachedView(R.id.full_screen_frame),
                        binding.videoView, binding.videoLoadingView, binding.imageVideoCover,
                        binding.btnPlayPause, null, new View[]{binding.textPlayCount});
                configurePlayer(playerViews);
                setupControls(playerViews);
            }
        });
        // The initial load uses the courseId extra that Launcher stores in the intent.
        viewModel.loadCourse(getIntent().getStringExtra("courseId"));
        ((Toolbar) findCachedView(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Creates both media controllers; configurePlayer and the layout switches decide which one
        // is attached to the video view.
        setupPortraitController();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerViews != null) {
            // Remembers whether the trailer was playing so onResume restarts only playback that
            // this pause stopped.
            wasPlaying = playerViews.getVideoView().isPlaying();
            if (wasPlaying) {
                pauseVideo(playerViews);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerViews != null && wasPlaying) {
            resumeVideo(playerViews);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Controllers are hidden first, then playback is stopped and the header returns to its
        // cover-and-play-button state.
        hideControllers();
        if (playerViews != null) {
            stopVideo(playerViews);
            setVideoPlaying(false);
        }
    }

    private void setupPortraitController() {
        portraitController = new PortraitController(this);
        portraitController.setFullScreenListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Before the header is bound there is no video view, so the full-screen button
                // does nothing.
                if (playerViews != null) {
                    enterFullScreen(playerViews.getVideoView(), portraitController);
                }
            }
        });
        landscapeController = new MediaControllerView(this);
        landscapeController.setChangeResolutionListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the landscape controller offers resolution changes, so the picker can be
                // opened only in full screen.
                showResolutionSelector(true);
            }
        });
    }

    private void setupControls(PlayerViews views) {
        views.getPlayButton().setOnClickListener((View v) -> {
            // Nothing happens until the course details have supplied videoUrls; play then notifies
            // the view model and starts the "L" URL from position 0.
            if (videoUrls != null) {
                viewModel.playCourse(getIntent().getStringExtra("courseId"));
                playVideo(views, videoUrls.getL(), 0);
            }
        });
        View secondaryView = views.getSecondaryView();
        if (secondaryView != null) {
            secondaryView.setVisibility(View.GONE);
        }
        ((ImageView) findCachedView(R.id.img_btn_back)).setOnClickListener((View v) -> {
            // The back button in full screen forces portrait orientation before leaving full
            // screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullScreen();
        });

        ((EpoxyRecyclerView) findCachedView(R.id.resolution_selector)).setController(resolutionController);
        // Starts empty; the real list is built each time the picker opens.
        resolutionController.setData(new ArrayList<ListResolution>());

        ((FrameLayout) findCachedView(R.id.full_screen_frame)).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch-down on the full-screen frame closes an open picker; returning false
                // lets the touch continue to other handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN && resolutionSelectorShown) {
                    showResolutionSelector(false);
                }
                return false;
            }
        });
    }

    private void configurePlayer(PlayerViews views) {
        views.getVideoView().setAVOptions(PlayerConfig.instance.createOptions());
        views.getVideoView().setBufferingIndicator(views.getLoadingView());
        // Player options come from PlayerConfig, and the header's loading view is registered as
        // the buffering indicator.
        views.getVideoView().setDisplayAspectRatio(2);
        views.getVideoView().setOnInfoListener(new PLOnInfoListener() {

            @Override
            public void onInfo(int what, int extra) {
                // The cover and portrait controller are hidden only once the first frame renders,
                // so the cover stays visible while the stream loads.
                if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                    views.getCoverView().setVisibility(View.GONE);
                    portraitController.hide();
                    setVideoPlaying(true);
                }
            }
        });
        views.getVideoView().setOnCompletionListener(new PLOnCompletionListener() {

            @Override
            public void onCompletion() {
                // A finished trailer restarts from the beginning at the currently selected
                // resolution.
                playSelectedResolution(views);
            }
        });
        // The portrait controller is attached first; showLandscapeLayout and showPortraitLayout
        // swap controllers when the layout changes.
        views.getVideoView().setMediaController(portraitController);
    }

    /**
     * 显示或隐藏清晰度选择列表
     */
    private void showResolutionSelector(boolean show) {
        // A request matching the current state returns at once, so the slide animation is never
        // restarted.
        if (resolutionSelectorShown == show) {
            return;
        }
        resolutionSelectorShown = show;
        if (resolutionSelectorShown) {
            landscapeController.hide();
            // The landscape controller is hidden so it does not cover the picker, and the list is
            // rebuilt from the current resolution each time it opens. A translation of 0 slides
            // the picker into place; closing moves it right by the r_selector_width dimension.
            resolutionController.setData(PlayerConfig.instance.listResolutions(this, resolution));
            ((EpoxyRecyclerView) findCachedView(R.id.resolution_selector)).animate().translationX(0)
                    .setDuration(300)
                    .start();
        } else {
            ((EpoxyRecyclerView) findCachedView(R.id.resolution_selector)).animate()
                    .translationX(getResources().getDimensionPixelSize(R.dimen.r_selector_width))
                    .setDuration(300)
                    .start();
        }
    }

    /**
     * Maps resolution "L", "S" or "H" to the matching URL and plays it from 0; any other value, or
     * no URLs yet, leaves the player untouched.
     */
    private void playSelectedResolution(PlayerViews views) {
        VideoUrls urls = videoUrls;
        if (urls == null) {
            return;
        }
        String url;
        switch (resolution) {
            case "L":
                url = urls.getL();
                break;
            case "S":
                url = urls.getS();
                break;
            case "H":
                url = urls.getH();
                break;
            default:
                return;
        }
        playVideo(views, url, 0);
    }

    /**
     * Example: with resolution "L", choosing "H" at position 42000 stores "H", updates the
     * landscape controller's label, stops playback and plays the H URL from 42000. Choosing the
     * current resolution returns at once. The new value is stored even without player views, so a
     * later replay on completion uses it.
     */
    public void changeResolution(String resolutionId, long position) {
        if (resolution.equals(resolutionId)) {
            return;
        }
        VideoUrls urls = videoUrls;
        if (urls == null) {
            return;
        }
        resolution = resolutionId;
        landscapeController.setResolution(resolution);

        PlayerViews views = playerViews;
        if (views == null) {
            return;
        }

        // Stopping first resets the header views; playVideo then hides the play button again,
        // while the cover stays until the new stream renders.
        stopVideo(views);

        String url;
        switch (resolutionId) {
            case "L":
                url = urls.getL();
                break;
            case "S":
                url = urls.getS();
                break;
            case "H":
                url = urls.getH();
                break;
            default:
                return;
        }
        playVideo(views, url, position);
    }

    private void hideControllers() {
        // Each controller is hidden only if it is currently showing.
        if (portraitController.isShowing()) {
            portraitController.hide();
        }

        if (landscapeController.isShowing()) {
            landscapeController.hide();
        }
    }

    private void pauseVideo(PlayerViews views) {
        views.getVideoView().pause();
        // The loading view is hidden so it does not stay over a paused frame.
        views.getLoadingView().setVisibility(View.GONE);
    }

    private void resumeVideo(PlayerViews views) {
        // Restarts the current stream where it paused and hides the play button and other views;
        // the cover was already hidden when rendering started.
        views.getVideoView().start();
        views.getPlayButton().setVisibility(View.GONE);
        for (View view : views.getOtherViews()) {
            view.setVisibility(View.GONE);
        }
    }

    private void stopVideo(PlayerViews views) {
        // Returns the header to its idle look: cover, play button and other views shown, loading
        // view hidden.
        views.getVideoView().stopPlayback();
        views.getLoadingView().setVisibility(View.GONE);
        views.getCoverView().setVisibility(View.VISIBLE);
        views.getPlayButton().setVisibility(View.VISIBLE);
        for (View view : views.getOtherViews()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void playVideo(PlayerViews views, String url, long position) {
        Timber.d("start play video %s position %s", url, position);
        // The seek is issued right after start; a position of 0 plays from the beginning. The
        // loading view is shown at once, and the cover stays until the first frame renders.
        views.getVideoView().setVideoPath(url);
        views.getVideoView().start();
        views.getVideoView().seekTo(position);

        views.getLoadingView().setVisibility(View.VISIBLE);
        views.getPlayButton().setVisibility(View.GONE);
        for (View view : views.getOtherViews()) {
            view.setVisibility(View.GONE);
        }
        View secondaryView = views.getSecondaryView();
        if (secondaryView != null) {
            secondaryView.setVisibility(View.GONE);
        }
    }

    /**
     * 在竖屏显示界面
     */
    @Override
    public void showPortraitLayout() {
        // Shows the portrait views and hides the landscape ones before moving the video view back
        // into the header.
        Group landscapeGroup = (Group) findCachedView(R.id.landscape_group);
        landscapeGroup.setVisibility(View.GONE);

        Group portraitGroup = (Group) findCachedView(R.id.portrait_group);
        portraitGroup.setVisibility(View.VISIBLE);

        if (playerViews != null) {
            PlayerViews views = playerViews;
            // The full frame is emptied before the video view is added to the content frame,
            // because Android throws if a view that still has a parent is added to another.
            views.getFullFrame().removeAllViews();
            views.getVideoView().setDisplayOrientation(2);
            views.getContentFrame().addView(views.getVideoView());
            views.getVideoView().setMediaController(portraitController);
        }
    }

    /**
     * 在横屏显示界面
     */
    @Override
    public void showLandscapeLayout() {
        if (playerViews != null) {
            PlayerViews views = playerViews;
            // The content frame is emptied first for the same reason, then the video view fills
            // the full-screen frame centered and gets the landscape controller.
            views.getContentFrame().removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            views.getFullFrame().addView(views.getVideoView(), params);
            views.getVideoView().setDisplayOrientation(2);
            views.getVideoView().setMediaController(landscapeController);
        }
        Group landscapeGroup = (Group) findCachedView(R.id.landscape_group);
        landscapeGroup.setVisibility(View.VISIBLE);

        Group portraitGroup = (Group) findCachedView(R.id.portrait_group);
        portraitGroup.setVisibility(View.GONE);
    }

    /**
     * The private constructor leaves the static launcher field as the only instance.
     */
    public static final class Launcher {

        private Launcher() {}

        public final void launch(Context context, String courseId) {
            // Stores the id under "courseId", the key this activity reads whenever it needs the
            // course id.
            Intent intent = new Intent(context, CourseDetailsActivity.class);
            intent.putExtra("courseId", courseId);
            context.startActivity(intent);
        }
    }

    @Override
    public View findCachedView(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A null result from findViewById is stored as well, but get then returns null again, so a
        // missing view is looked up on every call.
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
