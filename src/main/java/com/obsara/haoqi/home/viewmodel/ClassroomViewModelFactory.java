package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassroomViewModelFactory implements Factory<ClassroomViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CourseRepository> lessonRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    private final Provider<PushClient> sessionStoreProvider;

    public ClassroomViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                     Provider<CourseRepository> lessonRepositoryProvider,
                                     Provider<AppRxSchedulers> schedulersProvider,
                                     Provider<PushClient> sessionStoreProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public ClassroomViewModel get() {
        return newInstance(userRepositoryProvider, lessonRepositoryProvider, schedulersProvider, sessionStoreProvider);
    }

    public static ClassroomViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                   Provider<CourseRepository> lessonRepositoryProvider,
                                                   Provider<AppRxSchedulers> schedulersProvider,
                                                   Provider<PushClient> sessionStoreProvider) {
        return new ClassroomViewModelFactory(userRepositoryProvider, lessonRepositoryProvider, schedulersProvider, sessionStoreProvider);
    }

    /**
     * Proxies {@link ClassroomViewModel#ClassroomViewModel(UserRepository, CourseRepository, AppRxSchedulers, PushClient)}.
     */
    public static ClassroomViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                                 Provider<CourseRepository> lessonRepositoryProvider,
                                                 Provider<AppRxSchedulers> schedulersProvider,
                                                 Provider<PushClient> sessionStoreProvider) {
        return new ClassroomViewModel(userRepositoryProvider.get(),
                lessonRepositoryProvider.get(),
                schedulersProvider.get(),
                sessionStoreProvider.get());
    }
}
