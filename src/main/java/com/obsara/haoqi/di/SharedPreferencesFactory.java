/*
 * Supplies SharedPreferences by reading a Context from its provider and passing it to
 * AppModule.provideSharedPreferences. A null result raises NullPointerException with the stated
 * message. The constructor and create() only store references, so no preferences are opened until
 * get() or resolve() is called.
 */
package com.obsara.haoqi.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance, Provider<Context> contextProvider) {
    return provideSharedPreferences(instance, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Gives the same result as get(): the Provider overload reads contextProvider once and forwards
   * to the Context overload.
   */
  public SharedPreferences resolve() {
    return provideSharedPreferences(module, contextProvider);
  }
}
