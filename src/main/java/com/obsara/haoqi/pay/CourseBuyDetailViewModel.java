package com.obsara.haoqi.pay;

import android.arch.lifecycle.MutableLiveData;

import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.CourseDetail;

public final class CourseBuyDetailViewModel extends HaoQiViewModel {

    private final UserRepository userRepository;
    private final CourseRepository courseRepository;
    private final AppRxSchedulers schedulers;
    private String accessToken;

    private final MutableLiveData<CourseBuyState> buyState;
    private final SingleLiveEvent<c.e_2> loginRequiredEvent;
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
        b.a.h.a_2.a(getDisposables(), userRepository.getRemoteAccessToken()
                .b(schedulers.getNetwork())
                .a(schedulers.getMain())
                .a(new b.a.d.d_2<String>() {
                    @Override
                    public void a(String token) {
                        accessToken = token;
                    }
                }, SilentErrorHandler.instance));
    }

    public final MutableLiveData<CourseBuyState> getBuyState() {
        return buyState;
    }

    public final SingleLiveEvent<c.e_2> getLoginRequiredEvent() {
        return loginRequiredEvent;
    }

    public final SingleLiveEvent<Integer> getBuyTypeEvent() {
        return buyTypeEvent;
    }

    public final void selectBuyType(int buyType) {
        if (accessToken.length() == 0) {
            loginRequiredEvent.clear();
        } else {
            buyTypeEvent.b(buyType);
        }
    }

    public final void loadCourseDetail(final String courseId) {
        b.a.h.a_2.a(getDisposables(), userRepository.getRemoteAccessToken().b(schedulers.getDatabase()).a(schedulers.getNetwork())
                .a(new b.a.d.e_2<String, b.a.f_2<CourseDetail>>() {
                    @Override
                    public b.a.f_2<CourseDetail> a(String accessToken) {
                        return courseRepository.getCourseDetail(accessToken, courseId);
                    }
                })
                .a(schedulers.getMain())
                .a(new b.a.d.d_2<CourseDetail>() {
                    @Override
                    public void a(CourseDetail detail) {
                        buyState.b(new CourseBuyState(
                                detail.getCourseId(),
                                detail.getBuyUrl(),
                                detail.getPrice()
                        ));
                    }
                }, BuyDetailErrorHandler.instance));
    }
}
