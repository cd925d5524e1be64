/*
 * Supplies the installation ID string by reading a Context from its provider and calling
 * AppModule.provideInstallationId. A null result raises NullPointerException with the stated
 * message, so dependents always get a non-null string.
 */
package com.obsara.haoqi.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationIdFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public InstallationIdFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInstallationId(module, contextProvider.get());
  }

  public static String provideInstallationId(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideInstallationId(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the Context overload after one provider read. resolve() goes through here, so it
   * returns the same value as get().
   */
  public static String provideInstallationId(AppModule instance, Provider<Context> contextProvider) {
    return provideInstallationId(instance, contextProvider.get());
  }

  public static InstallationIdFactory create(AppModule module, Provider<Context> contextProvider) {
    return new InstallationIdFactory(module, contextProvider);
  }

  public String resolve() {
    return provideInstallationId(module, contextProvider);
  }
}
