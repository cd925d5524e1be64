package com.obsara.haoqi.binding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

public abstract class CourseBuyButtonBinding extends ViewDataBinding {
  
    @Nullable
    protected android.view.View.OnClickListener clickListener;

    protected boolean hidden;
  
    public final Button button;

    protected CourseBuyButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
