/*
 * Builds LoginViewModel objects for Dagger. create() wraps providers for a UserRepository,
 * AppRxSchedulers and PushClient, and each get() call forwards them to newInstance, which calls
 * every provider once and passes the three results to the LoginViewModel constructor in that
 * order.
 */
package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  private final Provider<PushClient> pushClientProvider;

  public LoginViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider,
      Provider<PushClient> pushClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.pushClientProvider = pushClientProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call yields a new LoginViewModel; whether the repository, schedulers and push client
    // are shared between calls depends only on how the supplied providers scope them.
    return newInstance(userRepositoryProvider, schedulersProvider, pushClientProvider);
  }

  /**
   * Static, so callers that already hold the providers can build a view model without creating a
   * factory.
   */
  public static LoginViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider,
      Provider<PushClient> pushClientProvider) {
    return new LoginViewModel(
        userRepositoryProvider.get(), schedulersProvider.get(), pushClientProvider.get());
  }

  public static LoginViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider,
      Provider<PushClient> pushClientProvider) {
    return new LoginViewModelFactory(
        userRepositoryProvider, schedulersProvider, pushClientProvider);
  }
}
