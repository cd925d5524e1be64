package com.obsara.haoqi.repository;

import android.content.SharedPreferences;

import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.db.UserDao;
import com.obsara.haoqi.paging.AppRxSchedulers;

import javax.a.a_2;

public final class UserRepositoryFactory implements a.b.c_2 {
   public UserRepository createRepository() {
      return newRepository(this.apiProvider, this.dbProvider, this.preferencesProvider, this.storeProvider);
   }

   public static UserRepository newRepository(a_2<ApiService> api, a_2<UserDao> db, a_2<SharedPreferences> preferences, a_2<AppRxSchedulers> store) {
      return new UserRepository(api.b(), db.b(), preferences.b(), store.b());
   }

   public static UserRepositoryFactory create(a_2<ApiService> apiProvider, a_2<UserDao> dbProvider, a_2<SharedPreferences> preferencesProvider, a_2<AppRxSchedulers> storeProvider) {
      return new UserRepositoryFactory(apiProvider, dbProvider, preferencesProvider, storeProvider);
   }

   @Override
   public Object b() {
      return this.createRepository();
   }

   public UserRepositoryFactory(a_2<ApiService> apiProvider, a_2<UserDao> dbProvider, a_2<SharedPreferences> preferencesProvider, a_2<AppRxSchedulers> storeProvider) {
      this.apiProvider = apiProvider;
      this.dbProvider = dbProvider;
      this.preferencesProvider = preferencesProvider;
      this.storeProvider = storeProvider;
   }

   private final a_2<ApiService> apiProvider;

   private final a_2<UserDao> dbProvider;

   private final a_2<SharedPreferences> preferencesProvider;

   private final a_2<AppRxSchedulers> storeProvider;
}
