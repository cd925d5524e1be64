/*
 * Handles the final step of sign-up, where the user sets a password. On construction it reads the
 * guide users from the database into a field. signUp() later passes that field, together with the
 * phone, code, password and uid, to the repository's registerUser, and reports loading, success or
 * error through signUpResult. The result is built on the main scheduler, and a success carries the
 * "local_guide" flag.
 */
package com.obsara.haoqi.login.viewmodel;

import androidx.lifecycle.LiveData;
import android.os.Bundle;

import com.obsara.haoqi.api.response.LoginUser;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.guide.GuideUser;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;

import java.util.List;

public final class SetPasswordViewModel extends HaoQiViewModel {

    private final UserRepository repository;

    private final AppRxSchedulers schedulers;

    private final SingleLiveEvent<Resource<LoginUser>> signUpResult = new SingleLiveEvent<>();

    /**
     * Null until the guide-user query first delivers on the main scheduler. Each later delivery
     * replaces it, and signUp() reads whatever value is present when it is called.
     */
    private List<GuideUser> localUsers;

    public SetPasswordViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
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
                    // Stores the list as given; an empty list is kept as empty, not null.
                    public final void handleLocalUsers(List<GuideUser> it) {
                        localUsers = it;
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // On a query error localUsers keeps its previous value, which may still be
                        // null.
                        it.printStackTrace();
                    }
                });
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, subscription);
    }

    /**
     * There is no subscribeOn here, so the registration chain is subscribed on the calling thread.
     * Any thread switching comes from what registerUser returns.
     */
    public final void signUp(String phone, String code, String password, String uid) {
        this.signUpResult.setValue(Resource.Companion.loading(null));
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        // localUsers is read once, at call time. If signUp runs before the guide-user query has
        // delivered, null is passed.
        io.reactivex.disposables.Disposable subscription = this.repository.registerUser(phone, code, password, uid, this.localUsers)
                .observeOn(this.schedulers.getMain())
                .subscribe(new io.reactivex.functions.Consumer<LoginUser>() {
                    @Override
                    public final void accept(LoginUser user) {
                        SingleLiveEvent result = signUpResult;
                        Resource resource = Resource.Companion.success(user);
                        Bundle extra = resource.getExtra();
                        // The extra bundle carries the repository's guide-shown state under
                        // "local_guide", read when the success arrives.
                        extra.putBoolean("local_guide", repository.isGuideShown());
                        result.setValue(resource);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.printStackTrace();
                        // Any registration failure replaces the loading state with an error
                        // resource.
                        signUpResult.setValue(Resource.Companion.error(it, null));
                    }
                });
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, subscription);
    }

    public final LiveData<Resource<LoginUser>> getSignUpResult() {
        return this.signUpResult;
    }
}
