/*
 * Lets Glide use the app's HaoQiGlideModule: each configuration callback goes straight to one
 * HaoQiGlideModule instance made in the constructor. Because getRequestManagerFactory returns the
 * GlideRequests constructor, Glide.with hands out GlideRequests rather than plain RequestManagers.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.obsara.haoqi.GlideRequests;
import com.obsara.haoqi.HaoQiGlideModule;

import java.util.Collections;
import java.util.Set;

// What Glide's annotation processor would generate for HaoQiGlideModule (Glide finds it by this name).
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final HaoQiGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new HaoQiGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // No manifest-declared modules are excluded, so none are skipped.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return GlideRequests::new;
  }
}
