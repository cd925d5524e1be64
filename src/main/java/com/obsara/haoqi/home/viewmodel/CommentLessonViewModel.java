/*
 * Posts a comment on a lesson using the user's access token and reports the outcome as a Resource.
 * The constructor keeps the latest token from the user repository in a field. submitComment reads
 * that field, sends the comment on the network scheduler and publishes success or error to a
 * SingleLiveEvent on the main thread.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.lifecycle.LiveData;

import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.vo.Resource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

public final class CommentLessonViewModel extends HaoQiViewModel {

    private final CourseRepository courseRepository;
    private final SingleLiveEvent<Resource<Success>> mutableResult;
    private final AppRxSchedulers schedulers;
    /**
     * Written on the main thread by the token subscription, and null until the first token is
     * delivered.
     */
    private String accessToken;

    public CommentLessonViewModel(UserRepository userRepository,
                                  CourseRepository courseRepository,
                                  AppRxSchedulers schedulers) {
        super();
        this.courseRepository = courseRepository;
        this.schedulers = schedulers;
        this.mutableResult = new SingleLiveEvent<>();

        CompositeDisposable disposables = this.getDisposables();
        // Delivered on the main scheduler, the same thread that later receives comment results, so
        // the field is read and written on one thread.
        Disposable disposable = userRepository.accessToken().subscribeOn(this.schedulers
                .getDatabase()).observeOn(this.schedulers.getMain()).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String it) {
                accessToken = it;
            }
        }, IgnoreErrorConsumer.INSTANCE);
        DisposableKt.plusAssign(disposables, disposable);
    }

    public final void submitComment(String lessonId, String text) {
        CompositeDisposable disposables = this.getDisposables();
        CourseRepository repository = this.courseRepository;
        // The token is read once here, so a token that arrives after this call does not change a
        // request already sent.
        String token = this.accessToken;

        Disposable disposable = repository.comment(token, lessonId, text).subscribeOn(this.schedulers.getNetwork())
                .observeOn(this.schedulers.getMain()).subscribe(new Consumer<Success>() {
            @Override
            public final void accept(Success datum) {
                mutableResult.setValue(Resource.Companion.success(datum));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                e.printStackTrace();
                // The error is logged and also published with no data, so observers of getResult
                // see the failed submission.
                mutableResult.setValue(Resource.Companion.error(e, null));
            }
        });
        DisposableKt.plusAssign(disposables, disposable);
    }

    /**
     * Returned as plain LiveData, so callers can observe results but cannot set them.
     */
    public final LiveData<Resource<Success>> getResult() {
        return this.mutableResult;
    }

    // Errors while reading the access token are ignored.
    private static final class IgnoreErrorConsumer implements Consumer<Throwable> {
        public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

        @Override
        public final void accept(Throwable it) {
        }

        private IgnoreErrorConsumer() {
        }
    }
}
