/*
 * Chained setters for a toggle row model's id, checked state and click listener.
 */
package com.obsara.haoqi;

import android.view.View;

public interface ToggleModelBuilder {

    ToggleModelBuilder id(CharSequence id);

    ToggleModelBuilder checked(boolean checked);

    ToggleModelBuilder clickListener(View.OnClickListener clickListener);
}
