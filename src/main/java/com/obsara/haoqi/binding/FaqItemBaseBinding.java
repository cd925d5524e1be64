/*
 * Base binding for one FAQ row: it exposes the divider, date and title views and holds the click
 * listener and question that a subclass sets and binds.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obsara.haoqi.vo.FAQuestion;

public abstract class FaqItemBaseBinding extends ViewDataBinding {
    public final View divider;
    public final TextView dateText;
    public final TextView titleText;
    /**
     * Set through the subclass setter and applied to the row's root layout, so the whole row is
     * the click target.
     */
    protected View.OnClickListener clickListener;
    protected FAQuestion question;

    protected FaqItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View divider, TextView dateText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.dateText = dateText;
        this.titleText = titleText;
    }

}
