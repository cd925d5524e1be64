/*
 * Chained setters that give a lesson list model its ListLesson, click listener and id, each
 * returning the builder.
 */
package com.obsara.haoqi;

import android.view.View;

import com.obsara.haoqi.vo.ListLesson;

public interface OtherLessonListModelBuilder {

  OtherLessonListModelBuilder lesson(ListLesson lesson);

  OtherLessonListModelBuilder lessonClickListener(View.OnClickListener listener);

  OtherLessonListModelBuilder id(CharSequence id);
}
