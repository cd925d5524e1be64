/*
 * Supplies AppRxSchedulers for injection straight from AppModule, with no other dependencies.
 * get(), resolve() and both static methods make the same null-checked call to provideSchedulers,
 * so a null from the module is a NullPointerException on every path.
 */
package com.obsara.haoqi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.paging.AppRxSchedulers;

public final class SchedulersFactory implements Factory<AppRxSchedulers> {
  private final AppModule module;

  public SchedulersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppRxSchedulers get() {
    return provideSchedulers(module);
  }

  public static AppRxSchedulers provideSchedulers(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulersFactory create(AppModule module) {
    return new SchedulersFactory(module);
  }

  /**
   * Behaves exactly like provideSchedulers above.
   */
  public static AppRxSchedulers proxyProvideSchedulers(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public AppRxSchedulers resolve() {
    return provideSchedulers(module);
  }
}
