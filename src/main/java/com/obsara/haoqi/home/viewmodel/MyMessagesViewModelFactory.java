package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyMessagesViewModelFactory implements Factory<MyMessagesViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CommunityRepository> contentRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public MyMessagesViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                      Provider<CommunityRepository> contentRepositoryProvider,
                                      Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public MyMessagesViewModel get() {
        return newInstance(userRepositoryProvider, contentRepositoryProvider, schedulersProvider);
    }

    public static MyMessagesViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                    Provider<CommunityRepository> contentRepositoryProvider,
                                                    Provider<AppRxSchedulers> schedulersProvider) {
        return new MyMessagesViewModelFactory(userRepositoryProvider, contentRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link MyMessagesViewModel#MyMessagesViewModel(UserRepository, CommunityRepository, AppRxSchedulers)}.
     */
    public static MyMessagesViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                                  Provider<CommunityRepository> contentRepositoryProvider,
                                                  Provider<AppRxSchedulers> schedulersProvider) {
        return new MyMessagesViewModel(userRepositoryProvider.get(), contentRepositoryProvider.get(), schedulersProvider.get());
    }
}
