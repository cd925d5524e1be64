/*
 * Loads a lesson's detail into a Resource and reports learn and play actions to the course
 * repository. The constructor caches the remote access token, and learnLesson and playLesson read
 * that field directly. loadLessonDetail fetches its own token and flat-maps it into a detail
 * request. currentLessonId guards against loading the same lesson twice: it is set before the
 * request and cleared on failure. Every subscription is added to the base class's disposables.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.LessonDetail;
import com.obsara.haoqi.vo.ListLesson;
import com.obsara.haoqi.vo.Resource;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.Intrinsics;

public final class LessonViewModel extends HaoQiViewModel {
    private final UserRepository userRepository;
    private final CourseRepository courseRepository;

    private final AppRxSchedulers schedulers;
    /**
     * Filled in asynchronously by the constructor's subscription; learnLesson and playLesson pass
     * whatever value it holds when they are called, which is null until the fetch delivers.
     */
    private String accessToken;
    private final MutableLiveData<Resource<LessonDetail>> detail;
    private final MutableLiveData<List<ListLesson>> lessons;
    private final MutableLiveData<String> currentLessonId;
    private final SingleLiveEvent<String> openLessonEvent;

    public LessonViewModel(UserRepository userRepository,
                           CourseRepository courseRepository,
                           AppRxSchedulers schedulers) {
        super();

        this.userRepository = userRepository;
        this.courseRepository = courseRepository;
        this.schedulers = schedulers;

        detail = new MutableLiveData<>();
        lessons = new MutableLiveData<>();
        currentLessonId = new MutableLiveData<>();
        openLessonEvent = new SingleLiveEvent<>();

        CompositeDisposable disposables = this.getDisposables();
        Disposable subscription = this.userRepository.getRemoteAccessToken()
                .subscribeOn(schedulers.getDatabase())
                .observeOn(schedulers.getNetwork())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String it) {
                        accessToken = it;
                    }
                }, InitErrorHandler.INSTANCE);
        DisposableKt.plusAssign(disposables, subscription);
    }

    public final void loadLessonDetail(String lessonId) {
        // the requested lesson is already the current one
        if (Intrinsics.areEqual(currentLessonId.getValue(), lessonId)) return;

        // Set before the request starts, so a second call with the same id while the first is
        // still in flight returns at the guard instead of sending a duplicate request. Example:
        // calling loadLessonDetail("a") twice in a row triggers one fetch, and a later
        // loadLessonDetail("b") replaces the id and fetches again.
        currentLessonId.setValue(lessonId);

        CompositeDisposable disposables = this.getDisposables();
        Disposable subscription = this.userRepository.getRemoteAccessToken()
                .subscribeOn(this.schedulers.getDatabase())
                .observeOn(this.schedulers.getNetwork())
                .flatMap(new Function<String, Flowable<LessonDetail>>() {
                    @Override
                    public final Flowable<LessonDetail> apply(String accessToken) {
                        return courseRepository.getLessonDetail(accessToken, lessonId);
                    }
                })
                .observeOn(this.schedulers.getMain())
                .subscribe(
                        new Consumer<LessonDetail>() {
                            @Override
                            public void accept(LessonDetail it) {
                                // A success Resource carries the loaded detail; on failure the
                                // error branch instead publishes an error Resource with no data.
                                detail.setValue(Resource.Companion.success(it));
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) {
                                currentLessonId.setValue(null); // not loaded: a retry loads it again
                                detail.setValue(Resource.Companion.error(error, null));
                            }
                        }
                );
        DisposableKt.plusAssign(disposables, subscription);
    }

    public final void learnLesson(String lessonId, int length) {
        CompositeDisposable disposables = this.getDisposables();
        // Fire-and-forget report: the success consumer does nothing and a failure only prints its
        // stack trace, so observers get no feedback either way.
        Disposable subscription = courseRepository
                .learnLesson(accessToken, lessonId, length)
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getMain())
                .subscribe(LearnSuccessHandler.INSTANCE, LearnErrorLogger.INSTANCE);
        DisposableKt.plusAssign(disposables, subscription);
    }

    public final void playLesson(String courseId, String lessonId) {
        CompositeDisposable disposables = this.getDisposables();
        // Same pattern as learnLesson, keyed by both course id and lesson id.
        Disposable subscription = courseRepository
                .playLesson(accessToken, courseId, lessonId)
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getMain())
                .subscribe(PlaySuccessHandler.INSTANCE, PlayErrorLogger.INSTANCE);
        DisposableKt.plusAssign(disposables, subscription);
    }

    public final LiveData<Resource<LessonDetail>> getDetailLiveData() {
        return detail;
    }

    /**
     * Returned as MutableLiveData, so callers can set the lesson list themselves.
     */
    public final MutableLiveData<List<ListLesson>> getLessons() {
        return lessons;
    }

    public final MutableLiveData<String> getCurrentLessonId() {
        return currentLessonId;
    }

    public final SingleLiveEvent<String> getOpenLessonEvent() {
        return openLessonEvent;
    }

    /**
     * Only the repository cache is cleared; this ViewModel's LiveData values keep their current
     * contents.
     */
    public final void clearCache() {
        courseRepository.clearCache();
    }

    static final class LearnSuccessHandler<T> implements Consumer<Success> {
        public static final LearnSuccessHandler INSTANCE = new LearnSuccessHandler<>();

        @Override
        public final void accept(Success success) {

        }
    }

    static final class LearnErrorLogger<T> implements Consumer<Throwable> {
        public static final LearnErrorLogger INSTANCE = new LearnErrorLogger<>();

        @Override
        public final void accept(Throwable error) {
            error.printStackTrace();
        }
    }

    static final class PlaySuccessHandler<T> implements Consumer<Success> {
        public static final PlaySuccessHandler INSTANCE = new PlaySuccessHandler<>();

        @Override
        public final void accept(Success success) {

        }
    }

    static final class PlayErrorLogger<T> implements Consumer<Throwable> {
        public static final PlayErrorLogger INSTANCE = new PlayErrorLogger<>();

        @Override
        public final void accept(Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * Discards token fetch errors, so accessToken keeps its previous value.
     */
    static final class InitErrorHandler<T> implements Consumer<Throwable> {
        public static final InitErrorHandler INSTANCE = new InitErrorHandler<>();

        @Override
        public final void accept(Throwable t) {
        }
    }
}
