/*
 * Chainable setters for a present list item; each stores one value and returns the builder, so the
 * calls can be made in sequence.
 */
package com.obsara.haoqi;

import android.view.View;

import com.obsara.haoqi.api.response.CoursePresent;

public interface MyPresentListModelBuilder {

  MyPresentListModelBuilder setPresent(CoursePresent present);

  MyPresentListModelBuilder setClickListener(View.OnClickListener clickListener);

  MyPresentListModelBuilder id(CharSequence id);
}
