package com.obsara.haoqi;

import android.view.View;

public interface ToggleModelBuilder {

    ToggleModelBuilder id(CharSequence uri);

    ToggleModelBuilder checked(boolean checked);

    ToggleModelBuilder clickListener(View.OnClickListener clickListener);
}
