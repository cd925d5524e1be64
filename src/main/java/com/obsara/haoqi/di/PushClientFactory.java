/*
 * Supplies a PushClient for injection by passing AppModule a Context, UserDao, AppRxSchedulers and
 * SharedPreferences. Each of the four comes from its own Provider and is read only when a client
 * is asked for, not when the factory is built. get(), resolve() and the Provider overload of
 * providePushClient all resolve the four providers and end in the overload taking plain values,
 * which rejects a null client.
 */
package com.obsara.haoqi.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.db.UserDao;
import com.obsara.haoqi.paging.AppRxSchedulers;

import javax.inject.Provider;

public final class PushClientFactory implements Factory<PushClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserDao> daoProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public PushClientFactory(AppModule module, Provider<Context> contextProvider,
      Provider<UserDao> daoProvider, Provider<AppRxSchedulers> schedulersProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PushClient get() {
    // Each call reads all four providers again, in parameter order; whether that yields fresh
    // objects depends on how those providers are scoped.
    return providePushClient(module, contextProvider.get(), daoProvider.get(), schedulersProvider.get(), prefsProvider.get());
  }

  public static PushClient providePushClient(AppModule instance, Context context,
      UserDao dao, AppRxSchedulers appRxSchedulers, SharedPreferences preferences) {
    // A null from AppModule.providePushClient becomes a NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providePushClient(context, dao, appRxSchedulers, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PushClient providePushClient(AppModule instance, Provider<Context> contextProvider,
      Provider<UserDao> daoProvider, Provider<AppRxSchedulers> schedulersProvider,
      Provider<SharedPreferences> prefsProvider) {
    // Same four lookups as get(), for callers that hold the providers but no factory.
    return providePushClient(instance, contextProvider.get(), daoProvider.get(), schedulersProvider.get(), prefsProvider.get());
  }

  public static PushClientFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<UserDao> daoProvider, Provider<AppRxSchedulers> schedulersProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new PushClientFactory(module, contextProvider, daoProvider, schedulersProvider, prefsProvider);
  }

  public PushClient resolve() {
    return providePushClient(module, contextProvider, daoProvider, schedulersProvider, prefsProvider);
  }
}
