/*
 * Holds the state for a phone-and-password sign-in screen. On construction it subscribes to the
 * stored users and publishes the first user's phone number so the screen can prefill it. login()
 * reads the locally stored guide users, passes them to the repository's password login on the
 * network scheduler, and reports loading, success or error through loginResult on the main
 * scheduler. Both subscriptions are added to the shared disposables from HaoQiViewModel.
 */
package com.obsara.haoqi.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.os.Bundle;

import com.obsara.haoqi.api.response.LoginUser;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.guide.GuideUser;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;
import com.obsara.haoqi.vo.User;

import java.util.List;

public final class PasswordLoginViewModel extends HaoQiViewModel {

    private final UserRepository userRepository;

    private final AppRxSchedulers schedulers;

    /**
     * Carries login progress: loading is set at the start of login(), followed by success or
     * error.
     */
    private final SingleLiveEvent<Resource<LoginUser>> loginResult = new SingleLiveEvent<>();

    /**
     * Stays empty if there are no stored users or the user query fails.
     */
    private final MutableLiveData<String> phoneData = new MutableLiveData<>();

    public PasswordLoginViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
        super();
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        // The database read runs on the database scheduler, and results are handled on the main
        // scheduler so that setValue is called on the main thread.
        io.reactivex.disposables.Disposable subscription = userRepository.getMergedUsers()
                .subscribeOn(schedulers.getDatabase())
                .observeOn(schedulers.getMain())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        this.showLastPhone((List) o);
                    }

                    // Takes only the first user's phone; an empty list leaves phoneData unchanged.
                    public final void showLastPhone(List<User> users) {
                        if (!users.isEmpty()) {
                            phoneData.setValue(users.get(0).getPhone());
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // A failed user query is only logged; phoneData keeps its previous value,
                        // if any.
                        it.printStackTrace();
                    }
                });
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, subscription);
    }

    /**
     * Marks the result as loading, reads the guide users, runs the password login with those
     * users, then publishes the outcome. The phone and password are captured by the flatMap
     * function.
     */
    public final void login(final String phone, final String password) {
        this.loginResult.setValue(Resource.Companion.loading(null));
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        // The guide users are read on the database scheduler; observeOn(network) then moves the
        // flatMap, and with it the login request, onto the network scheduler.
        io.reactivex.disposables.Disposable subscription = this.userRepository.getGuideUsers()
                .subscribeOn(this.schedulers.getDatabase())
                .observeOn(this.schedulers.getNetwork())
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object value) {
                        return this.loginWithLocalUsers((List) value);
                    }

                    // Every guide-user list that reaches flatMap starts its own loginWithPassword
                    // call using the captured phone and password.
                    public final io.reactivex.Flowable<LoginUser> loginWithLocalUsers(List<GuideUser> localUsers) {
                        return userRepository.loginWithPassword(phone, password, localUsers);
                    }
                })
                .observeOn(this.schedulers.getMain())
                .subscribe(new io.reactivex.functions.Consumer<LoginUser>() {
                    @Override
                    public final void accept(LoginUser user) {
                        SingleLiveEvent result = loginResult;
                        Resource resource = Resource.Companion.success(user);
                        Bundle extra = resource.getExtra();
                        // The success resource carries a "local_guide" flag, read from the
                        // repository when the result arrives, for observers to check.
                        extra.putBoolean("local_guide", userRepository.isGuideShown());
                        result.setValue(resource);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.printStackTrace();
                        // Any error from the guide-user read or from the login ends the chain as
                        // an error resource, so observers stop seeing the loading state.
                        loginResult.setValue(Resource.Companion.error(it, null));
                    }
                });
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, subscription);
    }

    public final LiveData<Resource<LoginUser>> getLoginResult() {
        return this.loginResult;
    }

    public final LiveData<String> getPhoneData() {
        return this.phoneData;
    }
}
