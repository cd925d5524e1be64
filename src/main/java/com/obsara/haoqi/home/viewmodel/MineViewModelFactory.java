package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineViewModelFactory implements Factory<MineViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CommunityRepository> contentRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    private final Provider<PushClient> sessionStoreProvider;

    public MineViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                Provider<CommunityRepository> contentRepositoryProvider,
                                Provider<AppRxSchedulers> schedulersProvider,
                                Provider<PushClient> sessionStoreProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public MineViewModel get() {
        return newInstance(userRepositoryProvider, contentRepositoryProvider, schedulersProvider, sessionStoreProvider);
    }

    public static MineViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                              Provider<CommunityRepository> contentRepositoryProvider,
                                              Provider<AppRxSchedulers> schedulersProvider,
                                              Provider<PushClient> sessionStoreProvider) {
        return new MineViewModelFactory(userRepositoryProvider, contentRepositoryProvider, schedulersProvider, sessionStoreProvider);
    }

    /**
     * Proxies {@link MineViewModel#MineViewModel(UserRepository, CommunityRepository, AppRxSchedulers, PushClient)}.
     */
    public static MineViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                            Provider<CommunityRepository> contentRepositoryProvider,
                                            Provider<AppRxSchedulers> schedulersProvider,
                                            Provider<PushClient> sessionStoreProvider) {
        return new MineViewModel(userRepositoryProvider.get(),
                contentRepositoryProvider.get(),
                schedulersProvider.get(),
                sessionStoreProvider.get());
    }
}
