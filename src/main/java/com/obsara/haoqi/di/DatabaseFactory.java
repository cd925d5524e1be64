/*
 * Supplies the AppDb by reading a Context from its provider and calling
 * DatabaseModule.provideDatabase, which builds a new Room database on each call. A null result
 * raises NullPointerException with the stated message.
 */
package com.obsara.haoqi.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.db.AppDb;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<AppDb> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDb get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static AppDb provideDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppDb provideDatabase(DatabaseModule instance, Provider<Context> contextProvider) {
    return provideDatabase(instance, contextProvider.get());
  }

  public static DatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  /**
   * Reaches the same result as get() through the Provider overload, which reads contextProvider
   * once.
   */
  public AppDb resolve() {
    return provideDatabase(module, contextProvider);
  }
}
