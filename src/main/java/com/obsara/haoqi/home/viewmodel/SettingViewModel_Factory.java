/*
 * Creates SettingViewModel instances for Dagger from four providers: user repository, Rx
 * schedulers, shared preferences and push client. get() delegates to newSettingViewModel, which
 * hands the stored providers to the static newInstance. There each provider is asked for its
 * value, and the results go to the constructor in that fixed order.
 */
package com.obsara.haoqi.home.viewmodel;

import android.content.SharedPreferences;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.UserRepository;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements dagger.internal.Factory {
    private final Provider<UserRepository> userRepository;

    private final Provider<AppRxSchedulers> schedulers;

    private final Provider<SharedPreferences> sharedPreferences;

    private final Provider<PushClient> pushClient;

    public SettingViewModel_Factory(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers, Provider<SharedPreferences> sharedPreferences, Provider<PushClient> pushClient) {
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.sharedPreferences = sharedPreferences;
        this.pushClient = pushClient;
    }

    /**
     * The argument order must match the SettingViewModel constructor: repository, schedulers,
     * preferences, push client.
     */
    public static SettingViewModel newInstance(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers, Provider<SharedPreferences> sharedPreferences, Provider<PushClient> pushClient) {
        return new SettingViewModel(userRepository.get(), schedulers.get(), sharedPreferences.get(), pushClient.get());
    }

    public static SettingViewModel_Factory create(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers, Provider<SharedPreferences> sharedPreferences, Provider<PushClient> pushClient) {
        return new SettingViewModel_Factory(userRepository, schedulers, sharedPreferences, pushClient);
    }

    public SettingViewModel newSettingViewModel() {
        return newInstance(userRepository, schedulers, sharedPreferences, pushClient);
    }

    /**
     * Each call builds a new view model and nothing here caches it, so any reuse has to come from
     * how the caller scopes this factory.
     */
    @Override
    public Object get() {
        return newSettingViewModel();
    }
}
