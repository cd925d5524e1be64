package com.obsara.haoqi.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.db.UserDao;
import com.obsara.haoqi.paging.AppRxSchedulers;

import javax.inject.Provider;

public final class AccountManagerFactory implements Factory<PushClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserDao> daoProvider;

  private final Provider<AppRxSchedulers> repoProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public AccountManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<UserDao> daoProvider, Provider<AppRxSchedulers> repoProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.repoProvider = repoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PushClient get() {
    return provideAccountManager(module, contextProvider.get(), daoProvider.get(), repoProvider.get(), prefsProvider.get());
  }

  public static PushClient provideAccountManager(AppModule instance, Context context,
      UserDao dao, AppRxSchedulers appRxSchedulers, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideAccountManager(context, dao, appRxSchedulers, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PushClient provideAccountManager(AppModule instance, Provider<Context> contextProvider,
      Provider<UserDao> daoProvider, Provider<AppRxSchedulers> repoProvider,
      Provider<SharedPreferences> prefsProvider) {
    return provideAccountManager(instance, contextProvider.get(), daoProvider.get(), repoProvider.get(), prefsProvider.get());
  }

  public static AccountManagerFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<UserDao> daoProvider, Provider<AppRxSchedulers> repoProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new AccountManagerFactory(module, contextProvider, daoProvider, repoProvider, prefsProvider);
  }

  public PushClient resolve() {
    return provideAccountManager(module, contextProvider, daoProvider, repoProvider, prefsProvider);
  }
}
