/*
 * Tracks whether a user is logged in and performs logout. The constructor subscribes to the
 * repository's access token on the database scheduler. Each token is posted to accessToken and
 * sets loggedIn to whether the token is non-empty. logout calls the repository, then unregisters
 * push and posts a success Resource to logoutResult, or posts the error instead. Both
 * subscriptions join the inherited disposables.
 */
package com.obsara.haoqi.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
    
    /**
     * Null until the first token arrives. logout treats null like true and proceeds.
     */
    private Boolean loggedIn;
    
    private final MutableLiveData<String> accessToken;
    private final MutableLiveData<Resource<Success>> logoutResult;
    
    public final void setLoggedIn(final Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
    
    public final Boolean getLoggedIn() {
        return this.loggedIn;
    }
    
    public final LiveData<String> getAccessToken() {
        return this.accessToken;
    }
    
    public final LiveData<Resource<Success>> getLogoutResult() {
        return this.logoutResult;
    }
    
    /**
     * Skips only when loggedIn is exactly false. With null or true the repository logout runs, so
     * it still runs before any token has arrived.
     */
    public final void logout() {
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.loggedIn, false)) {
            return;
        }
        final io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        final io.reactivex.disposables.Disposable disposable = this.userRepository.logout().subscribeOn(this.schedulers.getDatabase()).observeOn(this.schedulers.getMain()).subscribe(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // Push is unregistered only after the repository logout completes, and before
                // observers see the success.
                pushClient.unregister();
                // The success carries a Success(true) built here, because the completion callback
                // receives no value.
                logoutResult.setValue(Resource.Companion.success(new Success(true)));
            }
        }, (io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable throwable) {
                throwable.printStackTrace();
                // Errors are printed and posted. logoutResult is a plain MutableLiveData, so the
                // last outcome stays held for later observers.
                logoutResult.setValue(Resource.Companion.<Success>error(throwable, null));
            }
        });
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "userRepository.logout()\n\u2026rror(it, null)\n        })");
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }
    
    public LoginViewModel(final UserRepository userRepository, final AppRxSchedulers schedulers, final PushClient pushClient) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pushClient, "pushClient");
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.pushClient = pushClient;
        this.accessToken = new MutableLiveData<String>();
        this.logoutResult = new MutableLiveData<Resource<Success>>();
        final io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        final io.reactivex.disposables.Disposable disposable = this.userRepository.getRemoteAccessToken().subscribeOn(this.schedulers.getDatabase()).observeOn(this.schedulers.getMain()).subscribe((io.reactivex.functions.Consumer)new io.reactivex.functions.Consumer<String>() {
            @Override
            public final void accept(final String s) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(s, "it");
                // A token of "" gives loggedIn false. Any other string, such as "abc", gives true.
                final Boolean loggedIn = s.length() > 0;
                setLoggedIn(loggedIn);
                accessToken.setValue(s);
            }
        }, LoginErrorConsumer.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "userRepository.accessTok\u2026ntStackTrace()\n        })");
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }
}
