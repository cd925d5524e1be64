package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordLoginViewModelFactory implements Factory<PasswordLoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> passwordRepositoryProvider;

  public PasswordLoginViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  @Override
  public PasswordLoginViewModel get() {
    return newInstance(userRepositoryProvider, passwordRepositoryProvider);
  }

  public static PasswordLoginViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    return new PasswordLoginViewModel(
        userRepositoryProvider.get(), passwordRepositoryProvider.get());
  }

  public static PasswordLoginViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    return new PasswordLoginViewModelFactory(userRepositoryProvider, passwordRepositoryProvider);
  }
}
