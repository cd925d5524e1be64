/*
 * Builds a CourseDetailsViewModel through Dagger's Factory interface from providers for the user
 * repository, the course repository and the Rx schedulers. The constructor or create stores them.
 * Each get() hands them to newInstance, which resolves all three and constructs a new view model,
 * so no instance is reused across calls.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseDetailsViewModelFactory implements Factory<CourseDetailsViewModel> {
    /**
     * The three providers are final and kept unresolved until a view model is requested.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CourseRepository> courseRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public CourseDetailsViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                         Provider<CourseRepository> courseRepositoryProvider,
                                         Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public CourseDetailsViewModel get() {
        // Forwards the stored providers so construction logic lives in one static place.
        return newInstance(userRepositoryProvider, courseRepositoryProvider, schedulersProvider);
    }

    public static CourseDetailsViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                       Provider<CourseRepository> courseRepositoryProvider,
                                                       Provider<AppRxSchedulers> schedulersProvider) {
        return new CourseDetailsViewModelFactory(userRepositoryProvider, courseRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link CourseDetailsViewModel#CourseDetailsViewModel(UserRepository, CourseRepository, AppRxSchedulers)}.
     */
    public static CourseDetailsViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                                     Provider<CourseRepository> courseRepositoryProvider,
                                                     Provider<AppRxSchedulers> schedulersProvider) {
        // Arguments are evaluated left to right, so the providers are called user, course,
        // schedulers; an exception from any of them stops construction at that point.
        return new CourseDetailsViewModel(userRepositoryProvider.get(), courseRepositoryProvider.get(), schedulersProvider.get());
    }
}
