/*
 * Backs the course buy screen. buyState holds the course id, buy URL and price and is set either
 * by the activity or by loadCourseDetail. Two one-shot events tell the screen to log in or to open
 * the chosen buy type. The constructor fetches the remote access token once and keeps it, and
 * selectBuyType checks it to pick the event. A tap before the token arrives, or after that fetch
 * fails, is therefore treated as having no login.
 */
package com.obsara.haoqi.pay;

import androidx.lifecycle.MutableLiveData;

import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.CourseDetail;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;

public final class CourseBuyDetailViewModel extends HaoQiViewModel {

    private final UserRepository userRepository;
    private final CourseRepository courseRepository;
    private final AppRxSchedulers schedulers;
    /**
     * Stays empty until the constructor's token fetch succeeds.
     */
    private String accessToken = "";

    private final MutableLiveData<CourseBuyState> buyState;
    private final SingleLiveEvent<kotlin.Unit> loginRequiredEvent;
    private final SingleLiveEvent<Integer> buyTypeEvent;

    public CourseBuyDetailViewModel(UserRepository userRepository, CourseRepository courseRepository, AppRxSchedulers schedulers) {
        super();

        this.userRepository = userRepository;
        this.courseRepository = courseRepository;
        this.schedulers = schedulers;

        this.buyState = new MutableLiveData<>();
        this.loginRequiredEvent = new SingleLiveEvent<>();
        this.buyTypeEvent = new SingleLiveEvent<>();

        // 得到当前的 accessToken
        DisposableKt.plusAssign(getDisposables(), userRepository.getRemoteAccessToken()
                .subscribeOn(schedulers.getNetwork())
                .observeOn(schedulers.getMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String token) {
                        // Written on the main scheduler. A failure goes to SilentErrorHandler and
                        // leaves the token empty.
                        accessToken = token;
                    }
                }, SilentErrorHandler.instance));
    }

    public final MutableLiveData<CourseBuyState> getBuyState() {
        return buyState;
    }

    public final SingleLiveEvent<kotlin.Unit> getLoginRequiredEvent() {
        return loginRequiredEvent;
    }

    public final SingleLiveEvent<Integer> getBuyTypeEvent() {
        return buyTypeEvent;
    }

    public final void selectBuyType(int buyType) {
        // With no token, a unit event sends the screen to login; otherwise the type is emitted for
        // ConfirmPayActivity.
        if (accessToken.length() == 0) {
            loginRequiredEvent.call();
        } else {
            buyTypeEvent.setValue(buyType);
        }
    }

    /**
     * Fetches its own token for each call instead of using the stored field. A failure prints
     * through BuyDetailErrorHandler and leaves buyState unset.
     */
    public final void loadCourseDetail(final String courseId) {
        DisposableKt.plusAssign(getDisposables(), userRepository.getRemoteAccessToken().subscribeOn(schedulers.getDatabase()).observeOn(schedulers.getNetwork())
                .flatMap(new Function<String, Flowable<CourseDetail>>() {
                    @Override
                    public Flowable<CourseDetail> apply(String accessToken) {
                        return courseRepository.getCourseDetail(accessToken, courseId);
                    }
                })
                .observeOn(schedulers.getMain())
                .subscribe(new Consumer<CourseDetail>() {
                    @Override
                    public void accept(CourseDetail detail) {
                        // Only the course id, buy URL and price are kept from the detail, matching
                        // what the activity builds from intent extras.
                        buyState.setValue(new CourseBuyState(
                                detail.getCourseId(),
                                detail.getBuyUrl(),
                                detail.getPrice()
                        ));
                    }
                }, BuyDetailErrorHandler.instance));
    }
}
