package com.obsara.haoqi;

import android.view.View;

import com.obsara.haoqi.home.course.ListResolution;

public interface ResolutionListModelBuilder {

    ResolutionListModelBuilder setResolution(ListResolution uri);
    ResolutionListModelBuilder id(CharSequence uri);
    ResolutionListModelBuilder setItemClickListener(View.OnClickListener listener);
}
