/*
 * Supplies an ApiService by reading a base URL from its provider on each request and passing it to
 * AppModule.provideApiService. A null result from the module is rejected with a
 * NullPointerException carrying the given message, so callers never receive null.
 */
package com.obsara.haoqi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.api.ApiService;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<String> baseUrlProvider;

  public ApiServiceFactory(AppModule module, Provider<String> baseUrlProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, baseUrlProvider.get());
  }

  public static ApiService provideApiService(AppModule instance, String baseUrl) {
    return Preconditions.checkNotNull(instance.provideApiService(baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiService provideApiService(AppModule instance, Provider<String> baseUrlProvider) {
    return provideApiService(instance, baseUrlProvider.get());
  }

  public static ApiServiceFactory create(AppModule module, Provider<String> baseUrlProvider) {
    return new ApiServiceFactory(module, baseUrlProvider);
  }

  /**
   * Takes the same path as get(): the Provider overload reads baseUrlProvider once, then calls the
   * String overload, so each call asks the module again.
   */
  public ApiService resolve() {
    return provideApiService(module, baseUrlProvider);
  }
}
