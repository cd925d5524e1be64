/*
 * Builds a ClassroomViewModel through Dagger's Factory interface from four providers: the user
 * repository, the course repository, the Rx schedulers and the push client. The constructor, or
 * the static create method, stores the providers. Each get() call passes them to newInstance.
 * newInstance takes one value from each provider and hands the four values to the view model's
 * constructor in a fixed order. The only state kept is the four final provider references, so the
 * factory can be called any number of times and builds a new view model on each call.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassroomViewModelFactory implements Factory<ClassroomViewModel> {
    /**
     * Providers are stored without being resolved, so no dependency is fetched here; a null
     * provider only fails once get() calls it.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CourseRepository> courseRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    private final Provider<PushClient> pushClientProvider;

    public ClassroomViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                     Provider<CourseRepository> courseRepositoryProvider,
                                     Provider<AppRxSchedulers> schedulersProvider,
                                     Provider<PushClient> pushClientProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.pushClientProvider = pushClientProvider;
    }

    @Override
    public ClassroomViewModel get() {
        // Sharing of repositories between calls is left to each provider's own scoping; this
        // method adds none.
        return newInstance(userRepositoryProvider, courseRepositoryProvider, schedulersProvider, pushClientProvider);
    }

    public static ClassroomViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                   Provider<CourseRepository> courseRepositoryProvider,
                                                   Provider<AppRxSchedulers> schedulersProvider,
                                                   Provider<PushClient> pushClientProvider) {
        return new ClassroomViewModelFactory(userRepositoryProvider, courseRepositoryProvider, schedulersProvider, pushClientProvider);
    }

    /**
     * Proxies {@link ClassroomViewModel#ClassroomViewModel(UserRepository, CourseRepository, AppRxSchedulers, PushClient)}.
     */
    public static ClassroomViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                                 Provider<CourseRepository> courseRepositoryProvider,
                                                 Provider<AppRxSchedulers> schedulersProvider,
                                                 Provider<PushClient> pushClientProvider) {
        // Java evaluates arguments left to right, so the providers are queried user, course,
        // schedulers, push; if one throws, the later ones are not asked and no view model is
        // built.
        return new ClassroomViewModel(userRepositoryProvider.get(),
                courseRepositoryProvider.get(),
                schedulersProvider.get(),
                pushClientProvider.get());
    }
}
