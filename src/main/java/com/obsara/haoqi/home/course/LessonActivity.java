/*
 * Shows one lesson of a course: it loads the lesson detail through LessonViewModel, fills the
 * title, play count and access buttons from it, and plays the lesson video in a
 * PLVideoTextureView. The one video view is moved between a portrait content frame and a
 * full-screen frame, each with its own controller, and a landscape-only selector can switch
 * between the "H", "L" and "S" sources of the loaded VideoUrls while keeping the playback
 * position. Progress is reported to the view model when playback completes and when the activity
 * is destroyed. onCreate must build the controllers before the player is set up, and videoUrls
 * stays null until the first detail arrives, so the replay and resolution actions do nothing
 * before then.
 */
package com.obsara.haoqi.home.course;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obsara.haoqi.R;
import com.obsara.haoqi.api.ApiException;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.LessonViewModel;
import com.obsara.haoqi.paging.ResourceObserver;
import com.obsara.haoqi.paging.UiFeedback;
import com.obsara.haoqi.paging.ViewUtilsKt;
import com.obsara.haoqi.pay.CourseBuyDetailActivity;
import com.obsara.haoqi.ui.widget.CompactTabLayout;
import com.obsara.haoqi.vo.CourseDetail;
import com.obsara.haoqi.vo.LessonDetail;
import com.obsara.haoqi.vo.ListLesson;
import com.obsara.haoqi.vo.Resource;
import com.obsara.haoqi.vo.VideoUrls;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * 课时详情页：播放课时视频，切换清晰度并展示课时信息。
 */
public final class LessonActivity extends BaseActivity implements HasAndroidInjector {

    /**
     * Single shared launcher; its constructor is private, so callers start this screen only
     * through this instance.
     */
    public static final LessonLauncher launcher = new LessonLauncher();

    @Inject public ViewModelProvider.Factory viewModelFactory;

    @Inject public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    public static final class LessonLauncher {

        private LessonLauncher() {
        }

        /**
         * Packs the ids, the full lesson list and the optional course into the intent; onCreate
         * reads them back under the same keys.
         */
        public final void start(Context context, String courseId, String lessonId,
                                List<ListLesson> lessons, CourseDetail course) {
            Intent intent = new Intent(context, LessonActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("lessonId", lessonId);
            // The extra needs an ArrayList of Parcelable, so the list is copied into one.
            intent.putParcelableArrayListExtra("lessons", new ArrayList<Parcelable>(lessons));
            if (course != null) {
                intent.putExtra("course", course);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Picking an entry hides the selector first, then switches source. The position is read here,
     * before changeResolution resets the player, so the new source resumes where the old one was.
     */
    private final ResolutionController resolutionController = new ResolutionController(new ResolutionController.Callbacks() {
        @Override public void onResolutionSelected(ListResolution item) {
            showResolutionSelector(false);
            changeResolution(item.getId(), playerViews.getVideoView().getCurrentPosition());
        }
    });

    private PlayerViews playerViews;

    private boolean resolutionSelectorShown;

    private MediaControllerView landscapeController;

    private PortraitController portraitController;

    private boolean wasPlaying;

    /**
     * Key of the source in use, one of "H", "L" or "S"; it starts as "L", the source the play
     * button starts.
     */
    private String currentResolution = "L";

    private LessonViewModel viewModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        // The otherViews array holds only the play count text, which is hidden while a video plays
        // and shown again on the cover.
        playerViews = new PlayerViews(
                (FrameLayout) findCachedView(R.id.video_content_frame),
                (FrameLayout) findCachedView(R.id.full_screen_frame),
                (PLVideoTextureView) findCachedView(R.id.video_view),
                findCachedView(R.id.video_loading_view),
                (ImageView) findCachedView(R.id.image_video_cover),
                findCachedView(R.id.btn_play_pause),
                (FrameLayout) findCachedView(R.id.overlay_layout),
                new View[]{
                        findCachedView(R.id.text_play_count)
                }
        );
        // viewmodel
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(LessonViewModel.class);
        LiveData<Resource<LessonDetail>> detailLiveData = viewModel.getDetailLiveData();
        LifecycleOwner lifecycleOwner = this;
        // Adapts onDetail to the Function1 that ResourceObserver takes for successful results.
        final class DetailHandler extends Lambda implements Function1 {
            DetailHandler() {
                super(1);
            }

            @Override public Object invoke(Object obj) {
                onDetail((LessonDetail) obj);
                return Unit.INSTANCE;
            }

            public final void onDetail(LessonDetail detail) {
                if (detail != null) {
                    videoUrls = detail.getVideo().getSrc();
                    ((TextView) findCachedView(R.id.title_view)).setText(detail.getTitle());
                    // Worked case: isBuy false, isFree false, canUseTicket true gives the buy and
                    // ticket buttons visible and the play button hidden; if either flag is true,
                    // only play is shown.
                    final boolean canAccess = detail.isBuy() || detail.isFree();
                    findCachedView(R.id.btn_watch).setVisibility(canAccess ? View.GONE : View.VISIBLE);
                    findCachedView(R.id.btn_watch).setOnClickListener(new View.OnClickListener() {
                        @Override public final void onClick(View view) {
                            // The course extra is optional, so buying is possible only when the
                            // caller passed one.
                            CourseDetail course = getIntent().getParcelableExtra("course");
                            if (course == null) {
                                return;
                            }
                            CourseBuyDetailActivity.launcher.start(LessonActivity.this,
                                    course.getCourseId(), course.getBuyUrl(), course.getPrice());
                        }
                    });
                    findCachedView(R.id.btn_use_ticket).setVisibility(!canAccess && detail.getCanUseTicket() ?
                            View.VISIBLE : View.GONE);
                    findCachedView(R.id.btn_play_pause).setVisibility(canAccess ? View.VISIBLE : View.GONE);
                    ((TextView) findCachedView(R.id.text_play_count)).setText(
                            LessonActivity.this.getString(R.string.play_count, detail.getCount().getPlay()));
                    bindDetail(detail);
                }
            }
        }
        Function1 successHandler = new DetailHandler();
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override public Object invoke(Object obj) {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }

            /**
             * HttpException gives a server error toast, IOException a snackbar whose retry reloads
             * the same lesson, and anything else a toast with the ApiException message or the
             * throwable message.
             */
            public final void onError(Throwable it) {
                if (it instanceof HttpException) {
                    UiFeedback.instance.showToast(LessonActivity.this,
                            LessonActivity.this.getString(R.string.server_error));
                } else if (it instanceof IOException) {
                    final class RetryHandler extends Lambda implements Function0 {
                        RetryHandler() {
                            super(0);
                        }

                        @Override public Object invoke() {
                            retry();
                            return Unit.INSTANCE;
                        }

                        public final void retry() {
                            viewModel.loadLessonDetail(getIntent().getStringExtra("lessonId"));
                        }
                    }
                    UiFeedback.instance.showRetrySnackbar(LessonActivity.this, new RetryHandler());
                } else {
                    UiFeedback.instance.showToast(LessonActivity.this,
                            it instanceof ApiException ? ((ApiException) it).getErrorMessage() :
                                    (it != null ? it.getMessage() : null));
                }
            }
        }
        Function1 errorHandler = new ErrorHandler();
        detailLiveData.observe(lifecycleOwner,
                new ResourceObserver<>(successHandler, errorHandler,
                        null, 4, null));
        // Opening another lesson starts another LessonActivity with the same course, lesson list
        // and course extras, changing only the lesson id.
        viewModel.getOpenLessonEvent().observe(lifecycleOwner, new Observer<String>() {
            @Override public final void onChanged(String lessonId) {
                if (lessonId != null) {
                    launcher.start(LessonActivity.this,
                            getIntent().getStringExtra("courseId"), lessonId,
                            getIntent().getParcelableArrayListExtra("lessons"),
                            getIntent().getParcelableExtra("course"));
                }
            }
        });
        // The lesson list goes into the view model before the detail request starts.
        viewModel.getLessons().setValue(getIntent().getParcelableArrayListExtra("lessons"));
        // start
        viewModel.loadLessonDetail(getIntent().getStringExtra("lessonId"));

        ((Toolbar) findCachedView(R.id.toolbar)).setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override public final void onClick(View v) {
                        LessonActivity.this.onBackPressed();
                    }
                });
        // Controllers must exist before setupPlayer, which attaches portraitController and whose
        // info listener hides it.
        initControllers();
        setupPlayer();
        setupTabs();
    }

    /**
     * Progress is read before resetToCover stops the player, so the reported percent is the
     * position that was reached.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        hideControllers();
        // record playback progress
        viewModel.learnLesson(getIntent().getStringExtra("lessonId"), currentProgressPercent());
        resetToCover();
    }

    @Override protected void onPause() {
        super.onPause();
        // Remembered so onResume restarts only a video that was playing when the screen paused.
        wasPlaying = playerViews.getVideoView().isPlaying();
        if (wasPlaying) {
            pausePlayback();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        if (wasPlaying) {
            resumePlayback();
        }
    }

    /**
     * The tab pager is built for the lesson id from the intent, and the tab layout follows that
     * pager.
     */
    private void setupTabs() {
        ((ViewPager) findCachedView(R.id.view_pager)).setAdapter(
                new LessonPagerAdapter(this, getIntent().getStringExtra("lessonId"), getSupportFragmentManager()));
        ((CompactTabLayout) findCachedView(R.id.tab_layout)).setupWithViewPager(
                (ViewPager) findCachedView(R.id.view_pager));
    }

    private void hideControllers() {
        if (portraitController.isShowing()) {
            portraitController.hide();
        }
        if (landscapeController.isShowing()) {
            landscapeController.hide();
        }
    }

    /**
     * Worked case: position 45000 ms of 180000 ms gives 0.25, times 100 gives 25; the fraction is
     * cut toward zero by the int cast.
     */
    private int currentProgressPercent() {
        PLVideoTextureView videoView = playerViews.getVideoView();
        return (int) (100 * ((double) videoView.getCurrentPosition() / (double) videoView.getDuration()));
    }

    private void pausePlayback() {
        playerViews.getVideoView().pause();
        playerViews.getLoadingView().setVisibility(View.GONE);
    }

    /**
     * Stops the player and restores the cover, play button and overlay views, the state shown
     * before playback.
     */
    private void resetToCover() {
        playerViews.getVideoView().stopPlayback();
        playerViews.getLoadingView().setVisibility(View.GONE);
        playerViews.getCoverView().setVisibility(View.VISIBLE);
        playerViews.getPlayButton().setVisibility(View.VISIBLE);
        View[] otherViews = playerViews.getOtherViews();
        int length = otherViews.length;
        for (int i = 0; i < length; i++) {
            otherViews[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts the paused player and hides the play button and overlays; the cover is left as it
     * is.
     */
    private void resumePlayback() {
        playerViews.getVideoView().start();
        playerViews.getPlayButton().setVisibility(View.GONE);
        View[] otherViews = playerViews.getOtherViews();
        int length = otherViews.length;
        for (int i = 0; i < length; i++) {
            otherViews[i].setVisibility(View.GONE);
        }
    }

    /**
     * The loading view is also handed to the player as its buffering indicator, besides being
     * toggled directly in startPlayback and pausePlayback.
     */
    private void setupPlayer() {
        playerViews.getVideoView().setAVOptions(PlayerConfig.instance.createOptions());
        playerViews.getVideoView().setBufferingIndicator(playerViews.getLoadingView());
        playerViews.getVideoView().setDisplayAspectRatio(2);
        playerViews.getVideoView().setOnInfoListener(new PLOnInfoListener() {
            @Override public final void onInfo(int what, int extra) {
                // video rendering started
                if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // The cover and portrait controller are removed only once frames actually
                    // render, not when playback is requested.
                    playerViews.getCoverView().setVisibility(View.GONE);
                    portraitController.hide();
                    setVideoPlaying(true);
                }
            }
        });
        playerViews.getVideoView().setOnCompletionListener(new PLOnCompletionListener() {
            @Override public final void onCompletion() {
                // Finishing the video reports 100 percent, whatever position the user skipped to.
                viewModel.learnLesson(getIntent().getStringExtra("lessonId"), 100);
                View secondary = playerViews.getSecondaryView();
                if (secondary != null) {
                    secondary.setVisibility(View.VISIBLE);
                }
                setVideoPlaying(false);
            }
        });
        // The portrait controller is attached first; showLandscapeLayout and showPortraitLayout
        // swap it later.
        playerViews.getVideoView().setMediaController(portraitController);
    }

    /**
     * The portrait controller's full-screen button moves the video to the full-screen frame; the
     * landscape controller's resolution button opens the selector.
     */
    private void initControllers() {
        Context context = this;
        portraitController = new PortraitController(context);
        portraitController.setFullScreenListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {
                enterFullScreen(playerViews.getVideoView(), portraitController);
            }
        });
        landscapeController = new MediaControllerView(context);
        landscapeController.setChangeResolutionListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                showResolutionSelector(true);
            }
        });
    }

    /**
     * Returns early when already in the requested state, so repeated calls start no extra
     * animation.
     */
    private void showResolutionSelector(boolean show) {
        if (resolutionSelectorShown == show) {
            return;
        }
        resolutionSelectorShown = show;
        if (resolutionSelectorShown) {
            landscapeController.hide();
            // The list is rebuilt on each opening with currentResolution passed in, so it reflects
            // the source now in use.
            resolutionController.setData(PlayerConfig.instance.listResolutions(this, currentResolution));
        }
        (resolutionSelectorShown ? ((EpoxyRecyclerView) findCachedView(R.id.resolution_selector)).animate().translationX(0f) :
                ((EpoxyRecyclerView) findCachedView(R.id.resolution_selector)).animate()
                        .translationX(getResources().getDimensionPixelSize(R.dimen.r_selector_width))).setDuration(300L).start();
    }

    /**
     * Restarts the current source from 0; does nothing before a detail has set videoUrls or for a
     * key other than "H", "L" or "S".
     */
    private void playCurrentResolution() {
        VideoUrls videoUrls = this.videoUrls;
        if (videoUrls != null) {
            String source;
            switch (currentResolution) {
                case "H": {
                    source = videoUrls.getH();
                    break;
                }
                case "L": {
                    source = videoUrls.getL();
                    break;
                }
                case "S": {
                    source = videoUrls.getS();
                    break;
                }
                default: {
                    return;
                }
            }
            startPlayback(source, 0L);
        }
    }

    /**
     * Wires the player views for a newly loaded detail; called from onDetail each time a non-null
     * detail arrives.
     */
    private void bindDetail(final LessonDetail detail) {
        ViewUtilsKt.loadImage$default(playerViews.getCoverView(),
                detail.getVideo().getThumb(),
                ContextCompat.getDrawable(this, R.drawable.course_placeholder),
                false, 0, 12, null);
        playerViews.getPlayButton().setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {
                // Clears the view model cache and reports the play before entering full screen and
                // starting the low source from the start.
                viewModel.clearCache();
                viewModel.playLesson(getIntent().getStringExtra("courseId"), getIntent().getStringExtra("lessonId"));
                enterFullScreen(playerViews.getVideoView(), portraitController);
                startPlayback(detail.getVideo().getSrc().getL(), 0L);
            }
        });
        // Hides the secondary view, which onCompletion shows when a video ends.
        View secondary = playerViews.getSecondaryView();
        if (secondary != null) {
            secondary.setVisibility(View.GONE);
        }
        ((ImageView) findCachedView(R.id.btn_replay)).setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                playCurrentResolution();
            }
        });
        ((ImageView) findCachedView(R.id.img_btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                // Forces portrait orientation before leaving full screen.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                exitFullScreen();
            }
        });
        ((EpoxyRecyclerView) findCachedView(R.id.resolution_selector)).setController(resolutionController);
        // The selector starts empty; showResolutionSelector fills it when opened.
        resolutionController.setData(CollectionsKt.emptyList());
        ((FrameLayout) findCachedView(R.id.full_screen_frame))
                .setOnTouchListener(new View.OnTouchListener() {
                    // A touch down anywhere on the full-screen frame closes an open selector.
                    @Override public final boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN && resolutionSelectorShown) {
                            showResolutionSelector(false);
                        }
                        // Returning false leaves the event unconsumed, so the frame still gets it.
                        return false;
                    }
                });
    }

    /**
     * Source URLs of the loaded lesson, set in onDetail; null until the first detail arrives.
     */
    private VideoUrls videoUrls;

    /**
     * Sets the path, starts, then seeks to the given position, and shows the loading view while
     * hiding the play button, overlays and secondary view.
     */
    private void startPlayback(String videoUrl, long startPositionMs) {
        Timber.d("start play video %s position %s", videoUrl, startPositionMs);
        PLVideoTextureView videoTextureView = playerViews.getVideoView();
        videoTextureView.setVideoPath(videoUrl);
        videoTextureView.start();
        videoTextureView.seekTo(startPositionMs);
        playerViews.getLoadingView().setVisibility(View.VISIBLE);
        playerViews.getPlayButton().setVisibility(View.GONE);
        View[] otherViews = playerViews.getOtherViews();
        int length = otherViews.length;
        for (int i = 0; i < length; i++) {
            otherViews[i].setVisibility(View.GONE);
        }
        View secondary = playerViews.getSecondaryView();
        if (secondary != null) {
            secondary.setVisibility(View.GONE);
        }
    }

    /**
     * Same key as now is a no-op. Worked case: on "L", picking "H" at 42000 ms stores "H", updates
     * the landscape controller's label, resets to the cover, then starts the H URL at 42000 ms.
     */
    public void changeResolution(String resolutionId, long position) {
        if (resolutionId.equals(currentResolution)) {
            return;
        }
        VideoUrls videoUrls = this.videoUrls;
        if (videoUrls != null) {
            String source;
            // The key is stored and the player reset before the switch picks the URL.
            currentResolution = resolutionId;
            landscapeController.setResolution(currentResolution);
            resetToCover();
            switch (resolutionId) {
                case "H": {
                    source = videoUrls.getH();
                    break;
                }
                case "L": {
                    source = videoUrls.getL();
                    break;
                }
                case "S": {
                    source = videoUrls.getS();
                    break;
                }
                default: {
                    return;
                }
            }
            startPlayback(source, position);
        }
    }

    private HashMap viewCache;

    /**
     * Memoises findViewById by id in a lazily created map.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored as well, but since a null entry looks like a miss, such ids are
        // looked up again on each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Moves the video view back from the full-screen frame into the content frame and gives it the
     * portrait controller.
     */
    @Override
    public void showPortraitLayout() {
        Group landscapeGroup = (Group) findCachedView(R.id.landscape_group);
        landscapeGroup.setVisibility(View.GONE);
        Group portraitGroup = (Group) findCachedView(R.id.portrait_group);
        portraitGroup.setVisibility(View.VISIBLE);
        // A view can have only one parent, so the full-screen frame is emptied before the content
        // frame takes the video view.
        playerViews.getFullFrame().removeAllViews();
        playerViews.getVideoView().setDisplayOrientation(2);
        playerViews.getContentFrame().addView(playerViews.getVideoView());
        playerViews.getVideoView().setMediaController(portraitController);
    }

    @Override
    public void showLandscapeLayout() {
        // The content frame is emptied first for the same single-parent reason, then the video
        // fills the full-screen frame, centred, under the landscape controller.
        playerViews.getContentFrame().removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        playerViews.getFullFrame().addView(playerViews.getVideoView(), params);
        playerViews.getVideoView().setDisplayOrientation(2);
        playerViews.getVideoView().setMediaController(landscapeController);
        Group landscapeGroup = (Group) findCachedView(R.id.landscape_group);
        landscapeGroup.setVisibility(View.VISIBLE);
        Group portraitGroup = (Group) findCachedView(R.id.portrait_group);
        portraitGroup.setVisibility(View.GONE);
    }
}
