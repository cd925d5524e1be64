package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhoneLoginViewModelFactory implements Factory<PhoneLoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> passwordRepositoryProvider;

  public PhoneLoginViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  @Override
  public PhoneLoginViewModel get() {
    return newInstance(userRepositoryProvider, passwordRepositoryProvider);
  }

  public static PhoneLoginViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    return new PhoneLoginViewModel(
        userRepositoryProvider.get(), passwordRepositoryProvider.get());
  }

  public static PhoneLoginViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    return new PhoneLoginViewModelFactory(userRepositoryProvider, passwordRepositoryProvider);
  }
}
