/*
 * Supplies a ListCourseDao for injection by handing DatabaseModule the AppDb that dbProvider
 * returns. get(), resolve() and the Provider overload of provideListCourseDao all end in the
 * overload that takes an AppDb, so a null DAO from the module fails the same way on every path.
 * create() just calls the constructor.
 */
package com.obsara.haoqi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.obsara.haoqi.db.AppDb;
import com.obsara.haoqi.db.ListCourseDao;

import javax.inject.Provider;

public final class ListCourseDaoFactory implements Factory<ListCourseDao> {
  private final DatabaseModule module;

  private final Provider<AppDb> dbProvider;

  public ListCourseDaoFactory(DatabaseModule module, Provider<AppDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ListCourseDao get() {
    return provideListCourseDao(module, dbProvider.get());
  }

  public static ListCourseDao provideListCourseDao(DatabaseModule instance, AppDb db) {
    // Dagger's checkNotNull turns a null from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideListCourseDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListCourseDao provideListCourseDao(DatabaseModule instance, Provider<AppDb> dbProvider) {
    return provideListCourseDao(instance, dbProvider.get());
  }

  public static ListCourseDaoFactory create(DatabaseModule module, Provider<AppDb> dbProvider) {
    return new ListCourseDaoFactory(module, dbProvider);
  }

  public ListCourseDao resolve() {
    return provideListCourseDao(module, dbProvider);
  }
}
