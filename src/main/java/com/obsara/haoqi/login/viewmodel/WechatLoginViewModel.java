package com.obsara.haoqi.login.viewmodel;

import android.arch.lifecycle.LiveData;
import android.os.Bundle;

import com.obsara.haoqi.api.response.IsExist;
import com.obsara.haoqi.api.response.LoginUser;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.guide.GuideUser;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;
import com.obsara.share.ShareResult;

import java.util.List;

public class WechatLoginViewModel extends HaoQiViewModel {

    private final UserRepository repository;

    private final AppRxSchedulers schedulers;

    private List<GuideUser> localUsers;

    private final SingleLiveEvent<String> wxUid = new SingleLiveEvent<>();

    private final SingleLiveEvent<Resource<LoginUser>> loginResult = new SingleLiveEvent<>();

    public WechatLoginViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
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

    public final void loginWithWechat(final ShareResult user) {
        b.a.b.b_2 disposables = this.getDisposables();
        b.a.b.c_2 subscription = this.repository.checkUnionIdExists(user.uid)
                .b(this.schedulers.getNetwork())
                .a(new b.a.d.e_2() {
                    @Override
                    public Object a(Object value) {
                        return this.a((IsExist) value);
                    }

                    public final b.a.f_2<LoginUser> a(IsExist exists) {
                        b.a.f_2<LoginUser> flow;
                        if (exists.isExists()) {
                            flow = repository.loginWithUid(user.uid, localUsers);
                        } else {
                            // Unknown account: pass the uid on for registration and emit nothing
                            wxUid.a(user.uid);
                            flow = b.a.f_2.b();
                        }
                        return flow;
                    }
                })
                .a(this.schedulers.getMain())
                .a(new b.a.d.d_2<LoginUser>() {
                    @Override
                    public final void a(LoginUser loginUser) {
                        SingleLiveEvent result = loginResult;
                        Resource resource = Resource.Companion.success(loginUser);
                        Bundle extra = resource.getExtra();
                        extra.putBoolean("local_guide", repository.isGuideShown());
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

    public final LiveData<String> getWxUid() {
        return (LiveData)this.wxUid;
    }

    public final LiveData<Resource<LoginUser>> getLoginResult() {
        return (LiveData)this.loginResult;
    }
}
