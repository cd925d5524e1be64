package com.obsara.haoqi.login.viewmodel;

import android.arch.lifecycle.LiveData;
import android.os.Bundle;

import com.obsara.haoqi.api.response.LoginUser;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.guide.GuideUser;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;

import java.util.List;

public final class SetPasswordViewModel extends HaoQiViewModel {

    private final UserRepository repository;

    private final AppRxSchedulers schedulers;

    private final SingleLiveEvent<Resource<LoginUser>> signUpResult = new SingleLiveEvent<>();

    private List<GuideUser> localUsers;

    public SetPasswordViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
        super();
        this.repository = userRepository;
        this.schedulers = schedulers;
        b.a.b.b_2 disposables = this.getDisposables();
        b.a.b.c_2 subscription = this.repository.getGuideUsers()
                .b(this.schedulers.getDatabase())
                .a(this.schedulers.getMain())
                .a(new b.a.d.d_2() {
                    @Override
                    public void a(Object o) {
                        this.a((List) o);
                    }
                    public final void a(List<GuideUser> it) {
                        localUsers = it;
                    }
                }, new b.a.d.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        it.printStackTrace();
                    }
                });
        b.a.h.a_2.a(disposables, subscription);
    }

    public final void signUp(String phone, String code, String password, String name) {
        this.signUpResult.b(Resource.Companion.loading(null));
        b.a.b.b_2 disposables = this.getDisposables();
        b.a.b.c_2 subscription = this.repository.registerUser(phone, code, password, name, this.localUsers)
                .a(this.schedulers.getMain())
                .a(new b.a.d.d_2<LoginUser>() {
                    @Override
                    public final void a(LoginUser user) {
                        SingleLiveEvent result = signUpResult;
                        Resource resource = Resource.Companion.success(user);
                        Bundle extra = resource.getExtra();
                        extra.putBoolean("local_guide", repository.isGuideShown());
                        result.b(resource);
                    }
                }, new b.a.d.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        it.printStackTrace();
                        signUpResult.b(Resource.Companion.error(it, null));
                    }
                });
        b.a.h.a_2.a(disposables, subscription);
    }

    public final LiveData<Resource<LoginUser>> getSignUpResult() {
        return (LiveData)this.signUpResult;
    }
}
