/*
 * Builds a MyCommentsViewModel through Dagger's Factory interface from providers for the user
 * repository, the community repository and the Rx schedulers. The constructor or create stores the
 * providers. Each get() resolves them through newInstance and passes the values to the view
 * model's constructor, so each call returns a new view model.
 */
package com.obsara.haoqi.home.viewmodel;

import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyCommentsViewModelFactory implements Factory<MyCommentsViewModel> {
    /**
     * Providers stay unresolved until a view model is requested, so building the factory does no
     * lookup.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CommunityRepository> communityRepositoryProvider;

    private final Provider<AppRxSchedulers> schedulersProvider;

    public MyCommentsViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                      Provider<CommunityRepository> communityRepositoryProvider,
                                      Provider<AppRxSchedulers> schedulersProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.communityRepositoryProvider = communityRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public MyCommentsViewModel get() {
        // Shares the static construction path so that get() and direct newInstance callers behave
        // identically.
        return newInstance(userRepositoryProvider, communityRepositoryProvider, schedulersProvider);
    }

    public static MyCommentsViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                                    Provider<CommunityRepository> communityRepositoryProvider,
                                                    Provider<AppRxSchedulers> schedulersProvider) {
        return new MyCommentsViewModelFactory(userRepositoryProvider, communityRepositoryProvider, schedulersProvider);
    }

    /**
     * Proxies {@link MyCommentsViewModel#MyCommentsViewModel(UserRepository, CommunityRepository, AppRxSchedulers)}.
     */
    public static MyCommentsViewModel newInstance(Provider<UserRepository> userRepositoryProvider,
                                                  Provider<CommunityRepository> communityRepositoryProvider,
                                                  Provider<AppRxSchedulers> schedulersProvider) {
        // Argument order fixes the lookup order as user, community, schedulers; a throwing
        // provider ends the call before the rest.
        return new MyCommentsViewModel(userRepositoryProvider.get(), communityRepositoryProvider.get(), schedulersProvider.get());
    }
}
