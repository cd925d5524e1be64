/*
 * Works out where the launcher goes next. As soon as it is constructed, it starts a login check on
 * the database scheduler and delivers the result on the main scheduler. That result is combined
 * with the repository's guide flag into one LauncherState, which is emitted through a
 * SingleLiveEvent. Failures go to LauncherErrorHandler instead.
 */
package com.obsara.haoqi.launcher;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;

public final class LauncherViewModel extends HaoQiViewModel {

    private final SingleLiveEvent<LauncherState> state;

    private final UserRepository userRepository;

    private final AppRxSchedulers schedulers;

    public final LiveData<LauncherState> getState() {
        return this.state;
    }

    /**
     * These static accessors expose the private event and repository to code outside the instance.
     */
    public static final SingleLiveEvent getStateEvent(LauncherViewModel model) {
        return model.state;
    }

    public static final UserRepository getUserRepository(LauncherViewModel model) {
        return model.userRepository;
    }

    public LauncherViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
        super();
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.state = new SingleLiveEvent();
        CompositeDisposable disposables = this.getDisposables();
        // The subscription starts inside the constructor, so every new instance runs its own login
        // check whether or not anything observes the state yet.
        Disposable disposable = userRepository.isLoggedIn()
                .subscribeOn(schedulers.getDatabase())
                .observeOn(schedulers.getMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean login) {
                        // isGuideShown is read here on the main scheduler when the login result
                        // arrives, not when the view model is built.
                        state.setValue(new LauncherState(userRepository.isGuideShown(), login));

                    }
                }, LauncherErrorHandler.INSTANCE);
        // adds the subscription to the view model's disposables
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
    }
}
