/*
 * Builds ForgetViewModel instances for dependency injection from a user-repository provider and a
 * scheduler provider. get() delegates to the static newInstance(), which resolves both providers
 * and constructs a new view model on every call; create() only wraps the two providers in a
 * factory.
 */
package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;

public final class ForgetViewModelFactory implements dagger.internal.Factory<ForgetViewModel> {

    private final javax.inject.Provider<UserRepository> repositoryProvider;
    private final javax.inject.Provider<AppRxSchedulers> schedulersProvider;

    /**
     * Returns a fresh ForgetViewModel on every call; nothing is cached between calls.
     */
    public ForgetViewModel get() {
        return newInstance(this.repositoryProvider, this.schedulersProvider);
    }

    public static ForgetViewModel newInstance(javax.inject.Provider<UserRepository> repository, javax.inject.Provider<AppRxSchedulers> schedulers) {
        // Each provider is read here, at construction time, so its current value goes into the new
        // instance.
        return new ForgetViewModel(repository.get(), schedulers.get());
    }



    public static ForgetViewModelFactory create(javax.inject.Provider<UserRepository> repositoryProvider, javax.inject.Provider<AppRxSchedulers> schedulersProvider) {
        return new ForgetViewModelFactory(repositoryProvider, schedulersProvider);
    }


    public ForgetViewModelFactory(javax.inject.Provider<UserRepository> repositoryProvider, javax.inject.Provider<AppRxSchedulers> schedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

}
