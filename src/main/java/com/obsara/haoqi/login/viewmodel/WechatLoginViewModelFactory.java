/*
 * Supplies WechatLoginViewModel objects to Dagger. create() wraps providers for a UserRepository
 * and AppRxSchedulers, and get() forwards them to newInstance, which calls each provider once and
 * passes the repository followed by the schedulers to the view model constructor.
 */
package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WechatLoginViewModelFactory implements Factory<WechatLoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public WechatLoginViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public WechatLoginViewModel get() {
    // The factory keeps no instance, so repeated calls return distinct view models built from the
    // providers' current output.
    return newInstance(userRepositoryProvider, schedulersProvider);
  }

  public static WechatLoginViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new WechatLoginViewModel(
        userRepositoryProvider.get(), schedulersProvider.get());
  }

  public static WechatLoginViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new WechatLoginViewModelFactory(userRepositoryProvider, schedulersProvider);
  }
}
