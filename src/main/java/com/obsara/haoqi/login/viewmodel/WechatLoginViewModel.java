/*
 * Handles sign-in with a WeChat result. The constructor caches the locally stored guide users.
 * loginWithWechat() checks on the network scheduler whether the result's uid is known. A known uid
 * logs in with the cached users, and the outcome is published through loginResult. An unknown uid
 * is published through wxUid so another screen can continue with registration, and no login result
 * is produced.
 */
package com.obsara.haoqi.login.viewmodel;

import androidx.lifecycle.LiveData;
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

    /**
     * Filled by the constructor's database subscription on the main scheduler. It is null until
     * that first delivery and is read when a login goes ahead.
     */
    private List<GuideUser> localUsers;

    /**
     * Receives the uid only when the account does not exist yet, as the trigger for registration.
     */
    private final SingleLiveEvent<String> wxUid = new SingleLiveEvent<>();

    private final SingleLiveEvent<Resource<LoginUser>> loginResult = new SingleLiveEvent<>();

    public WechatLoginViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
        super();
        this.repository = userRepository;
        this.schedulers = schedulers;
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        io.reactivex.disposables.Disposable subscription = this.repository.getGuideUsers()
                .subscribeOn(this.schedulers.getDatabase())
                .observeOn(this.schedulers.getMain())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        this.handleLocalUsers((List) o);
                    }

                    // Each delivery replaces the cached list, so a login uses the most recent
                    // list.
                    public final void handleLocalUsers(List<GuideUser> it) {
                        localUsers = it;
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.printStackTrace();
                    }
                });
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, subscription);
    }

    public final void loginWithWechat(final ShareResult user) {
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        // The existence check and the flatMap that follows run on the network scheduler, and
        // observeOn(main) later moves delivery back to the main thread.
        io.reactivex.disposables.Disposable subscription = this.repository.checkUnionIdExists(user.uid)
                .subscribeOn(this.schedulers.getNetwork())
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object value) {
                        return this.loginIfExists((IsExist) value);
                    }

                    public final io.reactivex.Flowable<LoginUser> loginIfExists(IsExist exists) {
                        io.reactivex.Flowable<LoginUser> flow;
                        if (exists.isExists()) {
                            // Both the uid and the cached localUsers are read here, when the
                            // existence answer arrives, not when loginWithWechat() is called.
                            flow = repository.loginWithUid(user.uid, localUsers);
                        } else {
                            // Unknown account: pass the uid on for registration and emit nothing
                            wxUid.postValue(user.uid);
                            // An empty Flowable completes without emitting, so neither consumer
                            // below runs and loginResult keeps its previous value.
                            flow = io.reactivex.Flowable.empty();
                        }
                        return flow;
                    }
                })
                .observeOn(this.schedulers.getMain())
                .subscribe(new io.reactivex.functions.Consumer<LoginUser>() {
                    @Override
                    public final void accept(LoginUser loginUser) {
                        SingleLiveEvent result = loginResult;
                        Resource resource = Resource.Companion.success(loginUser);
                        Bundle extra = resource.getExtra();
                        // The "local_guide" flag is read from the repository when the login
                        // succeeds.
                        extra.putBoolean("local_guide", repository.isGuideShown());
                        result.setValue(resource);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.printStackTrace();
                        // Failures from either the existence check or the uid login become an
                        // error resource.
                        loginResult.setValue(Resource.Companion.error(it, null));
                    }
                });
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, subscription);
    }

    public final LiveData<String> getWxUid() {
        return this.wxUid;
    }

    public final LiveData<Resource<LoginUser>> getLoginResult() {
        return this.loginResult;
    }
}
