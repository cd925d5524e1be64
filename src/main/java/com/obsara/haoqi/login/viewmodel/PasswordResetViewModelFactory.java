/*
 * Supplies PasswordResetViewModel objects to Dagger. create() keeps providers for a UserRepository
 * and AppRxSchedulers, and get() delegates to newInstance, which resolves each provider once and
 * passes the repository first and the schedulers second to the view model constructor.
 */
package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordResetViewModelFactory implements Factory<PasswordResetViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public PasswordResetViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PasswordResetViewModel get() {
    // Every get() call constructs a new view model; sharing of its dependencies is decided by the
    // providers, not by this factory.
    return newInstance(userRepositoryProvider, schedulersProvider);
  }

  public static PasswordResetViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new PasswordResetViewModel(
        userRepositoryProvider.get(), schedulersProvider.get());
  }

  public static PasswordResetViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new PasswordResetViewModelFactory(userRepositoryProvider, schedulersProvider);
  }
}
