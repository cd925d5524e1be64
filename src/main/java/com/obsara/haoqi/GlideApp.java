/*
 * Static entry points that pass a Fragment, FragmentActivity or View to Glide and return its
 * request manager as GlideRequests, plus access to Glide's photo cache directory.
 */
package com.obsara.haoqi;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;

public final class GlideApp {
  public static GlideRequests with(androidx.fragment.app.Fragment fragment) {
    // The cast throws ClassCastException if Glide's request manager is not a GlideRequests.
    return (GlideRequests) Glide.with(fragment);
  }

  public static GlideRequests with(androidx.fragment.app.FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }

  public static File getPhotoCacheDir(Context context) {
    return Glide.getPhotoCacheDir(context);
  }
}
