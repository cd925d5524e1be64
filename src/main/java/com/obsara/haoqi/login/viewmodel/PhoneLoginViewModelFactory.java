/*
 * Produces PhoneLoginViewModel objects for Dagger. create() holds providers for a UserRepository
 * and AppRxSchedulers, and get() routes them through newInstance, which calls each provider once
 * and feeds the repository and then the schedulers into the view model constructor.
 */
package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhoneLoginViewModelFactory implements Factory<PhoneLoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public PhoneLoginViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PhoneLoginViewModel get() {
    // No instance is kept, so each call returns a new view model built from the providers' current
    // results.
    return newInstance(userRepositoryProvider, schedulersProvider);
  }

  public static PhoneLoginViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new PhoneLoginViewModel(
        userRepositoryProvider.get(), schedulersProvider.get());
  }

  public static PhoneLoginViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new PhoneLoginViewModelFactory(userRepositoryProvider, schedulersProvider);
  }
}
