package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FAQViewModelFactory implements Factory<FAQViewModel> {
    private final Provider<CommunityRepository> contentRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public FAQViewModelFactory(Provider<CommunityRepository> contentRepositoryProvider,
                               Provider<AppRxSchedulers> schedulersProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public FAQViewModel get() {
        return newInstance(contentRepositoryProvider, schedulersProvider);
    }

    public static FAQViewModelFactory create(Provider<CommunityRepository> contentRepositoryProvider,
                                             Provider<AppRxSchedulers> schedulersProvider) {
        return new FAQViewModelFactory(contentRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link FAQViewModel#FAQViewModel(CommunityRepository, AppRxSchedulers)}.
     */
    public static FAQViewModel newInstance(Provider<CommunityRepository> contentRepositoryProvider,
                                           Provider<AppRxSchedulers> schedulersProvider) {
        return new FAQViewModel(contentRepositoryProvider.get(), schedulersProvider.get());
    }
}
