/*
 * Builds an FAQViewModel through Dagger's Factory interface from a community repository provider
 * and a schedulers provider. The providers are stored first. Each get() resolves both providers
 * and returns a new view model.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FAQViewModelFactory implements Factory<FAQViewModel> {
    /**
     * Kept as a provider, so the repository is fetched only when get() runs.
     */
    private final Provider<CommunityRepository> communityRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public FAQViewModelFactory(Provider<CommunityRepository> communityRepositoryProvider,
                               Provider<AppRxSchedulers> schedulersProvider) {
        this.communityRepositoryProvider = communityRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public FAQViewModel get() {
        return newInstance(communityRepositoryProvider, schedulersProvider);
    }

    public static FAQViewModelFactory create(Provider<CommunityRepository> communityRepositoryProvider,
                                             Provider<AppRxSchedulers> schedulersProvider) {
        return new FAQViewModelFactory(communityRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link FAQViewModel#FAQViewModel(CommunityRepository, AppRxSchedulers)}.
     */
    public static FAQViewModel newInstance(Provider<CommunityRepository> communityRepositoryProvider,
                                           Provider<AppRxSchedulers> schedulersProvider) {
        // The community repository is resolved before the schedulers; a failure from the first
        // leaves the second unasked.
        return new FAQViewModel(communityRepositoryProvider.get(), schedulersProvider.get());
    }
}
