/*
 * Pulls the AppUpdate out of an AppInfo response. The class keeps no state, so it is exposed as
 * one shared function instance.
 */
package com.obsara.haoqi.repository;

import com.obsara.haoqi.api.response.AppInfo;
import com.obsara.haoqi.api.response.AppUpdate;

final class AppUpdateExtractor<T, R> implements io.reactivex.functions.Function {
   public final AppUpdate extractApp(AppInfo it) {
      return it.getApp();
   }

   @Override
   public Object apply(Object value) {
      // An item that is not an AppInfo throws ClassCastException here.
      return this.extractApp((AppInfo)value);
   }

   public static final AppUpdateExtractor INSTANCE = new AppUpdateExtractor();
}
