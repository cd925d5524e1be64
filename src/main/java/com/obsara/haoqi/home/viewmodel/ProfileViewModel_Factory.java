/*
 * Creates ProfileViewModel instances for Dagger from three providers: a user repository, the app's
 * Rx schedulers and a push client. The factory is built with create() or its constructor. Each
 * get() goes through newProfileViewModel to the static newInstance, which asks every provider for
 * its value and passes the three values to the view model constructor.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.UserRepository;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements dagger.internal.Factory {
    private final Provider<UserRepository> userRepository;

    private final Provider<AppRxSchedulers> schedulers;

    private final Provider<PushClient> pushClient;

    public ProfileViewModel_Factory(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers, Provider<PushClient> pushClient) {
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.pushClient = pushClient;
    }

    /**
     * Providers are resolved at call time, so whether dependencies are shared between view models
     * depends on their bindings, not on this factory.
     */
    public static ProfileViewModel newInstance(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers, Provider<PushClient> pushClient) {
        return new ProfileViewModel(userRepository.get(), schedulers.get(), pushClient.get());
    }

    public static ProfileViewModel_Factory create(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers, Provider<PushClient> pushClient) {
        return new ProfileViewModel_Factory(userRepository, schedulers, pushClient);
    }

    public ProfileViewModel newProfileViewModel() {
        return newInstance(userRepository, schedulers, pushClient);
    }

    @Override
    public Object get() {
        return newProfileViewModel();
    }
}
