package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CourseRepository> lessonRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    private final Provider<PushClient> sessionStoreProvider;

    public HomeViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                Provider<CourseRepository> lessonRepositoryProvider,
                                Provider<AppRxSchedulers> schedulersProvider,
                                Provider<PushClient> sessionStoreProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public HomeViewModel get() {
        return newInstance(userRepositoryProvider, lessonRepositoryProvider, schedulersProvider, sessionStoreProvider);
    }

    public static HomeViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                              Provider<CourseRepository> lessonRepositoryProvider,
                                              Provider<AppRxSchedulers> schedulersProvider,
                                              Provider<PushClient> sessionStoreProvider) {
        return new HomeViewModelFactory(userRepositoryProvider, lessonRepositoryProvider, schedulersProvider, sessionStoreProvider);
    }

    /**
     * Proxies {@link HomeViewModel#HomeViewModel(UserRepository, CourseRepository, AppRxSchedulers, PushClient)}.
     */
    public static HomeViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                            Provider<CourseRepository> lessonRepositoryProvider,
                                            Provider<AppRxSchedulers> schedulersProvider,
                                            Provider<PushClient> sessionStoreProvider) {
        return new HomeViewModel(userRepositoryProvider.get(),
                lessonRepositoryProvider.get(),
                schedulersProvider.get(),
                sessionStoreProvider.get());
    }
}
