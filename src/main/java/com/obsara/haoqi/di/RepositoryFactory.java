package com.obsara.haoqi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.paging.AppRxSchedulers;

public final class RepositoryFactory implements Factory<AppRxSchedulers> {
  private final AppModule module;

  public RepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppRxSchedulers get() {
    return provideDataRepository(module);
  }

  public static AppRxSchedulers provideDataRepository(AppModule instance) {
    AppRxSchedulers proxyInstance = instance.provideDataRepository();
    return Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryFactory create(AppModule module) {
    return new RepositoryFactory(module);
  }

  public static AppRxSchedulers proxyProvideDataRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public AppRxSchedulers resolve() {
    return provideDataRepository(module);
  }
}
