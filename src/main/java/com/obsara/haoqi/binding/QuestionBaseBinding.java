/*
 * Base binding for a two-option question card: it exposes the two option buttons, their layout,
 * the title views and a description view, and holds the question and a click listener that a
 * subclass binds.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsara.haoqi.vo.Question;

public abstract class QuestionBaseBinding extends ViewDataBinding {
    public final Button optionAButton;
    public final Button optionBButton;
    public final LinearLayout optionsLayout;
    public final TextView subDescriptionView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView questionTitleView;
    /**
     * Set through the subclass setter. A null value clears the option buttons' listeners on the
     * next pass.
     */
    protected View.OnClickListener clickListener;
    protected Question question;

    protected QuestionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button optionAButton, Button optionBButton, LinearLayout optionsLayout
        , TextView subDescriptionView, TextView subtitleView, TextView titleView
        , TextView questionTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.optionAButton = optionAButton;
        this.optionBButton = optionBButton;
        this.optionsLayout = optionsLayout;
        this.subDescriptionView = subDescriptionView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.questionTitleView = questionTitleView;
    }

}
