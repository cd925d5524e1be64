/*
 * Binds a ListResolution and an item click listener into the view_holder_resolution_list layout as
 * an Epoxy data-binding row. Callers set the fields through setResolution, setItemClickListener or
 * the with* setters before adding the model to an EpoxyController. addTo records the model's hash,
 * and the pre-bind and post-bind hooks check that it has not changed. A full bind pushes both
 * variables. A diff bind against the previous model of this type pushes only those that differ.
 * The resolution is compared by equals and the listener only by whether it is set.
 */
package com.obsara.haoqi;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.obsara.haoqi.home.course.ListResolution;

public class ResolutionListModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ResolutionListModelBuilder {
    /**
     * Sent to the layout's resolution variable and compared with equals in diffing and equality.
     */
    private ListResolution resolution;
    /**
     * Sent to the layout's itemClickListener variable; only its presence affects equality, hashing
     * and rebinding.
     */
    private View.OnClickListener itemClickListener;

    private OnModelBoundListener<ResolutionListModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<ResolutionListModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A layout without a resolution variable makes setVariable return false, which becomes an
        // exception before the listener is pushed.
        if (!dataBinding.setVariable(BR.resolution, resolution)) {
            throw new IllegalStateException("The attribute resolution was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(BR.itemClickListener, itemClickListener)) {
            throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A different model type cannot be diffed, so both variables are pushed again.
        if (!(previousModel instanceof ResolutionListModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        ResolutionListModel that = (ResolutionListModel) previousModel;

        // Null-aware inequality: old null and new value rebinds, both null skips, two non-null
        // values rebind only if not equal.
        if (resolution != null ? !resolution.equals(that.resolution) : that.resolution != null) {
            dataBinding.setVariable(BR.resolution, resolution);
        }
        // Pushes the listener only when it goes from null to set or back; a swap between two set
        // listeners pushes nothing.
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            dataBinding.setVariable(BR.itemClickListener, itemClickListener);
        }
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The listener runs before validation, so a change it makes to the model is caught.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Epoxy compares the current hashCode with the value recorded in addTo and throws with
        // this message if they differ.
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
        return R.layout.view_holder_resolution_list;
    }

    public ResolutionListModel withNumericId(long id) {
        super.id(id);
        return this;
    }

    public ResolutionListModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public ResolutionListModel withId(CharSequence id) {
        super.id(id);
        return this;
    }

    public ResolutionListModel withResolution(ListResolution resolution) {
        // onMutation rejects changes once the model is in a controller, so set fields before
        // addTo.
        onMutation();
        this.resolution = resolution;
        return this;
    }

    public ResolutionListModel withItemClickListener(View.OnClickListener itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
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
    public ResolutionListModelBuilder setItemClickListener(View.OnClickListener listener) {
        return withItemClickListener(listener);
    }

    @Override
    public ResolutionListModelBuilder setResolution(ListResolution resolution) {
        return withResolution(resolution);
    }

    @Override
    public ResolutionListModel id(CharSequence id) {
        return withId(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResolutionListModel)) return false;
        if (!super.equals(o)) return false;

        ResolutionListModel that = (ResolutionListModel) o;

        // Listeners count only by presence, matching their 0 or 1 contribution to hashCode.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if (resolution != null ? !resolution.equals(that.resolution) : that.resolution != null) return false;
        return (itemClickListener == null) == (that.itemClickListener == null);
    }

    @Override
    public int hashCode() {
        // Fields are folded in equals order with multiplier 31; for example, base hash h, no bound
        // or unbound listener, resolution hash R and a click listener set give 923521h + 31R + 1.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (resolution != null ? resolution.hashCode() : 0);
        result = 31 * result + (itemClickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Debug text only; the resolution is printed through its own toString, and the base
        // description is appended.
        return "ResolutionListBindingModel_{"
                + "resolution=" + resolution
                + ", itemClickListener=" + itemClickListener
                + "}" + super.toString();
    }
}
