/*
 * Chainable setters for a lesson list item; each returns the builder so the calls can be made in
 * sequence.
 */
package com.obsara.haoqi;

import android.view.View;

import com.obsara.haoqi.vo.ListLesson;

public interface LessonListModelBuilder {

  LessonListModelBuilder setLesson(ListLesson lesson);

  LessonListModelBuilder setClickListener(View.OnClickListener clickListener);

  LessonListModelBuilder id(CharSequence id);
}
