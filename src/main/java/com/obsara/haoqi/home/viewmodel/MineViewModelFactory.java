/*
 * Builds a MineViewModel through Dagger's Factory interface from four providers: the user
 * repository, the community repository, the Rx schedulers and the push client. The constructor or
 * create stores them. Every get() forwards them to newInstance, which resolves each provider once
 * and invokes the view model's constructor with the results in that order. Only the four final
 * provider references are kept, so each call produces an independent view model.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineViewModelFactory implements Factory<MineViewModel> {
    /**
     * None of these providers is called while the factory is built; a null provider is noticed
     * only at get().
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CommunityRepository> communityRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    private final Provider<PushClient> pushClientProvider;

    public MineViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                Provider<CommunityRepository> communityRepositoryProvider,
                                Provider<AppRxSchedulers> schedulersProvider,
                                Provider<PushClient> pushClientProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.communityRepositoryProvider = communityRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.pushClientProvider = pushClientProvider;
    }

    @Override
    public MineViewModel get() {
        // Any reuse of repositories between view models comes from the providers' own scoping,
        // since this method caches nothing.
        return newInstance(userRepositoryProvider, communityRepositoryProvider, schedulersProvider, pushClientProvider);
    }

    public static MineViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                              Provider<CommunityRepository> communityRepositoryProvider,
                                              Provider<AppRxSchedulers> schedulersProvider,
                                              Provider<PushClient> pushClientProvider) {
        return new MineViewModelFactory(userRepositoryProvider, communityRepositoryProvider, schedulersProvider, pushClientProvider);
    }

    /**
     * Proxies {@link MineViewModel#MineViewModel(UserRepository, CommunityRepository, AppRxSchedulers, PushClient)}.
     */
    public static MineViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                            Provider<CommunityRepository> communityRepositoryProvider,
                                            Provider<AppRxSchedulers> schedulersProvider,
                                            Provider<PushClient> pushClientProvider) {
        // Providers are queried user, community, schedulers, push; an exception from one prevents
        // the later ones from being called.
        return new MineViewModel(userRepositoryProvider.get(),
                communityRepositoryProvider.get(),
                schedulersProvider.get(),
                pushClientProvider.get());
    }
}
