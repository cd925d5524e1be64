/*
 * Dagger factory that builds a CourseRepository from four providers: ApiService, ListCourseDao,
 * SharedPreferences and AppRxSchedulers. create stores them, and get, through createRepository,
 * hands them to provideInstance, which reads each one and calls the CourseRepository constructor.
 */
package com.obsara.haoqi.repository;

import android.content.SharedPreferences;

import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.db.ListCourseDao;
import com.obsara.haoqi.paging.AppRxSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class CourseRepositoryFactory implements Factory {
   private final Provider<ApiService> apiService;

   private final Provider<ListCourseDao> database;

   private final Provider<SharedPreferences> preferences;

   private final Provider<AppRxSchedulers> schedulers;

   /**
    * The constructor only stores the providers. None of them is read until get or createRepository
    * runs, so building this factory touches no database or preferences.
    */
   public CourseRepositoryFactory(@NotNull Provider<ApiService> apiService, @NotNull Provider<ListCourseDao> database, @NotNull Provider<SharedPreferences> preferences, @NotNull Provider<AppRxSchedulers> schedulers) {
      this.apiService = apiService;
      this.database = database;
      this.preferences = preferences;
      this.schedulers = schedulers;
   }

   @NotNull
   public static final CourseRepository provideInstance(@NotNull Provider<ApiService> apiService, @NotNull Provider<ListCourseDao> database, @NotNull Provider<SharedPreferences> preferences, @NotNull Provider<AppRxSchedulers> schedulers) {
      // The arguments must keep this order, matching the CourseRepository constructor: api, dao,
      // preferences, schedulers.
      return new CourseRepository(apiService.get(), database.get(), preferences.get(), schedulers.get());
   }

   @NotNull
   public static final CourseRepositoryFactory create(@NotNull Provider<ApiService> apiService, @NotNull Provider<ListCourseDao> database, @NotNull Provider<SharedPreferences> preferences, @NotNull Provider<AppRxSchedulers> schedulers) {
      return new CourseRepositoryFactory(apiService, database, preferences, schedulers);
   }

   @NotNull
   public final CourseRepository createRepository() {
      return provideInstance(this.apiService, this.database, this.preferences, this.schedulers);
   }

   @Override
   public Object get() {
      // Every call reads all four providers and returns a new CourseRepository.
      return createRepository();
   }
}
