/*
 * Dagger factory for NameViewModel: it holds one provider per constructor argument, and each get
 * call builds a new NameViewModel from the values the providers return at that moment. create
 * wraps the providers in a factory, and newInstance does the construction for both paths.
 */
package com.obsara.haoqi.guide;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NameViewModel_Factory implements Factory<NameViewModel> {

    private final Provider<com.obsara.haoqi.repository.UserRepository> userRepositoryProvider;
    private final Provider<com.obsara.haoqi.paging.AppRxSchedulers> schedulersProvider;
    private final Provider<com.obsara.haoqi.push.PushClient> pushClientProvider;

    public NameViewModel_Factory(Provider<com.obsara.haoqi.repository.UserRepository> userRepositoryProvider,
            Provider<com.obsara.haoqi.paging.AppRxSchedulers> schedulersProvider,
            Provider<com.obsara.haoqi.push.PushClient> pushClientProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.pushClientProvider = pushClientProvider;
    }

    @Override
    public NameViewModel get() {
        // Passes the providers, not their values; newInstance calls get on each in constructor
        // order: repository, schedulers, push client.
        return newInstance(userRepositoryProvider, schedulersProvider, pushClientProvider);
    }

    public static NameViewModel newInstance(
            Provider<com.obsara.haoqi.repository.UserRepository> userRepositoryProvider,
            Provider<com.obsara.haoqi.paging.AppRxSchedulers> schedulersProvider,
            Provider<com.obsara.haoqi.push.PushClient> pushClientProvider) {
        return new NameViewModel(
                userRepositoryProvider.get(), schedulersProvider.get(), pushClientProvider.get());
    }

    public static NameViewModel_Factory create(
            Provider<com.obsara.haoqi.repository.UserRepository> userRepositoryProvider,
            Provider<com.obsara.haoqi.paging.AppRxSchedulers> schedulersProvider,
            Provider<com.obsara.haoqi.push.PushClient> pushClientProvider) {
        // Only stores the providers; nothing is resolved until get is called.
        return new NameViewModel_Factory(
                userRepositoryProvider, schedulersProvider, pushClientProvider);
    }
}
