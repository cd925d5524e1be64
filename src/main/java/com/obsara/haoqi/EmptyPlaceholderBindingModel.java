/*
 * Epoxy model for an empty-list placeholder row: it stores one EmptyPlaceholder value and binds it
 * to the layout's holder variable. Builder users set it through withPlaceholder and may also set a
 * span size override, and every state setter calls onMutation before storing. A rebind from an
 * earlier placeholder model pushes the value only when it differs by equals, and equals and
 * hashCode use the same comparison so Epoxy's diffing and its unchanged-since-added checks agree.
 */
package com.obsara.haoqi;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.obsara.haoqi.vo.EmptyPlaceholder;

/**
 * Data binding model for an empty-list placeholder row.
 */
public class EmptyPlaceholderBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>,
    EmptyPlaceholderModelBuilder {
  /**
   * Bound under the name holder in view_holder_empty_placeholder; null is allowed and compares
   * equal only to null.
   */
  private EmptyPlaceholder holder;
  private OnModelBoundListener<EmptyPlaceholderBindingModel, DataBindingHolder> boundListener;
  private OnModelUnboundListener<EmptyPlaceholderBindingModel, DataBindingHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  public EmptyPlaceholderBindingModel withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanSizeOverride(spanSizeOverride);
  }

  public EmptyPlaceholderBindingModel setSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EmptyPlaceholderModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Exposes the base span size override through the builder interface; the callback is held by
    // the base model, not in this class's fields, so it does not enter equals or hashCode here.
    return setSpanSizeOverride(spanSizeOverride);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withCharSequenceId(id);
  }

  public EmptyPlaceholderBindingModel withCharSequenceId(
      CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyPlaceholderModelBuilder withPlaceholder(EmptyPlaceholder placeholder) {
    // The builder name differs from the field and binding variable, which are both called holder.
    this.setHolder(placeholder);
    return this;
  }

  public EmptyPlaceholderBindingModel setHolder(EmptyPlaceholder holder) {
    // onMutation runs before the assignment so Epoxy's mutation check compares against the state
    // recorded when the model was added.
    this.onMutation();
    this.holder = holder;
    return this;
  }

  @Override
  public EmptyPlaceholderModelBuilder withStringId(CharSequence id) {
    this.withCharSequenceId(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_empty_placeholder;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false if the layout declares no holder variable, and that mismatch is
    // raised as an IllegalStateException at bind time.
    if (!binding.setVariable(BR.holder, holder)) {
      throw new IllegalStateException("The attribute holder was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Only variables that differ from the previously bound model are set again.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Any previous model that is not a placeholder model gets the full bind.
    if (!(previousModel instanceof EmptyPlaceholderBindingModel)) {
      this.setDataBindingVariables(binding);
      return;
    }
    EmptyPlaceholderBindingModel that = (EmptyPlaceholderBindingModel) previousModel;
    // Null-safe comparison: null matches only null, otherwise EmptyPlaceholder.equals decides
    // whether the view is updated.
    if (!(holder != null ? holder.equals(that.holder) : that.holder == null)) {
      binding.setVariable(BR.holder, holder);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(DataBindingHolder holder, int position) {
    // Inside this method holder is the DataBindingHolder parameter, which shadows the placeholder
    // field of the same name.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a change that listener makes to the model is caught by the
    // hash check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      @SuppressWarnings("unused") DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The binding is released first, then the unbound listener is notified.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record this model's state so the pre-bind and post-bind checks have a value to
    // compare with.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyPlaceholderBindingModel)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    EmptyPlaceholderBindingModel that = (EmptyPlaceholderBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (!(holder != null ? holder.equals(that.holder) : that.holder == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // With base hash h, no listeners and placeholder hash p, the result is 961*31h+p, that is
    // 29791h+p, wrapping on int overflow.
    result = 31 * result + (holder != null ? holder.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The placeholder prints through its own toString, followed by the base model's description.
    return "EmptyPlaceholderBindingModel_{"
        + "holder=" + holder
        + "}" + super.toString();
  }
}
