package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> passwordRepositoryProvider;

  private final Provider<PushClient> resourceProvider;

  public LoginViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider,
      Provider<PushClient> resourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(userRepositoryProvider, passwordRepositoryProvider, resourceProvider);
  }

  public static LoginViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider,
      Provider<PushClient> resourceProvider) {
    return new LoginViewModel(
        userRepositoryProvider.get(), passwordRepositoryProvider.get(), resourceProvider.get());
  }

  public static LoginViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider,
      Provider<PushClient> resourceProvider) {
    return new LoginViewModelFactory(
        userRepositoryProvider, passwordRepositoryProvider, resourceProvider);
  }
}
