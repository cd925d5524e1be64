/*
 * Creates LauncherViewModel instances for Dagger from a user repository provider and an Rx
 * schedulers provider. get() resolves both through newInstance and calls the constructor.
 */
package com.obsara.haoqi.launcher;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;

import javax.inject.Provider;

public final class LauncherViewModel_Factory implements dagger.internal.Factory {
    private final Provider<UserRepository> userRepository;

    private final Provider<AppRxSchedulers> schedulers;

    public LauncherViewModel_Factory(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers) {
        this.userRepository = userRepository;
        this.schedulers = schedulers;
    }

    public static LauncherViewModel newInstance(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers) {
        return new LauncherViewModel(userRepository.get(), schedulers.get());
    }

    public static LauncherViewModel_Factory create(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers) {
        return new LauncherViewModel_Factory(userRepository, schedulers);
    }

    public LauncherViewModel newLauncherViewModel() {
        return newInstance(userRepository, schedulers);
    }

    /**
     * Every call constructs a new view model, and because that constructor subscribes at once,
     * each call also starts a new login check.
     */
    @Override
    public Object get() {
        return newLauncherViewModel();
    }
}
