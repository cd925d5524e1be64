/*
 * Builds a LessonViewModel through Dagger's Factory interface from providers for the user
 * repository, the course repository and the Rx schedulers. The providers are stored when the
 * factory is built. Each get() resolves them in newInstance and returns a new view model, so
 * repeated calls never hand back the same instance.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonViewModelFactory implements Factory<LessonViewModel> {
    /**
     * Providers are held rather than values, which defers every dependency lookup until a view
     * model is needed.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CourseRepository> courseRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public LessonViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                  Provider<CourseRepository> courseRepositoryProvider,
                                  Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public LessonViewModel get() {
        // Sharing of repositories across calls is decided by the providers' scoping; this method
        // adds no caching.
        return newInstance(userRepositoryProvider, courseRepositoryProvider, schedulersProvider);
    }

    public static LessonViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                Provider<CourseRepository> courseRepositoryProvider,
                                                Provider<AppRxSchedulers> schedulersProvider) {
        return new LessonViewModelFactory(userRepositoryProvider, courseRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link LessonViewModel#LessonViewModel(UserRepository, CourseRepository, AppRxSchedulers)}.
     */
    public static LessonViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                              Provider<CourseRepository> courseRepositoryProvider,
                                              Provider<AppRxSchedulers> schedulersProvider) {
        // Left-to-right evaluation calls the user, course and schedulers providers in turn; a
        // failure ends construction there.
        return new LessonViewModel(userRepositoryProvider.get(), courseRepositoryProvider.get(), schedulersProvider.get());
    }
}
