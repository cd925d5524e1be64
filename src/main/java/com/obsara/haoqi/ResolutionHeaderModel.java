/*
 * Shows the view_holder_resolution_header layout as an Epoxy data-binding row with no data
 * variables. Callers give it an id through the chained setters and add it to an EpoxyController.
 * addTo records its hash, and the pre-bind and post-bind hooks check that it has not changed.
 * Because no fields are bound, equality and hashing depend only on the base model state and on
 * whether the bound and unbound listeners are set.
 */
package com.obsara.haoqi;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ResolutionHeaderModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ResolutionHeaderModelBuilder {

    private OnModelBoundListener<ResolutionHeaderModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<ResolutionHeaderModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    /**
     * Empty because the layout receives no variables, so a full bind leaves the binding as
     * inflated.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Both this branch and the same-type path below bind nothing; the outcome is the same
        // either way.
        if (!(previousModel instanceof ResolutionHeaderModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        ResolutionHeaderModel that = (ResolutionHeaderModel) previousModel;

    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The listener runs before validation, so a change it makes to the model is caught.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Epoxy compares the current hashCode with the one recorded in addTo and throws with this
        // message on a mismatch.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash after super.addTo, as the baseline for both validation hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Catches changes made between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_resolution_header;
    }

    /**
     * Returns the concrete type so chaining keeps access to this class's setters.
     */
    public ResolutionHeaderModel withNumericId(long id) {
        super.id(id);
        return this;
    }

    public ResolutionHeaderModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public ResolutionHeaderModel withId(CharSequence id) {
        super.id(id);
        return this;
    }

    // Base-class and builder entry points delegate to the typed setters above.
    @Override
    public EpoxyModel id(long id) {
        return withNumericId(id);
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public ResolutionHeaderModel id(CharSequence id) {
        return withId(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResolutionHeaderModel)) return false;
        // Base state such as the id decides equality, apart from listener presence.
        if (!super.equals(o)) return false;

        ResolutionHeaderModel that = (ResolutionHeaderModel) o;

        // Listeners are compared by presence only, matching their 0 or 1 contribution to hashCode.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example, base hash h with only the bound listener set gives 31*(31h + 1) = 961h +
        // 31.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Debug text with no fields of its own, followed by the base description.
        return "ResolutionHeaderBindingModel_{"
                + "}" + super.toString();
    }
}
