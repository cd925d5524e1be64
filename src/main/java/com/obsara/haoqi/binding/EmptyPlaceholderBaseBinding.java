/*
 * Base binding for an empty-list placeholder: it exposes the icon and text views and holds the
 * placeholder value that a subclass sets and reads when it binds.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.vo.EmptyPlaceholder;

public abstract class EmptyPlaceholderBaseBinding extends ViewDataBinding {
    public final ImageView emptyIcon;
    public final TextView emptyText;
    protected EmptyPlaceholder emptyPlaceholder;

    /**
     * The views arrive already found by the subclass; this constructor only stores them.
     */
    protected EmptyPlaceholderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView emptyIcon, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }
}
