/*
 * Base binding for a course entry in the user's course list: it exposes the cover image and title
 * views and holds the click listener and course that a subclass sets and binds.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.vo.MyCourse;

public abstract class MyCourseBaseBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    protected View.OnClickListener clickListener;
    protected MyCourse course;

    protected MyCourseBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView coverImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

}
