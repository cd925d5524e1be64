/*
 * Supplies PasswordLoginViewModel objects to Dagger. create() stores providers for a
 * UserRepository and AppRxSchedulers, and get() hands them to newInstance, which calls each
 * provider once and passes the repository, then the schedulers, to the view model constructor.
 */
package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordLoginViewModelFactory implements Factory<PasswordLoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public PasswordLoginViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PasswordLoginViewModel get() {
    // Nothing is cached here, so every get() builds a fresh view model from whatever the providers
    // return at that moment.
    return newInstance(userRepositoryProvider, schedulersProvider);
  }

  public static PasswordLoginViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new PasswordLoginViewModel(
        userRepositoryProvider.get(), schedulersProvider.get());
  }

  public static PasswordLoginViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new PasswordLoginViewModelFactory(userRepositoryProvider, schedulersProvider);
  }
}
