/*
 * Measures and empties the app's cache directories through a single shared instance. The
 * directories are the image directory from FileStorage and, when Glide returns one, Glide's photo
 * cache directory. Both operations walk the same list of paths that getCacheDirs builds on each
 * call.
 */
package com.obsara.haoqi.paging;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.obsara.haoqi.GlideApp;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class CacheManager {

  public static final CacheManager instance = new CacheManager();

  private CacheManager() {
  }

  private List<String> getCacheDirs(Context context) {
    // The list is mutable so that the Glide directory can be appended.
    List<String> list = CollectionsKt.mutableListOf(FileStorage.instance.imageDir(context).getAbsolutePath());
    File file = GlideApp.getPhotoCacheDir(context);
    // The Glide directory is added only when Glide returns a non-null directory.
    if(file != null) {
      Intrinsics.checkExpressionValueIsNotNull(file, "it");
      list.add(file.getAbsolutePath());
    }
    return list;
  }

  public final long calculateSize(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    List<String> cacheDirs = getCacheDirs(context);
    long result = 0;
    try {
      for (String cacheDir: cacheDirs) {
        File file = new File(cacheDir);
        if(!file.exists()) {
          // A missing directory is created first, because commons-io sizeOfDirectory throws
          // IllegalArgumentException for a path that is not an existing directory.
          file.mkdirs();
        }
        result += FileUtils.sizeOfDirectory(file);
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    return result;
  }

  public final void clearCache(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    for (String cacheDir: getCacheDirs(context)) {
      try {
        // cleanDirectory deletes the contents but keeps the directory. The try block sits inside
        // the loop, so a failure on one directory does not stop the others.
        FileUtils.cleanDirectory(new File(cacheDir));
      } catch (final IOException e) {
        e.printStackTrace();
      }
    }
  }
}
