/*
 * Builds a LessonCommentsViewModel through Dagger's Factory interface from providers for the user
 * repository, the course repository and the Rx schedulers. The providers are stored by the
 * constructor or by the static create. On each get() they are resolved inside newInstance and
 * passed to the view model's constructor, giving a new view model per call.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonCommentsViewModelFactory implements Factory<LessonCommentsViewModel> {
    /**
     * The three final providers are the factory's only state and are not called until get() runs.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CourseRepository> courseRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public LessonCommentsViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                          Provider<CourseRepository> courseRepositoryProvider,
                                          Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public LessonCommentsViewModel get() {
        // Delegates so that the construction path is shared with callers that use newInstance
        // directly.
        return newInstance(userRepositoryProvider, courseRepositoryProvider, schedulersProvider);
    }

    public static LessonCommentsViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                        Provider<CourseRepository> courseRepositoryProvider,
                                                        Provider<AppRxSchedulers> schedulersProvider) {
        return new LessonCommentsViewModelFactory(userRepositoryProvider, courseRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link LessonCommentsViewModel#LessonCommentsViewModel(UserRepository, CourseRepository, AppRxSchedulers)}.
     */
    public static LessonCommentsViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                                      Provider<CourseRepository> courseRepositoryProvider,
                                                      Provider<AppRxSchedulers> schedulersProvider) {
        // Providers are queried user, course, schedulers in that order; if one throws, the later
        // ones are skipped and nothing is returned.
        return new LessonCommentsViewModel(userRepositoryProvider.get(), courseRepositoryProvider.get(), schedulersProvider.get());
    }
}
