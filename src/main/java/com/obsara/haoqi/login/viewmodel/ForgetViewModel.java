/*
 * Sends a code to a phone and checks it, with a resend countdown, and never signs in. Each action
 * runs an Rx chain on the network scheduler, returns to main, and posts a Resource to
 * sendCodeResult or verifyCodeResult. Meanwhile a CountDownTimer posts the remaining time to
 * verifyCodeStatus. Subscriptions go into the inherited disposables, and onCleared cancels the
 * timer.
 */
package com.obsara.haoqi.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.os.CountDownTimer;

import com.obsara.haoqi.api.ApiException;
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
    /**
     * MutableLiveData holds the last status, so an observer that attaches late still sees the
     * current remaining time.
     */
    private final MutableLiveData<VerifyCodeStatus> verifyCodeStatus;
    /**
     * Started only by a successful sendCode and cancelled in onCleared.
     */
    private final CountDownTimer countDownTimer;
    
    public final LiveData<Resource<Success>> getSendCodeResult() {
        return this.sendCodeResult;
    }
    
    public final LiveData<Resource<VerifyCode>> getVerifyCodeResult() {
        return this.verifyCodeResult;
    }
    
    public final LiveData<VerifyCodeStatus> getVerifyCodeStatus() {
        return this.verifyCodeStatus;
    }
    
    @Override
    protected void onCleared() {
        super.onCleared();
        this.countDownTimer.cancel();
    }
    
    /**
     * A true success flag starts the countdown and posts success. A false flag posts ApiException
     * "SendCodeError". A thrown error is printed and posted unchanged.
     */
    public final void sendCode(final String phone) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(phone, "phone");
        final io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        io.reactivex.disposables.Disposable disposable = this.userRepository.createVerifyCode(phone).subscribeOn(this.schedulers.getNetwork()).observeOn(this.schedulers.getMain()).subscribe((io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<Success>() {
            @Override
            public final void accept(
                                final Success success) {
                if (success.isSuccess()) {
                    // Starting only on acceptance means a rejected or failed send never begins a
                    // countdown.
                    countDownTimer.start();
                    sendCodeResult.setValue(Resource.Companion.success(success));
                } else {
                    sendCodeResult.setValue(Resource.Companion.<Success>error(new ApiException("SendCodeError", "The code could not be sent"), null));
                }
            }
        }, (io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable throwable) {
                throwable.printStackTrace();
                sendCodeResult.setValue(Resource.Companion.<Success>error(throwable, null));
            }
        });
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "userRepository.sendCode(\u2026rror(it, null)\n        })");
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }
    
    /**
     * On a true flag it posts VerifyCode(phone, code). A false flag posts ApiException
     * "VerifyCodeError", and a thrown error is printed and posted unchanged. Nothing here starts
     * or stops the countdown.
     */
    public final void verifyCode(final String phone, final String code) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(phone, "phone");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(code, "code");
        final io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();

        io.reactivex.disposables.Disposable disposable = this.userRepository.verifyCode(phone, code).subscribeOn(this.schedulers.getNetwork()).observeOn(this.schedulers.getMain()).subscribe((io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<Success>() {
            @Override
            public final void accept(final Success success) {
                if (success.isSuccess()) {
                    verifyCodeResult.setValue(Resource.Companion.success(new VerifyCode(phone, code)));
                } else {
                    verifyCodeResult.setValue(Resource.Companion.<VerifyCode>error(new ApiException("VerifyCodeError", "Wrong verification code"), null));
                }
            }
        }, (io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<Throwable>() {
            @Override

            public final void accept(final Throwable throwable) {
                throwable.printStackTrace();
                verifyCodeResult.setValue(Resource.Companion.<VerifyCode>error(throwable, null));
            }
        });
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "userRepository.verifyCod\u2026rror(it, null)\n        })");
         io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables,disposable);

    }
    
    public ForgetViewModel(final UserRepository userRepository, final AppRxSchedulers schedulers) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.sendCodeResult = new SingleLiveEvent<Resource<Success>>();
        this.verifyCodeResult = new SingleLiveEvent<Resource<VerifyCode>>();
        this.verifyCodeStatus = new MutableLiveData<VerifyCodeStatus>();
        // 90 second resend countdown, ticking every second
        this.countDownTimer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                verifyCodeStatus.setValue(new VerifyCodeStatus(false, 0L));
            }
            
            @Override
            public void onTick(final long millisUntilFinished) {
                verifyCodeStatus.setValue(new VerifyCodeStatus(true, millisUntilFinished));
            }
        };
    }
}
