/*
 * Builds a CommentLessonViewModel through Dagger's Factory interface from providers for the user
 * repository, the course repository and the Rx schedulers. The providers are stored by the
 * constructor or by create. On each get() they are resolved by newInstance and passed to the view
 * model's constructor, so every call yields a fresh view model.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentLessonViewModelFactory implements Factory<CommentLessonViewModel> {
    /**
     * Held as a provider and called only inside newInstance, so building the factory resolves
     * nothing.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CourseRepository> courseRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public CommentLessonViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                         Provider<CourseRepository> courseRepositoryProvider,
                                         Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public CommentLessonViewModel get() {
        // Delegates to the static newInstance so that both paths build the view model the same
        // way.
        return newInstance(userRepositoryProvider, courseRepositoryProvider, schedulersProvider);
    }

    public static CommentLessonViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                       Provider<CourseRepository> courseRepositoryProvider,
                                                       Provider<AppRxSchedulers> schedulersProvider) {
        return new CommentLessonViewModelFactory(userRepositoryProvider, courseRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link CommentLessonViewModel#CommentLessonViewModel(UserRepository, CourseRepository, AppRxSchedulers)}.
     */
    public static CommentLessonViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                                     Provider<CourseRepository> courseRepositoryProvider,
                                                     Provider<AppRxSchedulers> schedulersProvider) {
        // Providers are resolved in argument order, user then course then schedulers; a failure in
        // one leaves the remaining ones untouched.
        return new CommentLessonViewModel(userRepositoryProvider.get(), courseRepositoryProvider.get(), schedulersProvider.get());
    }
}
