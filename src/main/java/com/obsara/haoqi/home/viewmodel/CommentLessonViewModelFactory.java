package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentLessonViewModelFactory implements Factory<CommentLessonViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CourseRepository> lessonRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public CommentLessonViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                         Provider<CourseRepository> lessonRepositoryProvider,
                                         Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public CommentLessonViewModel get() {
        return newInstance(userRepositoryProvider, lessonRepositoryProvider, schedulersProvider);
    }

    public static CommentLessonViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                       Provider<CourseRepository> lessonRepositoryProvider,
                                                       Provider<AppRxSchedulers> schedulersProvider) {
        return new CommentLessonViewModelFactory(userRepositoryProvider, lessonRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link CommentLessonViewModel#CommentLessonViewModel(UserRepository, CourseRepository, AppRxSchedulers)}.
     */
    public static CommentLessonViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                                     Provider<CourseRepository> lessonRepositoryProvider,
                                                     Provider<AppRxSchedulers> schedulersProvider) {
        return new CommentLessonViewModel(userRepositoryProvider.get(), lessonRepositoryProvider.get(), schedulersProvider.get());
    }
}
