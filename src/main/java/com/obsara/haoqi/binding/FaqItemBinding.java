/*
 * Binds an FAQ question and a click listener to a list row. Setters store their value and set a
 * dirty bit (0x1 listener, 0x2 question, 0x4 rebind-all). executeBindings takes and clears the
 * mask, formats the numbered title and the date when the question changed, and installs the
 * listener on the root layout. The two inputs are handled separately, so changing one never
 * rewrites the other's views.
 */
package com.obsara.haoqi.binding;

import com.obsara.haoqi.BR;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.vo.FAQuestion;

public class FaqItemBinding extends FaqItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // The divider has a view id but no bound value, so it is found by id into slot 3 instead
        // of by binding tag.
        sViewsWithIds.put(R.id.divider, 3);
    }

    public FaqItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: 0 is the root layout, 1 the title, 2 the date and 3 the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FaqItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The divider is left out of the tag clearing below, since it was found by id.
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1. The listener reaches rootLayout on the next pass.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2. Date and title are refreshed on the next pass.
     */
    public void setQuestion(FAQuestion question) {
        this.question = question;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.faq);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.faq == variableId) {
            setQuestion((FAQuestion) variable);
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
        View.OnClickListener clickListenerValue = this.clickListener;
        FAQuestion questionValue = this.question;
        // 0x5 is the listener or rebind-all, and 0x6 is the question or rebind-all. For example,
        // setQuestion alone leaves the mask at 0x2, so only the text block runs.
        long listenerDirty = dirtyFlags & 0x5L;
        long questionDirty = dirtyFlags & 0x6L;
        String dateFormatted = null;
        String formattedTitle = null;
        if (questionDirty != 0L) {
            String questionText = null;
            int order = 0;
            // A null question still reaches String.format, with order 0 and a null question text,
            // and the date text is set to null.
            if (questionValue != null) {
                dateFormatted = questionValue.getDateFormatted();
                questionText = questionValue.getQ();
                order = questionValue.getOrder();
            }
            // The faq_title pattern receives the order as its first argument and the question text
            // as its second.
            formattedTitle = String.format(this.titleText.getResources().getString(R.string.faq_title), order, questionText);
        }
        if (listenerDirty != 0L) {
            this.rootLayout.setOnClickListener(clickListenerValue);
        }
        if (questionDirty != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateFormatted);
            TextViewBindingAdapter.setText(this.titleText, formattedTitle);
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
     * Assigns 0x4, which both masks in executeBindings include.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
