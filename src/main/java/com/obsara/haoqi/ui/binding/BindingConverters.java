/*
 * Static helpers with a private constructor, so the class is never instantiated and layouts call
 * them by class name.
 */
package com.obsara.haoqi.ui.binding;

import android.text.format.DateFormat;
import android.view.View;

import com.obsara.haoqi.vo.LessonsCount;

// Conversions the data-binding layouts use in their expressions.
public final class BindingConverters {

  private BindingConverters() {
  }

  public static int toVisibility(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
    return visible ? View.VISIBLE : View.GONE;
  }

  public static int bool2Visibility(boolean visible) {
    return toVisibility(visible);
  }

  public static CharSequence formatDate(long time) {
    // The pattern is month then day with two digits each, so a time in early March formats as
    // "03/05" for the fifth.
    return DateFormat.format("MM/dd", time);
  }

  /**
   * A null count is treated as no lessons, and only the online count is checked, so a count whose
   * online value is 0 gives false.
   */
  public static boolean hasLessons(LessonsCount lessonsCount) {
    return lessonsCount != null && lessonsCount.getOnline() > 0;
  }
}
