package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordResetViewModelFactory implements Factory<PasswordResetViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> passwordRepositoryProvider;

  public PasswordResetViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  @Override
  public PasswordResetViewModel get() {
    return newInstance(userRepositoryProvider, passwordRepositoryProvider);
  }

  public static PasswordResetViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    return new PasswordResetViewModel(
        userRepositoryProvider.get(), passwordRepositoryProvider.get());
  }

  public static PasswordResetViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    return new PasswordResetViewModelFactory(userRepositoryProvider, passwordRepositoryProvider);
  }
}
