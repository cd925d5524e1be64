package com.obsara.haoqi.login.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;
import android.os.Bundle;

import com.obsara.haoqi.api.response.LoginUser;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.guide.GuideUser;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;
import com.obsara.haoqi.vo.User;

import java.util.List;

public final class PasswordLoginViewModel extends HaoQiViewModel {

    private final UserRepository userRepository;

    private final AppRxSchedulers schedulers;

    private final SingleLiveEvent<Resource<LoginUser>> loginResult = new SingleLiveEvent<>();

    private final o<String> phoneData = new o<>();

    public PasswordLoginViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
        super();
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        b.a.b.b_2 disposables = this.getDisposables();
        b.a.b.c_2 subscription = userRepository.getMergedUsers()
                .b(schedulers.getDatabase())
                .a(schedulers.getMain())
                .a(new b.a.d.d_2() {
                    @Override
                    public void a(Object o) {
                        this.a((List) o);
                    }

                    public final void a(List<User> users) {
                        if (!users.isEmpty()) {
                            phoneData.b(users.get(0).getPhone());
                        }

                    }
                }, new b.a.d.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        it.printStackTrace();
                    }
                });
        b.a.h.a_2.a(disposables, subscription);
    }

    public final void login(final String phone, final String password) {
        this.loginResult.b(Resource.Companion.loading(null));
        b.a.b.b_2 disposables = this.getDisposables();
        b.a.b.c_2 subscription = this.userRepository.getGuideUsers()
                .b(this.schedulers.getDatabase())
                .a(this.schedulers.getNetwork())
                .a(new b.a.d.e_2() {
                    @Override
                    public Object a(Object value) {
                        return this.a((List) value);
                    }

                    public final b.a.f_2<LoginUser> a(List<GuideUser> localUsers) {
                        return userRepository.loginWithPassword(phone, password, localUsers);
                    }
                })
                .a(this.schedulers.getMain())
                .a(new b.a.d.d_2<LoginUser>() {
                    @Override
                    public final void a(LoginUser user) {
                        SingleLiveEvent result = loginResult;
                        Resource resource = Resource.Companion.success(user);
                        Bundle extra = resource.getExtra();
                        extra.putBoolean("local_guide", userRepository.isGuideShown());
                        result.b(resource);
                    }
                }, new b.a.d.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        it.printStackTrace();
                        loginResult.b(Resource.Companion.error(it, null));
                    }
                });
        b.a.h.a_2.a(disposables, subscription);
    }

    public final LiveData<Resource<LoginUser>> getLoginResult() {
        return (LiveData)this.loginResult;
    }

    public final LiveData<String> getPhoneData() {
        return (LiveData)this.phoneData;
    }
}
