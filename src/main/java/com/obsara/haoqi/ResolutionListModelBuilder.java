/*
 * Chained setters for a resolution row model's data, id and click listener, each returning the
 * builder.
 */
package com.obsara.haoqi;

import android.view.View;

import com.obsara.haoqi.home.course.ListResolution;

public interface ResolutionListModelBuilder {

    ResolutionListModelBuilder setResolution(ListResolution resolution);
    ResolutionListModelBuilder id(CharSequence id);
    ResolutionListModelBuilder setItemClickListener(View.OnClickListener listener);
}
