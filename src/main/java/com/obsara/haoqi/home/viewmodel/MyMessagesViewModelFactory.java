/*
 * Builds a MyMessagesViewModel through Dagger's Factory interface from providers for the user
 * repository, the community repository and the Rx schedulers. The providers are stored when the
 * factory is created. Each get() call resolves all three inside newInstance and constructs a fresh
 * view model from them.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyMessagesViewModelFactory implements Factory<MyMessagesViewModel> {
    /**
     * The three final providers are the only state, and none is called before get().
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CommunityRepository> communityRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public MyMessagesViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                      Provider<CommunityRepository> communityRepositoryProvider,
                                      Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.communityRepositoryProvider = communityRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public MyMessagesViewModel get() {
        // This method caches nothing, so any sharing of dependencies comes from how the providers
        // themselves are scoped.
        return newInstance(userRepositoryProvider, communityRepositoryProvider, schedulersProvider);
    }

    public static MyMessagesViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                    Provider<CommunityRepository> communityRepositoryProvider,
                                                    Provider<AppRxSchedulers> schedulersProvider) {
        return new MyMessagesViewModelFactory(userRepositoryProvider, communityRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link MyMessagesViewModel#MyMessagesViewModel(UserRepository, CommunityRepository, AppRxSchedulers)}.
     */
    public static MyMessagesViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                                  Provider<CommunityRepository> communityRepositoryProvider,
                                                  Provider<AppRxSchedulers> schedulersProvider) {
        // The providers are called user, community, schedulers in order; if one fails, the later
        // ones are never asked.
        return new MyMessagesViewModel(userRepositoryProvider.get(), communityRepositoryProvider.get(), schedulersProvider.get());
    }
}
