/*
 * Produces SetPasswordViewModel objects for Dagger. create() stores providers for a UserRepository
 * and AppRxSchedulers, and get() passes them to newInstance, which resolves each provider once and
 * gives the repository, then the schedulers, to the view model constructor.
 */
package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetPasswordViewModelFactory implements Factory<SetPasswordViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public SetPasswordViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    // Each invocation creates a separate view model; whether its repository and schedulers are
    // shared depends on the providers' scoping.
    return newInstance(userRepositoryProvider, schedulersProvider);
  }

  public static SetPasswordViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new SetPasswordViewModel(
        userRepositoryProvider.get(), schedulersProvider.get());
  }

  public static SetPasswordViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new SetPasswordViewModelFactory(userRepositoryProvider, schedulersProvider);
  }
}
