/*
 * Builds an IMViewModel through Dagger's Factory interface from providers for the user repository,
 * the community repository and the Rx schedulers. The constructor or create stores the providers.
 * Each get() resolves all three through newInstance and returns a new view model, so instances are
 * never reused by the factory itself.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IMViewModelFactory implements Factory<IMViewModel> {
    /**
     * Kept unresolved so that building the factory triggers no dependency lookup.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CommunityRepository> communityRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public IMViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                              Provider<CommunityRepository> communityRepositoryProvider,
                              Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.communityRepositoryProvider = communityRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public IMViewModel get() {
        // Routes through newInstance so that get() and direct static calls build the view model
        // the same way.
        return newInstance(userRepositoryProvider, communityRepositoryProvider, schedulersProvider);
    }

    public static IMViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                            Provider<CommunityRepository> communityRepositoryProvider,
                                            Provider<AppRxSchedulers> schedulersProvider) {
        return new IMViewModelFactory(userRepositoryProvider, communityRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link IMViewModel#IMViewModel(UserRepository, CommunityRepository, AppRxSchedulers)}.
     */
    public static IMViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                          Provider<CommunityRepository> communityRepositoryProvider,
                                          Provider<AppRxSchedulers> schedulersProvider) {
        // Resolution order follows the argument order, user then community then schedulers; an
        // exception stops the remaining lookups.
        return new IMViewModel(userRepositoryProvider.get(), communityRepositoryProvider.get(), schedulersProvider.get());
    }
}
