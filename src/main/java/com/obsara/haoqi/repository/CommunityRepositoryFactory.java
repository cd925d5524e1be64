/*
 * Dagger factory that builds a CommunityRepository from providers of ApiService and
 * AppRxSchedulers. create only stores the providers. get goes through createRepository to
 * provideInstance, which reads each provider and constructs the repository.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.paging.AppRxSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class CommunityRepositoryFactory implements Factory {
   private final Provider<ApiService> apiService;
   private final Provider<AppRxSchedulers> schedulers;

   @NotNull
   public static final CommunityRepository provideInstance(@NotNull Provider<ApiService> apiService, @NotNull Provider<AppRxSchedulers> schedulers) {
      return new CommunityRepository(apiService.get(), schedulers.get());
   }

   @NotNull
   public static final CommunityRepositoryFactory create(@NotNull Provider<ApiService> apiService, @NotNull Provider<AppRxSchedulers> schedulers) {
      return new CommunityRepositoryFactory(apiService, schedulers);
   }

   @NotNull
   public final CommunityRepository createRepository() {
      return provideInstance(this.apiService, this.schedulers);
   }

   @Override
   public Object get() {
      // Every call builds a fresh CommunityRepository and calls get on both providers again.
      // Sharing one instance has to be arranged outside this class.
      return createRepository();
   }

   public CommunityRepositoryFactory(@NotNull Provider<ApiService> apiService, @NotNull Provider<AppRxSchedulers> schedulers) {
      super();
      this.apiService = apiService;
      this.schedulers = schedulers;
   }
}
