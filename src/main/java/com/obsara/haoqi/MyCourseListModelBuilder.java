/*
 * Chainable setter contract for the course list model: id, click listener and course, each
 * returning the builder.
 */
package com.obsara.haoqi;

import android.view.View;

import com.obsara.haoqi.vo.MyCourse;

public interface MyCourseListModelBuilder {

    MyCourseListModelBuilder id(CharSequence key);

    MyCourseListModelBuilder clickListener(View.OnClickListener listener);

    MyCourseListModelBuilder myCourse(MyCourse myCourse);
}
