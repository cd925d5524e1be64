/*
 * Builds a MyPresentsViewModel through Dagger's Factory interface from providers for the user
 * repository, a CourseOrderRepository named dealRepository, and the Rx schedulers. The constructor
 * or create stores the providers. Each get() resolves them through newInstance and constructs a
 * new view model. That constructor starts its access token subscription, so every call begins a
 * new load.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CourseOrderRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyPresentsViewModelFactory implements Factory<MyPresentsViewModel> {
    /**
     * Providers are kept unresolved, so creating the factory neither builds repositories nor
     * starts any request.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CourseOrderRepository> dealRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public MyPresentsViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                      Provider<CourseOrderRepository> dealRepositoryProvider,
                                      Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.dealRepositoryProvider = dealRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public MyPresentsViewModel get() {
        // Each call yields a separate view model with its own token subscription; this method adds
        // no caching.
        return newInstance(userRepositoryProvider, dealRepositoryProvider, schedulersProvider);
    }

    public static MyPresentsViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                    Provider<CourseOrderRepository> dealRepositoryProvider,
                                                    Provider<AppRxSchedulers> schedulersProvider) {
        return new MyPresentsViewModelFactory(userRepositoryProvider, dealRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link MyPresentsViewModel#MyPresentsViewModel(UserRepository, CourseOrderRepository, AppRxSchedulers)}.
     */
    public static MyPresentsViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                                  Provider<CourseOrderRepository> dealRepositoryProvider,
                                                  Provider<AppRxSchedulers> schedulersProvider) {
        // Lookups run user, dealRepository, schedulers in argument order; an exception from one
        // stops construction before the view model's subscription begins.
        return new MyPresentsViewModel(userRepositoryProvider.get(), dealRepositoryProvider.get(), schedulersProvider.get());
    }
}
