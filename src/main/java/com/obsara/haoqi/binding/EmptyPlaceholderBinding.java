/*
 * Binds an empty-state placeholder to an icon and a text view. setPlaceholder records the value
 * and sets a dirty bit, and executeBindings later applies the placeholder's margin, image and text
 * resource ids. Bit 0x1 marks a new placeholder and 0x2 a full rebind. The mask starts at -1 and
 * the constructor narrows it to 0x2, so the first pass fills every view.
 */
package com.obsara.haoqi.binding;

import com.obsara.haoqi.BR;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.ui.binding.ImageBindingAdapters;
import com.obsara.haoqi.vo.EmptyPlaceholder;

public class EmptyPlaceholderBinding extends EmptyPlaceholderBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root layout has no public field and is kept only so its binding tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public EmptyPlaceholderBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: 0 is the root layout, 1 the icon and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.emptyIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1. The placeholder is applied on the next binding pass, not right away.
     */
    public void setPlaceholder(EmptyPlaceholder placeholder) {
        this.emptyPlaceholder = placeholder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.holder == variableId) {
            setPlaceholder((EmptyPlaceholder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EmptyPlaceholder placeholder = this.emptyPlaceholder;
        // 0x3 matches a new placeholder (0x1) or rebind-all (0x2).
        long placeholderDirty = dirtyFlags & 0x3L;
        int textRes = 0;
        int marginRes;
        int unicornRes;
        // With a null placeholder, all three resource ids are 0 and are still passed to the
        // adapters rather than skipped.
        if (placeholderDirty != 0L && placeholder != null) {
            textRes = placeholder.getTextRes();
            marginRes = placeholder.getMarginRes();
            unicornRes = placeholder.getUnicornRes();
        } else {
            unicornRes = 0;
            marginRes = 0;
        }
        if (placeholderDirty != 0L) {
            ImageBindingAdapters.setMargin(this.emptyIcon, marginRes);
            ImageBindingAdapters.setImageRes(this.emptyIcon, unicornRes);
            ImageBindingAdapters.setTextRes(this.emptyText, textRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x2, which the 0x3 mask in executeBindings covers.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
