package com.obsara.haoqi.login.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;
import android.os.CountDownTimer;

import com.obsara.haoqi.api.request.VerifyCode;
import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.login.VerifyCodeStatus;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;

public final class ForgetViewModel extends HaoQiViewModel {
    private final UserRepository userRepository;
    private final AppRxSchedulers schedulers;
    private final SingleLiveEvent<Resource<Success>> sendCodeResult;
    private final SingleLiveEvent<Resource<VerifyCode>> verifyCodeResult;
    private final o<VerifyCodeStatus> verifyCodeStatus;
    private final CountDownTimer countDownTimer;
    
    public final LiveData<Resource<Success>> getSendCodeResult() {
        return (LiveData<Resource<Success>>)this.sendCodeResult;
    }
    
    public final LiveData<Resource<VerifyCode>> getVerifyCodeResult() {
        return (LiveData<Resource<VerifyCode>>)this.verifyCodeResult;
    }
    
    public final LiveData<VerifyCodeStatus> getVerifyCodeStatus() {
        return (LiveData<VerifyCodeStatus>)this.verifyCodeStatus;
    }
    
    @Override
    protected void onCleared() {
        super.onCleared();
        this.countDownTimer.cancel();
    }
    
    public final void sendCode(final String phone) {
        c.b.b.f_2.b(phone, "phone");
        final b.a.b.b_2 disposables = this.getDisposables();
        b.a.b.c_2 disposable = this.userRepository.createVerifyCode(phone).b(this.schedulers.getNetwork()).a(this.schedulers.getMain()).a((b.a.d.d_2)new b.a.d.d_2<Success>() {
            @Override
            public final void a(
                                final Success success) {
                if (success.isSuccess()) {
                    countDownTimer.start();
                    sendCodeResult.b(Resource.Companion.success(success));
                }
            }
        }, (b.a.d.d_2)new b.a.d.d_2<Throwable>() {
            @Override
            public final void a(final Throwable throwable) {
                throwable.printStackTrace();
                sendCodeResult.b(Resource.Companion.<Success>error(throwable, null));
            }
        });
        c.b.b.f_2.a(disposable, "userRepository.sendCode(\u2026rror(it, null)\n        })");
        b.a.h.a_2.a(disposables, disposable);
    }
    
    public final void verifyCode(final String phone, final String code) {
        c.b.b.f_2.b(phone, "phone");
        c.b.b.f_2.b(code, "code");
        final b.a.b.b_2 disposables = this.getDisposables();

        b.a.b.c_2 disposable = this.userRepository.verifyCode(phone, code).b(this.schedulers.getNetwork()).a(this.schedulers.getMain()).a((b.a.d.d_2)new b.a.d.d_2<Success>() {
            @Override
            public final void a(final Success success) {
                if (success.isSuccess()) {
                    verifyCodeResult.b(Resource.Companion.success(new VerifyCode(phone, code)));
                }
            }
        }, (b.a.d.d_2)new b.a.d.d_2<Throwable>() {
            @Override

            public final void a(final Throwable throwable) {
                throwable.printStackTrace();
                verifyCodeResult.b(Resource.Companion.<VerifyCode>error(throwable, null));
            }
        });
        c.b.b.f_2.a(disposable, "userRepository.verifyCod\u2026rror(it, null)\n        })");
         b.a.h.a_2.a(disposables,disposable);

    }
    
    public ForgetViewModel(final UserRepository userRepository, final AppRxSchedulers schedulers) {
        super();
        c.b.b.f_2.b(userRepository, "userRepository");
        c.b.b.f_2.b(schedulers, "schedulers");
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.sendCodeResult = new SingleLiveEvent<Resource<Success>>();
        this.verifyCodeResult = new SingleLiveEvent<Resource<VerifyCode>>();
        this.verifyCodeStatus = new o<VerifyCodeStatus>();
        // 90 second resend countdown, ticking every second
        this.countDownTimer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                verifyCodeStatus.b(new VerifyCodeStatus(false, 0L));
            }
            
            @Override
            public void onTick(final long millisUntilFinished) {
                verifyCodeStatus.b(new VerifyCodeStatus(true, millisUntilFinished));
            }
        };
    }
}
