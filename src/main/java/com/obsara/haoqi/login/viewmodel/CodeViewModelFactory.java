/*
 * Builds CodeViewModel instances for dependency injection from two injected providers, one for the
 * user repository and one for the Rx schedulers. Each call to get() or newInstance() reads both
 * providers again and returns a new view model, so no instance is cached here.
 */
package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;

public final class CodeViewModelFactory implements dagger.internal.Factory<CodeViewModel> {

    /**
     * Kept as providers rather than resolved values so that each view model built is given
     * whatever the provider yields at that moment.
     */
    private final javax.inject.Provider<UserRepository> repositoryProvider;
    private final javax.inject.Provider<AppRxSchedulers> schedulersProvider;

    public CodeViewModel get() {
        return newInstance(this.repositoryProvider, this.schedulersProvider);
    }


    /**
     * Unwraps both providers and constructs the view model; get() delegates here, so both paths
     * create objects the same way.
     */
    public static CodeViewModel newInstance(javax.inject.Provider<UserRepository> repository, javax.inject.Provider<AppRxSchedulers> schedulers) {
        return new CodeViewModel(repository.get(), schedulers.get());
    }

    public static CodeViewModelFactory create(javax.inject.Provider<UserRepository> repositoryProvider, javax.inject.Provider<AppRxSchedulers> schedulersProvider) {
        return new CodeViewModelFactory(repositoryProvider, schedulersProvider);
    }


    public CodeViewModelFactory(javax.inject.Provider<UserRepository> repositoryProvider, javax.inject.Provider<AppRxSchedulers> schedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }
}
