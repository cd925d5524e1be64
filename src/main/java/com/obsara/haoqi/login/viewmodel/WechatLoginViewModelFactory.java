package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WechatLoginViewModelFactory implements Factory<WechatLoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRxSchedulers> passwordRepositoryProvider;

  public WechatLoginViewModelFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  @Override
  public WechatLoginViewModel get() {
    return newInstance(userRepositoryProvider, passwordRepositoryProvider);
  }

  public static WechatLoginViewModel newInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    return new WechatLoginViewModel(
        userRepositoryProvider.get(), passwordRepositoryProvider.get());
  }

  public static WechatLoginViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRxSchedulers> passwordRepositoryProvider) {
    return new WechatLoginViewModelFactory(userRepositoryProvider, passwordRepositoryProvider);
  }
}
