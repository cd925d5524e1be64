package com.obsara.haoqi.paging;

import android.content.Context;

import c.a.g;
import c.b.b.f_2;

import com.obsara.haoqi.GlideHelper;

import org.apache.a.b.a_2;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class CacheManager {

  public static final CacheManager instance = new CacheManager();

  private CacheManager() {
  }

  private List<String> getCacheDirs(Context context) {
    List<String> list = g.a(FileStorage.instance.imageDir(context).getAbsolutePath());
    File file = GlideHelper.getPhotoCacheDir(context);
    if(file != null) {
      f_2.a(file, "it");
      list.add(file.getAbsolutePath());
    }
    return list;
  }

  public final long calculateSize(Context context) {
    f_2.b(context, "context");
    List<String> cacheDirs = getCacheDirs(context);
    long result = 0;
    try {
      for (String cacheDir: cacheDirs) {
        File file = new File(cacheDir);
        if(!file.exists()) {
          file.mkdirs();
        }
        result += a_2.d(file);
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    return result;
  }

  public final void clearCache(Context context) {
    f_2.b(context, "context");
    for (String cacheDir: getCacheDirs(context)) {
      try {
        a_2.b(new File(cacheDir));
      } catch (final IOException e) {
        e.printStackTrace();
      }
    }
  }
}
