/*
 * Drives the verification-code screen: it sends a code, runs a resend countdown, and then either
 * checks the code or signs in with it. Each action starts an Rx chain on a background scheduler,
 * switches to the main scheduler, and posts a Resource to its own LiveData. The screen therefore
 * observes sendCodeResult, verifyCodeResult, loginResult and verifyCodeStatus. The constructor
 * loads local guide users into localUsers, and sign-in sends that list along with the code. Every
 * subscription is added to the inherited disposables, and onCleared stops the timer.
 */
package com.obsara.haoqi.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.os.CountDownTimer;

import com.obsara.haoqi.api.ApiException;
import com.obsara.haoqi.api.request.VerifyCode;
import com.obsara.haoqi.api.response.LoginUser;
import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.guide.GuideUser;
import com.obsara.haoqi.login.VerifyCodeStatus;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;

import java.util.List;

public final class CodeViewModel extends HaoQiViewModel {
    private final UserRepository userRepository;
    private final AppRxSchedulers schedulers;
    /**
     * Starts as an empty list rather than null. If signIn runs before the guide users load, it
     * sends an empty list.
     */
    private List<GuideUser> localUsers = java.util.Collections.emptyList();
    /**
     * sendCodeResult, verifyCodeResult and loginResult are written only on the main scheduler,
     * after each chain's observeOn.
     */
    private final SingleLiveEvent<Resource<Success>> sendCodeResult;
    private final SingleLiveEvent<Resource<VerifyCode>> verifyCodeResult;
    /**
     * MutableLiveData keeps its last value, so an observer that attaches mid-countdown sees the
     * latest remaining time at once.
     */
    private final MutableLiveData<VerifyCodeStatus> verifyCodeStatus;
    private final SingleLiveEvent<Resource<LoginUser>> loginResult;
    /**
     * Shared by sendCode, which starts it, and onCleared, which cancels it. Its ticks and finish
     * are written to verifyCodeStatus.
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
    
    public final LiveData<Resource<LoginUser>> getLoginResult() {
        return this.loginResult;
    }
    
    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any running countdown so it stops posting to verifyCodeStatus once the view
        // model is cleared.
        this.countDownTimer.cancel();
    }
    
    /**
     * Asks the repository to send a code to phone on the network scheduler and reports the outcome
     * on sendCodeResult. There are three outcomes. A true success flag starts the countdown and
     * posts success. A false flag posts an ApiException "SendCodeError". A thrown error is printed
     * and posted unchanged.
     */
    public final void sendCode(final String phone) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(phone, "phone");
        final io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        io.reactivex.disposables.Disposable disposable = this.userRepository.createVerifyCode(phone).subscribeOn(this.schedulers.getNetwork()).observeOn(this.schedulers.getMain()).subscribe((io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<Success>() {
            @Override
            public final void accept(final Success success) {
                if (success.isSuccess()) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves verifyCodeStatus as it was.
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
        // Tracks the subscription in the inherited disposables, together with the view model's
        // other chains.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }
    
    /**
     * Chooses one of three paths. With login false, it only verifies the code and, on success,
     * posts a VerifyCode holding phone and code to verifyCodeResult. With login true and a null or
     * empty uid, it logs in with the code and localUsers. With login true and a uid, it binds
     * phone to that uid first and then logs in. Both login paths post to loginResult. For example,
     * signIn(p, c, true, "") and signIn(p, c, true, null) both take the direct login path.
     */
    public final void signIn(final String phone, final String code, final boolean login, final String uid) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(phone, "phone");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(code, "code");
        io.reactivex.disposables.CompositeDisposable disposables;
        io.reactivex.disposables.Disposable disposable;
        String expression;
        if (login) {
            // Without a WeChat uid sign in directly, otherwise bind WeChat first and then sign in
            if (uid == null || uid.length() == 0) {
                disposables = this.getDisposables();
                final List<GuideUser> users = this.localUsers;
                if (users == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("localUsers");
                }
                // The direct login runs on the database scheduler, not the network one, and its
                // result is delivered on main.
                disposable = this.userRepository.loginWithCode(phone, code, users).subscribeOn(this.schedulers.getDatabase()).observeOn(this.schedulers.getMain()).subscribe((io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<LoginUser>() {
                    @Override
                    public final void accept(final LoginUser loginUser) {
                        final SingleLiveEvent<Resource<LoginUser>> loginResult = CodeViewModel.this.loginResult;
                        final Resource.Companion companion = Resource.Companion;
                        final Resource<LoginUser> success = companion.success(loginUser);
                        // Adds a "local_guide" flag to the success Resource's extra bundle. The
                        // flag is read from isGuideShown at the moment the login result arrives.
                        success.getExtra().putBoolean("local_guide", userRepository.isGuideShown());
                        loginResult.setValue(success);
                    }
                }, (io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(final Throwable throwable) {
                        // Login failures are posted without printing, unlike the send and verify
                        // paths.
                        loginResult.setValue(Resource.Companion.<LoginUser>error(throwable, null));
                    }
                });
                expression = "userRepository.signInByC\u2026(it, null)\n            })";
            }
            else {
                disposables = this.getDisposables();
                // The bind call runs on the network scheduler. Its result moves to the database
                // scheduler, so the flatMap function and the login it starts run there.
                disposable = this.userRepository.bindPhoneWechat(uid, phone, code).subscribeOn(this.schedulers.getNetwork()).observeOn(this.schedulers.getDatabase()).flatMap((io.reactivex.functions.Function)new io.reactivex.functions.Function<Success, io.reactivex.Flowable<LoginUser>>() {
                    @Override
                    public final io.reactivex.Flowable<LoginUser> apply(final Success success) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(success, "it");
                        final io.reactivex.Flowable<LoginUser> result;
                        // A false bind flag becomes a failing Flowable with ApiException
                        // "BindError". It reaches the same error consumer as a thrown error, and
                        // no login is attempted.
                        if (success.isSuccess()) {
                            final List<GuideUser> users = localUsers;
                            if (users == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("localUsers");
                            }
                            result = userRepository.loginWithCode(phone, code, users);
                        }
                        else {
                            result = io.reactivex.Flowable.error(new ApiException("BindError", "WeChat could not be bound"));
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Flowable.error(ApiException(…))");
                        }
                        return result;
                    }
                }).observeOn(this.schedulers.getMain()).subscribe((io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<LoginUser>() {
                    @Override
                    public final void accept(final LoginUser loginUser) {
                        final SingleLiveEvent<Resource<LoginUser>> loginResult = CodeViewModel.this.loginResult;
                        final Resource.Companion companion = Resource.Companion;
                        final Resource<LoginUser> success = companion.success(loginUser);
                        success.getExtra().putBoolean("local_guide", userRepository.isGuideShown());
                        loginResult.setValue(success);
                    }
                }, (io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(final Throwable throwable) {
                        loginResult.setValue(Resource.Companion.<LoginUser>error(throwable, null));
                    }
                });
                expression = "userRepository.bindWx(ui\u2026(it, null)\n            })";
            }
        }
        else {
            disposables = this.getDisposables();
            // Verification only, with no login. It runs on the network scheduler.
            disposable = this.userRepository.verifyCode(phone, code).subscribeOn(this.schedulers.getNetwork()).observeOn(this.schedulers.getMain()).subscribe((io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<Success>() {
                @Override
                public final void accept(final Success success) {
                    if (success.isSuccess()) {
                        // Wraps the caller's own phone and code, so observers receive the pair
                        // that was just verified.
                        verifyCodeResult.setValue(Resource.Companion.success(new VerifyCode(phone, code)));
                    } else {
                        // A false flag posts an ApiException "VerifyCodeError" rather than the raw
                        // response.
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
            expression = "userRepository.verifyCod\u2026or(it, null)\n          })";
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, expression);
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }
    
    public CodeViewModel(final UserRepository userRepository, final AppRxSchedulers schedulers) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.sendCodeResult = new SingleLiveEvent<Resource<Success>>();
        this.verifyCodeResult = new SingleLiveEvent<Resource<VerifyCode>>();
        this.loginResult = new SingleLiveEvent<Resource<LoginUser>>();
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
        final io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        // Loads guide users on the database scheduler and stores each emitted list in localUsers.
        // A failure is only printed by CodeErrorConsumer, which leaves the empty list in place.
        final io.reactivex.disposables.Disposable disposable = this.userRepository.getGuideUsers().subscribeOn(this.schedulers.getDatabase()).observeOn(this.schedulers.getMain()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(final Object o) {
                handleLocalUsers((List<GuideUser>)o);
            }
            
            public final void handleLocalUsers(final List<GuideUser> localUsers) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(localUsers, "it");
                CodeViewModel.this.localUsers = localUsers;
            }
        }, CodeErrorConsumer.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "userRepository.getLocalU\u2026{ it.printStackTrace() })");
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }
}
