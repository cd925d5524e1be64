/*
 * Shows a question's title and its first two options as labelled buttons, and attaches one click
 * listener to both buttons. setClickListener sets bit 0x1 and setQuestion sets bit 0x2; each
 * notifies a numeric property id and requests a rebind. executeBindings takes and clears the mask.
 * It rebuilds the title, the option labels and the options visibility when the question bit or the
 * rebind-all bit 0x4 is set, and reattaches the listener when its own bit or 0x4 is set.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.ui.binding.BindingConverters;
import com.obsara.haoqi.vo.Option;
import com.obsara.haoqi.vo.Question;

import java.util.List;

public class QuestionBinding extends QuestionBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // The question title, subtitle and sub-description views have ids but no bound values.
        // They are found by id into slots 5 to 7 and this binding never writes to them.
        sViewsWithIds.put(R.id.text_question_title, 5);
        sViewsWithIds.put(R.id.subtitle_view, 6);
        sViewsWithIds.put(R.id.sub_description_view, 7);
    }

    public QuestionBinding(DataBindingComponent bindingComponent, View root) {
        // The array has eight slots: 0 root, 1 options layout, 2 title, 3 and 4 the option
        // buttons, and 5 to 7 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.optionAButton.setTag(null);
        this.optionBButton.setTag(null);
        this.optionsLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setQuestion(Question question) {
        this.question = question;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The ids 14 and 2 checked here must match the ones the two setters pass to
     * notifyPropertyChanged, or a variable set by id goes to the wrong setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (2 == variableId) {
            setQuestion((Question) variable);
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
        Question questionValue = this.question;
        long listenerDirty = dirtyFlags & 0x5L;
        // 0x5 is the listener or rebind-all, and 0x6 is the question or rebind-all.
        long questionDirty = dirtyFlags & 0x6L;
        String optionAText = null;
        String questionTitle;
        boolean hasQuestion;
        String optionBText;
        if (questionDirty != 0L) {
            List<Option> options;
            if (questionValue != null) {
                questionTitle = questionValue.getTitle();
                options = questionValue.getOptions();
            } else {
                questionTitle = null;
                options = null;
            }
            // The options layout is visible exactly when a question is set, however many options
            // it has.
            hasQuestion = questionValue != null;
            Option optionB;
            Option optionA;
            // getFromList returns null for a null list or an index past its end. So a question
            // with fewer than two options leaves optionB, and possibly optionA, null.
            if (options != null) {
                optionB = getFromList(options, 1);
                optionA = getFromList(options, 0);
            } else {
                optionA = null;
                optionB = null;
            }
            String optionBValue = optionB != null ? optionB.getText() : null;
            if (optionA != null) {
                optionAText = optionA.getText();
            }
            // Each label is the localized option prefix followed by the option text. For example,
            // if the optionA string were "A: " and the text "Yes", the label would be "A: Yes".
            optionBText = this.optionBButton.getResources().getString(R.string.optionB) + optionBValue;
            optionAText = this.optionAButton.getResources().getString(R.string.optionA) + optionAText;
        } else {
            // These defaults are never written to views, because the text block below runs only
            // when questionDirty is set.
            questionTitle = null;
            optionBText = null;
            hasQuestion = false;
        }
        if (listenerDirty != 0L) {
            // Both buttons share one listener, so the handler has to tell them apart by the
            // clicked view.
            this.optionAButton.setOnClickListener(clickListenerValue);
            this.optionBButton.setOnClickListener(clickListenerValue);
        }
        if (questionDirty != 0L) {
            TextViewBindingAdapter.setText(this.optionAButton, optionAText);
            TextViewBindingAdapter.setText(this.optionBButton, optionBText);
            this.optionsLayout.setVisibility(BindingConverters.toVisibility(hasQuestion));
            TextViewBindingAdapter.setText(this.titleView, questionTitle);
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
