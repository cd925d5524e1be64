/*
 * Base type for the comment list header: it keeps the comment click listener and the empty-list
 * flag as protected state for its subclass, and exposes the button passed to its constructor.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

public abstract class CommentsHeaderBinding extends ViewDataBinding {
  
    @Nullable
    protected android.view.View.OnClickListener commentListener;

    /**
     * A primitive, so before any setter runs it reads as false.
     */
    protected boolean emptyList;
  
    public final Button button;

    protected CommentsHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
