/*
 * Dagger factory for CourseOrderRepository. create stores the ApiService and AppRxSchedulers
 * providers, and get, through createRepository and provideInstance, reads both providers and
 * constructs a repository.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.paging.AppRxSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class CourseOrderRepositoryProvider implements Factory {
   private final Provider<ApiService> apiService;
   private final Provider<AppRxSchedulers> schedulers;

   @NotNull
   public static final CourseOrderRepository provideInstance(@NotNull Provider<ApiService> apiService, @NotNull Provider<AppRxSchedulers> schedulers) {
      return new CourseOrderRepository(apiService.get(), schedulers.get());
   }

   @NotNull
   public static final CourseOrderRepositoryProvider create(@NotNull Provider<ApiService> apiService, @NotNull Provider<AppRxSchedulers> schedulers) {
      return new CourseOrderRepositoryProvider(apiService, schedulers);
   }

   @NotNull
   public final CourseOrderRepository createRepository() {
      return provideInstance(this.apiService, this.schedulers);
   }

   @Override
   public Object get() {
      // No instance is cached. Each get reads both providers again and returns a new
      // CourseOrderRepository, so any reuse depends on whatever scoping wraps this factory.
      return createRepository();
   }

   public CourseOrderRepositoryProvider(@NotNull Provider<ApiService> apiService, @NotNull Provider<AppRxSchedulers> schedulers) {
      super();
      this.apiService = apiService;
      this.schedulers = schedulers;
   }
}
