/*
 * Supplies a UserDao for injection by passing DatabaseModule the AppDb from dbProvider. get(),
 * resolve() and the Provider overload of provideUserDao all funnel into the AppDb overload, which
 * rejects a null DAO.
 */
package com.obsara.haoqi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.db.AppDb;
import com.obsara.haoqi.db.UserDao;

import javax.inject.Provider;

public final class UserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDb> dbProvider;

  public UserDaoFactory(DatabaseModule module, Provider<AppDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    // The database is read from dbProvider on each call, not when the factory is built.
    return provideUserDao(module, dbProvider.get());
  }

  public static UserDao provideUserDao(DatabaseModule instance, AppDb db) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserDao provideUserDao(DatabaseModule instance, Provider<AppDb> dbProvider) {
    return provideUserDao(instance, dbProvider.get());
  }

  public static UserDaoFactory create(DatabaseModule module, Provider<AppDb> dbProvider) {
    return new UserDaoFactory(module, dbProvider);
  }

  public UserDao resolve() {
    return provideUserDao(module, dbProvider);
  }
}
