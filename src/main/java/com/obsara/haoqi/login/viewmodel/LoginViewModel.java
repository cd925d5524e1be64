package com.obsara.haoqi.login.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;

import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;

public class LoginViewModel extends HaoQiViewModel {
    
    private final UserRepository userRepository;
    
    private final AppRxSchedulers schedulers;
    
    private final PushClient pushClient;
    
    private Boolean loggedIn;
    
    private final o<String> accessToken;
    private final o<Resource<Success>> logoutResult;
    
    public final void setLoggedIn(final Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
    
    public final Boolean getLoggedIn() {
        return this.loggedIn;
    }
    
    public final LiveData<String> getAccessToken() {
        return (LiveData<String>)this.accessToken;
    }
    
    public final LiveData<Resource<Success>> getLogoutResult() {
        return (LiveData<Resource<Success>>)this.logoutResult;
    }
    
    public final void logout() {
        if (c.b.b.f_2.a(this.loggedIn, false)) {
            return;
        }
        final b.a.b.b_2 disposables = this.getDisposables();
        final b.a.b.c_2 disposable = this.userRepository.logout().b(this.schedulers.getDatabase()).a(this.schedulers.getMain()).a((b.a.d.a_2)new b.a.d.a_2() {
            @Override
            public final void a() {
                pushClient.unregister();
                logoutResult.b(Resource.Companion.success(new Success(true)));
            }
        }, (b.a.d.d_2)new b.a.d.d_2<Throwable>() {
            @Override
            public final void a(final Throwable throwable) {
                throwable.printStackTrace();
                logoutResult.b(Resource.Companion.<Success>error(throwable, null));
            }
        });
        c.b.b.f_2.a(disposable, "userRepository.logout()\n\u2026rror(it, null)\n        })");
        b.a.h.a_2.a(disposables, disposable);
    }
    
    public LoginViewModel(final UserRepository userRepository, final AppRxSchedulers schedulers, final PushClient pushClient) {
        super();
        c.b.b.f_2.b(userRepository, "userRepository");
        c.b.b.f_2.b(schedulers, "schedulers");
        c.b.b.f_2.b(pushClient, "pushClient");
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.pushClient = pushClient;
        this.accessToken = new o<String>();
        this.logoutResult = new o<Resource<Success>>();
        final b.a.b.b_2 disposables = this.getDisposables();
        final b.a.b.c_2 disposable = this.userRepository.getRemoteAccessToken().b(this.schedulers.getDatabase()).a(this.schedulers.getMain()).a((b.a.d.d_2)new b.a.d.d_2<String>() {
            @Override
            public final void a(final String s) {
                c.b.b.f_2.a(s, "it");
                final Boolean loggedIn = ((CharSequence)s).length() > 0;
                setLoggedIn(loggedIn);
                accessToken.b(s);
            }
        }, (b.a.d.d_2)LoginErrorConsumer.INSTANCE);
        c.b.b.f_2.a(disposable, "userRepository.accessTok\u2026ntStackTrace()\n        })");
        b.a.h.a_2.a(disposables, disposable);
    }
}
