/*
 * Loads and pages the comments of one lesson and decides whether a comment request may go ahead.
 * The constructor and loadComments each subscribe to the remote access token. The constructor
 * caches the token for requestComments, while loadComments turns each token into a repository
 * Listing stored in listing. Two switchMap selectors expose that Listing's paged list and network
 * state, so observers follow whichever Listing is current, and refresh delegates to it. All
 * subscriptions go into the base class's shared disposables.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.LessonComment;
import com.obsara.haoqi.vo.Listing;
import com.obsara.haoqi.vo.NetworkState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LessonCommentsViewModel extends HaoQiViewModel {
    private final UserRepository userRepository;
    private final CourseRepository courseRepository;

    private final AppRxSchedulers schedulers;
    /**
     * Starts empty, so requestComments treats the user as having no token until the constructor's
     * fetch delivers one.
     */
    private String accessToken = "";
    private final MutableLiveData<Listing<LessonComment>> listing;
    private final LiveData<PagedList<LessonComment>> pagedList;
    private final LiveData<NetworkState> networkState;
    private final SingleLiveEvent<Unit> noTokenEvent;
    private final SingleLiveEvent<String> commentEvent;

    public LessonCommentsViewModel(UserRepository userRepository,
                                   CourseRepository courseRepository,
                                   AppRxSchedulers schedulers) {
        super();

        this.userRepository = userRepository;
        this.courseRepository = courseRepository;
        this.schedulers = schedulers;

        listing = new MutableLiveData<>();

        // switchMap re-points the output whenever listing gets a new value; a null from the
        // selector leaves it with no source, so nothing is emitted before loadComments has set a
        // Listing.
        this.pagedList = Transformations.switchMap(this.listing, PagedListSelector.INSTANCE);

        this.networkState = Transformations.switchMap(this.listing, NetworkStateSelector.INSTANCE);

        noTokenEvent = new SingleLiveEvent<>();
        commentEvent = new SingleLiveEvent<>();

        CompositeDisposable disposables = this.getDisposables();
        // Cached on the main thread because requestComments reads it synchronously.
        Disposable subscription = this.userRepository.getRemoteAccessToken()
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String it) {
                        accessToken = it;
                    }
                }, SilentErrorHandler.INSTANCE);
        DisposableKt.plusAssign(disposables, subscription);
    }

    public final void loadComments(String lessonId) {
        CompositeDisposable disposables = this.getDisposables();
        Disposable subscription = this.userRepository.getRemoteAccessToken()
                .subscribeOn(this.schedulers.getDatabase())
                .observeOn(this.schedulers.getMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String it) {
                        // The ViewModel's disposables are passed on so the repository's paging
                        // work is released with this ViewModel. Each token emission builds a fresh
                        // Listing, and setValue needs the main thread, which the observeOn above
                        // provides.
                        listing.setValue(courseRepository.getLessonComments(LessonCommentsViewModel.this.getDisposables(), lessonId, it));
                    }
                }, InitErrorHandler.INSTANCE);
        DisposableKt.plusAssign(disposables, subscription);
    }

    public final void requestComments(String lessonId) {
        // Example: if this is called before the token fetch returns, accessToken is still "" and
        // only noTokenEvent fires; once a non-empty token is cached, the lesson id is sent on
        // commentEvent instead.
        if (accessToken.length() == 0) {
            noTokenEvent.call();
        } else {
            commentEvent.setValue(lessonId);
        }
    }

    public final LiveData<PagedList<LessonComment>> getPagedList() {
        return pagedList;
    }

    public final SingleLiveEvent<Unit> getNoTokenEvent() {
        return noTokenEvent;
    }

    public final SingleLiveEvent<String> getCommentEvent() {
        return commentEvent;
    }

    public final void refresh() {
        // Does nothing until loadComments has produced a Listing, or when that Listing has no
        // refresh action.
        Listing<LessonComment> value = listing.getValue();
        if (value != null) {
            Function0<Unit> refresh = value.getRefresh();
            if (refresh != null) {
                refresh.invoke();
            }
        }
    }

    /**
     * Maps a Listing to its paged list for switchMap; a null input gives null, so no source is
     * attached.
     */
    static final class PagedListSelector implements Function<Listing<LessonComment>, LiveData<PagedList<LessonComment>>> {
        public static final PagedListSelector INSTANCE = new PagedListSelector();

        @Override
        public final LiveData<PagedList<LessonComment>> apply(Listing<LessonComment> listing) {
            return listing != null ? listing.getPagedList() : null;
        }
    }

    static final class NetworkStateSelector implements Function<Listing<LessonComment>, LiveData<NetworkState>> {
        public static final NetworkStateSelector INSTANCE = new NetworkStateSelector();

        @Override
        public final LiveData<NetworkState> apply(Listing<LessonComment> listing) {
            return listing != null ? listing.getNetworkState() : null;
        }
    }

    static final class SilentErrorHandler<T> implements Consumer<Throwable> {
        public static final SilentErrorHandler INSTANCE = new SilentErrorHandler<>();

        @Override
        public final void accept(Throwable t) {
        }
    }

    static final class InitErrorHandler<T> implements Consumer<Throwable> {
        public static final InitErrorHandler INSTANCE = new InitErrorHandler<>();

        @Override
        public final void accept(Throwable t) {
        }
    }
}
