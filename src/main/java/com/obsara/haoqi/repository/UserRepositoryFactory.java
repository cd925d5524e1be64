/*
 * Builds UserRepository instances for dagger from four providers: API service, user DAO, shared
 * preferences and Rx schedulers. get delegates to createRepository, which hands the stored
 * providers to the static newRepository. That method reads each provider once and passes the
 * values to the UserRepository constructor.
 */
package com.obsara.haoqi.repository;

import android.content.SharedPreferences;

import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.db.UserDao;
import com.obsara.haoqi.paging.AppRxSchedulers;

import javax.inject.Provider;

public final class UserRepositoryFactory implements dagger.internal.Factory<UserRepository> {
   public UserRepository createRepository() {
      return newRepository(this.apiProvider, this.dbProvider, this.preferencesProvider, this.schedulersProvider);
   }

   public static UserRepository newRepository(Provider<ApiService> api, Provider<UserDao> db, Provider<SharedPreferences> preferences, Provider<AppRxSchedulers> schedulers) {
      // The providers are read in the order api, db, preferences, schedulers. Nothing is cached
      // here, so each call builds a new UserRepository.
      return new UserRepository(api.get(), db.get(), preferences.get(), schedulers.get());
   }

   /**
    * This creation helper only stores the providers; none of them is read until get is called.
    */
   public static UserRepositoryFactory create(Provider<ApiService> apiProvider, Provider<UserDao> dbProvider, Provider<SharedPreferences> preferencesProvider, Provider<AppRxSchedulers> schedulersProvider) {
      return new UserRepositoryFactory(apiProvider, dbProvider, preferencesProvider, schedulersProvider);
   }

   @Override
   public UserRepository get() {
      return this.createRepository();
   }

   public UserRepositoryFactory(Provider<ApiService> apiProvider, Provider<UserDao> dbProvider, Provider<SharedPreferences> preferencesProvider, Provider<AppRxSchedulers> schedulersProvider) {
      this.apiProvider = apiProvider;
      this.dbProvider = dbProvider;
      this.preferencesProvider = preferencesProvider;
      this.schedulersProvider = schedulersProvider;
   }

   private final Provider<ApiService> apiProvider;

   private final Provider<UserDao> dbProvider;

   private final Provider<SharedPreferences> preferencesProvider;

   private final Provider<AppRxSchedulers> schedulersProvider;
}
