package com.obsara.haoqi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.db.AppDb;
import com.obsara.haoqi.db.UserDao;

import javax.inject.Provider;

public final class RecordDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDb> dbProvider;

  public RecordDaoFactory(DatabaseModule module, Provider<AppDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return provideRecordDao(module, dbProvider.get());
  }

  public static UserDao provideRecordDao(DatabaseModule instance, AppDb db) {
    return Preconditions.checkNotNull(instance.provideRecordDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserDao provideRecordDao(DatabaseModule instance, Provider<AppDb> dbProvider) {
    return provideRecordDao(instance, dbProvider.get());
  }

  public static RecordDaoFactory create(DatabaseModule module, Provider<AppDb> dbProvider) {
    return new RecordDaoFactory(module, dbProvider);
  }

  public UserDao resolve() {
    return provideRecordDao(module, dbProvider);
  }
}
