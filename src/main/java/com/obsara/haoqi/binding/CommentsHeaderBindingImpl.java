/*
 * Binds the comment list header: one click listener for the button and an empty-list flag that
 * sets the visibility of a text view. The dirty word has one bit per input: 0x1 for the listener,
 * 0x2 for the flag and 0x4 for a full invalidation. executeBindings takes and clears the word
 * under the lock and updates only the views whose inputs changed. For example, setEmptyList(true)
 * alone leaves 0x2, which passes the 0x6 mask but not the 0x5 mask, so only the text view is
 * touched.
 */
package com.obsara.haoqi.binding;

import com.obsara.haoqi.BR;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsara.haoqi.ui.binding.BindingConverters;

public class CommentsHeaderBindingImpl extends CommentsHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textView;

    public CommentsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, the button and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommentsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.button.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes both the 0x5 and the 0x6 masks, so a full invalidation writes the
            // listener and the visibility.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted. Any other id returns false, and the casts fail on values
        // of the wrong type.
        if (BR.commentListener == variableId) {
            setCommentListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.emptyList == variableId) {
            // Casting the Object to boolean unboxes it, so a null value for BR.emptyList throws
            // NullPointerException.
            setEmptyList((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentListener(@Nullable android.view.View.OnClickListener CommentListener) {
        this.commentListener = CommentListener;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.commentListener);
        super.requestRebind();
    }
    public void setEmptyList(boolean EmptyList) {
        this.emptyList = EmptyList;
        synchronized(this) {
            // Bit 0x2 belongs only to this flag, so changing it leaves the button's listener
            // alone.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.emptyList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener commentListener = this.commentListener;
        boolean notEmptyList = false;
        // Both inputs are copied once, so one pass uses a consistent pair even if a setter runs
        // meanwhile.
        boolean emptyList = this.emptyList;

        if ((dirtyFlags & 0x6L) != 0) {

                // read !emptyList
                notEmptyList = !emptyList;
        }
        // 0x5 covers the listener bit and full invalidation; a null listener is passed on as is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.button.setOnClickListener(commentListener);
        }
        // The text view's visibility comes from the negated flag: it is derived from true when the
        // list is not empty and from false when it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.textView.setVisibility(BindingConverters.toVisibility(notEmptyList));
        }
    }
    /* flag mapping
        flag 0 (0x1L): commentListener
        flag 1 (0x2L): emptyList
        flag 2 (0x4L): null
    flag mapping end*/
}
