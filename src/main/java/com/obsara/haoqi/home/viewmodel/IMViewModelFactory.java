package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IMViewModelFactory implements Factory<IMViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CommunityRepository> contentRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public IMViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                              Provider<CommunityRepository> contentRepositoryProvider,
                              Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public IMViewModel get() {
        return newInstance(userRepositoryProvider, contentRepositoryProvider, schedulersProvider);
    }

    public static IMViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                            Provider<CommunityRepository> contentRepositoryProvider,
                                            Provider<AppRxSchedulers> schedulersProvider) {
        return new IMViewModelFactory(userRepositoryProvider, contentRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link IMViewModel#IMViewModel(UserRepository, CommunityRepository, AppRxSchedulers)}.
     */
    public static IMViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                          Provider<CommunityRepository> contentRepositoryProvider,
                                          Provider<AppRxSchedulers> schedulersProvider) {
        return new IMViewModel(userRepositoryProvider.get(), contentRepositoryProvider.get(), schedulersProvider.get());
    }
}
