package com.obsara.haoqi.login.viewmodel;

import android.arch.lifecycle.LiveData;

import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;

public final class PasswordResetViewModel extends HaoQiViewModel {

    private final UserRepository repository;

    private final AppRxSchedulers schedulers;

    private final SingleLiveEvent<Resource<Success>> resetResult = new SingleLiveEvent<>();

    public PasswordResetViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
        super();
        this.repository = userRepository;
        this.schedulers = schedulers;
    }

    public final void resetPassword(String phone, String code, String newPassword) {
        b.a.b.b_2 disposables = this.getDisposables();
        b.a.b.c_2 subscription = this.repository.resetPassword(phone, code, newPassword)
                .b(this.schedulers.getNetwork())
                .a(this.schedulers.getMain())
                .a(new b.a.d.d_2<Success>() {
                    @Override
                    public final void a(Success it) {
                        if (it.isSuccess()) {
                            resetResult.b(Resource.Companion.success(it));
                        }

                    }
                }, new b.a.d.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        it.printStackTrace();
                        resetResult.b(Resource.Companion.error(it, null));
                    }
                });
        b.a.h.a_2.a(disposables, subscription);
    }

    public final LiveData<Resource<Success>> getResetResult() {
        return (LiveData)this.resetResult;
    }
}
