package com.obsara.haoqi;

import android.view.View;

import com.obsara.haoqi.vo.ListCourse;

/**
 * Fluent builder for {@link CourseListBindingModel}.
 */
public interface CourseListModelBuilder {
  /**
   * Sets the id of the model.
   */
  CourseListModelBuilder withStringId(CharSequence id);

  CourseListModelBuilder withCourse(ListCourse course);

  CourseListModelBuilder withClickListener(View.OnClickListener clickListener);

  /**
   * Listeners are compared only by presence, so a replacement non-null listener does not trigger a
   * rebind.
   */
  CourseListModelBuilder withJoinListener(View.OnClickListener joinListener);
}
