package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetPasswordViewModelFactory implements Factory<SetPasswordViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> passwordRepositoryProvider;

  public SetPasswordViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    return newInstance(userRepositoryProvider, passwordRepositoryProvider);
  }

  public static SetPasswordViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    return new SetPasswordViewModel(
        userRepositoryProvider.get(), passwordRepositoryProvider.get());
  }

  public static SetPasswordViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    return new SetPasswordViewModelFactory(userRepositoryProvider, passwordRepositoryProvider);
  }
}
