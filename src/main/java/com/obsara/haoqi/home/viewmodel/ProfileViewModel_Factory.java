package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.UserRepository;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements dagger.internal.Factory {
    private final Provider<UserRepository> userRepository;

    private final Provider<AppRxSchedulers> schedulers;

    private final Provider<PushClient> profileRepository;

    public ProfileViewModel_Factory(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers, Provider<PushClient> profileRepository) {
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.profileRepository = profileRepository;
    }

    public static ProfileViewModel newInstance(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers, Provider<PushClient> profileRepository) {
        return new ProfileViewModel(userRepository.get(), schedulers.get(), profileRepository.get());
    }

    public static ProfileViewModel_Factory create(Provider<UserRepository> userRepository, Provider<AppRxSchedulers> schedulers, Provider<PushClient> profileRepository) {
        return new ProfileViewModel_Factory(userRepository, schedulers, profileRepository);
    }

    public ProfileViewModel newProfileViewModel() {
        return newInstance(userRepository, schedulers, profileRepository);
    }

    @Override
    public Object get() {
        return newProfileViewModel();
    }
}
