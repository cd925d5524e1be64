package com.obsara.haoqi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.api.ApiService;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<String> stringProvider;

  public ApiServiceFactory(AppModule module, Provider<String> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, stringProvider.get());
  }

  public static ApiService provideApiService(AppModule instance, String baseUrl) {
    return Preconditions.checkNotNull(instance.provideApiService(baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiService provideApiService(AppModule instance, Provider<String> stringProvider) {
    return provideApiService(instance, stringProvider.get());
  }

  public static ApiServiceFactory create(AppModule module, Provider<String> stringProvider) {
    return new ApiServiceFactory(module, stringProvider);
  }

  public ApiService resolve() {
    return provideApiService(module, stringProvider);
  }
}
