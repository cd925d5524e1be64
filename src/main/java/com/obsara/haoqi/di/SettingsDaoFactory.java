package com.obsara.haoqi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.db.AppDb;
import com.obsara.haoqi.db.ListCourseDao;

import javax.inject.Provider;

public final class SettingsDaoFactory implements Factory<ListCourseDao> {
  private final DatabaseModule module;

  private final Provider<AppDb> dbProvider;

  public SettingsDaoFactory(DatabaseModule module, Provider<AppDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ListCourseDao get() {
    return provideSettingsDao(module, dbProvider.get());
  }

  public static ListCourseDao provideSettingsDao(DatabaseModule instance, AppDb db) {
    return Preconditions.checkNotNull(instance.provideSettingsDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListCourseDao provideSettingsDao(DatabaseModule instance, Provider<AppDb> dbProvider) {
    return provideSettingsDao(instance, dbProvider.get());
  }

  public static SettingsDaoFactory create(DatabaseModule module, Provider<AppDb> dbProvider) {
    return new SettingsDaoFactory(module, dbProvider);
  }

  public ListCourseDao resolve() {
    return provideSettingsDao(module, dbProvider);
  }
}
