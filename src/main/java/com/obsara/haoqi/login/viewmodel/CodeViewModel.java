package com.obsara.haoqi.login.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;
import android.os.CountDownTimer;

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
    private List<GuideUser> localUsers;
    private final SingleLiveEvent<Resource<Success>> sendCodeResult;
    private final SingleLiveEvent<Resource<VerifyCode>> verifyCodeResult;
    private final o<VerifyCodeStatus> verifyCodeStatus;
    private final SingleLiveEvent<Resource<LoginUser>> loginResult;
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
    
    public final LiveData<Resource<LoginUser>> getLoginResult() {
        return (LiveData<Resource<LoginUser>>)this.loginResult;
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
            public final void a(final Success success) {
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
    
    public final void signIn(final String phone, final String code, final boolean login, final String uid) {
        c.b.b.f_2.b(phone, "phone");
        c.b.b.f_2.b(code, "code");
        b.a.b.b_2 disposables;
        b.a.b.c_2 disposable;
        String expression;
        if (login) {
            // Without a WeChat uid sign in directly, otherwise bind WeChat first and then sign in
            if (uid == null || uid.length() == 0) {
                disposables = this.getDisposables();
                final List<GuideUser> users = this.localUsers;
                if (users == null) {
                    c.b.b.f_2.b("localUsers");
                }
                disposable = this.userRepository.loginWithCode(phone, code, users).b(this.schedulers.getDatabase()).a(this.schedulers.getMain()).a((b.a.d.d_2)new b.a.d.d_2<LoginUser>() {
                    @Override
                    public final void a(final LoginUser loginUser) {
                        final SingleLiveEvent<Resource<LoginUser>> loginResult = CodeViewModel.this.loginResult;
                        final Resource.Companion companion = Resource.Companion;
                        final Resource<LoginUser> success = companion.success(loginUser);
                        success.getExtra().putBoolean("local_guide", userRepository.isGuideShown());
                        loginResult.b(success);
                    }
                }, (b.a.d.d_2)new b.a.d.d_2<Throwable>() {
                    @Override
                    public final void a(final Throwable throwable) {
                        loginResult.b(Resource.Companion.<LoginUser>error(throwable, null));
                    }
                });
                expression = "userRepository.signInByC\u2026(it, null)\n            })";
            }
            else {
                disposables = this.getDisposables();
                disposable = this.userRepository.bindPhoneWechat(uid, phone, code).b(this.schedulers.getNetwork()).a(this.schedulers.getDatabase()).a((b.a.d.e_2)new b.a.d.e_2<Success, b.a.f_2<LoginUser>>() {
                    @Override
                    public final b.a.f_2<LoginUser> a(final Success success) {
                        c.b.b.f_2.b(success, "it");
                        final b.a.f_2<LoginUser> result;
                        if (success.isSuccess()) {
                            final List<GuideUser> users = localUsers;
                            if (users == null) {
                                c.b.b.f_2.b("localUsers");
                            }
                            result = userRepository.loginWithCode(phone, code, users);
                        }
                        else {
                            result = b.a.f_2.b();
                            c.b.b.f_2.a(result, "Flowable.empty()");
                        }
                        return result;
                    }
                }).a(this.schedulers.getMain()).a((b.a.d.d_2)new b.a.d.d_2<LoginUser>() {
                    @Override
                    public final void a(final LoginUser loginUser) {
                        final SingleLiveEvent<Resource<LoginUser>> loginResult = CodeViewModel.this.loginResult;
                        final Resource.Companion companion = Resource.Companion;
                        final Resource<LoginUser> success = companion.success(loginUser);
                        success.getExtra().putBoolean("local_guide", userRepository.isGuideShown());
                        loginResult.b(success);
                    }
                }, (b.a.d.d_2)new b.a.d.d_2<Throwable>() {
                    @Override
                    public final void a(final Throwable throwable) {
                        loginResult.b(Resource.Companion.<LoginUser>error(throwable, null));
                    }
                });
                expression = "userRepository.bindWx(ui\u2026(it, null)\n            })";
            }
        }
        else {
            disposables = this.getDisposables();
            disposable = this.userRepository.verifyCode(phone, code).b(this.schedulers.getNetwork()).a(this.schedulers.getMain()).a((b.a.d.d_2)new b.a.d.d_2<Success>() {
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
            expression = "userRepository.verifyCod\u2026or(it, null)\n          })";
        }
        c.b.b.f_2.a(disposable, expression);
        b.a.h.a_2.a(disposables, disposable);
    }
    
    public CodeViewModel(final UserRepository userRepository, final AppRxSchedulers schedulers) {
        super();
        c.b.b.f_2.b(userRepository, "userRepository");
        c.b.b.f_2.b(schedulers, "schedulers");
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.sendCodeResult = new SingleLiveEvent<Resource<Success>>();
        this.verifyCodeResult = new SingleLiveEvent<Resource<VerifyCode>>();
        this.loginResult = new SingleLiveEvent<Resource<LoginUser>>();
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
        final b.a.b.b_2 disposables = this.getDisposables();
        final b.a.b.c_2 disposable = this.userRepository.getGuideUsers().b(this.schedulers.getDatabase()).a(this.schedulers.getMain()).a((b.a.d.d_2)new b.a.d.d_2() {
            @Override
            public void a(final Object o) {
                handleLocalUsers((List<GuideUser>)o);
            }
            
            public final void handleLocalUsers(final List<GuideUser> localUsers) {
                final CodeViewModel model = CodeViewModel.this;
                c.b.b.f_2.a(localUsers, "it");
                model.localUsers = localUsers;
            }
        }, (b.a.d.d_2)CodeErrorConsumer.INSTANCE);
        c.b.b.f_2.a(disposable, "userRepository.getLocalU\u2026{ it.printStackTrace() })");
        b.a.h.a_2.a(disposables, disposable);
    }
}
