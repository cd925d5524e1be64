/*
 * Static methods that layout attributes call to push values into views, with a private constructor
 * so the class is only used by name. Every image overload ends in the single five-argument
 * loadImage, which hands off to the shared Kotlin image loader. The other adapters convert raw
 * values into view state: a binary tag string into a row of labels, an age range into formatted
 * text, and resource ids into margins, images and text, where an id of 0 usually means leave the
 * view as it is.
 */
package com.obsara.haoqi.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.paging.ViewUtilsKt;
import com.obsara.haoqi.vo.AgeLimit;
import com.obsara.haoqi.vo.CourseTags;

// Binding adapters of the data-binding layouts: images, age range and the empty placeholder.
public final class ImageBindingAdapters {

  private ImageBindingAdapters() {
  }

  public static void loadImage(ImageView view, String url, Drawable placeholder, boolean circleCrop, float roundingRadius) {
    // The radius is cut to whole pixels, so 8.7 becomes 8.
    ViewUtilsKt.loadImage(view, url, placeholder, circleCrop, (int) roundingRadius);
  }

  // the course details header: the flag the generated call passes last is not used here
  public static void loadImage(ImageView view, String url, Drawable placeholder, boolean circleCrop, float roundingRadius, boolean crossFade) {
    loadImage(view, url, placeholder, circleCrop, roundingRadius);
  }

  public static void bindImage(ImageView view, String url, Drawable placeholder, boolean circleCrop, float roundingRadius, boolean crossFade) {
    // Same path as the six-argument loadImage, and crossFade is dropped here too.
    loadImage(view, url, placeholder, circleCrop, roundingRadius);
  }

  // the course's tags: one label per set bit of the tag string, as CourseTags names them
  public static void setTags(LinearLayout view, String tagArray) {
    // Clearing first means a rebind replaces the labels instead of adding more, and a null string
    // leaves the row empty.
    view.removeAllViews();
    if (tagArray == null) {
      return;
    }
    // The string is read in base 2, so "101" becomes 5; any character other than 0 or 1 makes
    // parseInt throw NumberFormatException.
    for (String tag : new CourseTags(Integer.parseInt(tagArray, 2)).getTags(view.getContext())) {
      TextView label = new TextView(view.getContext());
      label.setText(tag);
      // setPadding takes pixels, so the gap after each label is 24 px whatever the screen density.
      label.setPadding(0, 0, 24, 0);
      view.addView(label);
    }
  }

  public static void setAgeLimit(TextView view, AgeLimit ageLimit) {
    // A null range clears the text; otherwise min and max fill the two arguments of the age_limit
    // format.
    view.setText(ageLimit == null ? null : view.getResources().getString(R.string.age_limit, ageLimit.getMin(), ageLimit.getMax()));
  }

  public static void setMargin(View view, int marginRes) {
    if (marginRes != 0) {
      // The cast needs the parent to give margin layout params, and only the top margin is
      // changed.
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      params.topMargin = view.getResources().getDimensionPixelSize(marginRes);
      // Setting the params again makes the view lay itself out with the new margin.
      view.setLayoutParams(params);
    }
  }

  public static void setImageRes(ImageView view, int imageRes) {
    view.setImageResource(imageRes);
  }

  public static void setTextRes(TextView view, int textRes) {
    // A 0 id is skipped, so the view keeps whatever text it already had.
    if (textRes != 0) {
      view.setText(textRes);
    }
  }
}
