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
  private EmptyPlaceholder holder;
  private OnModelBoundListener<EmptyPlaceholderBindingModel, DataBindingHolder> boundListener;
  private OnModelUnboundListener<EmptyPlaceholderBindingModel, DataBindingHolder> visibilityListener;

  @Override
  public EpoxyModel id(long p0) {
    return withId(p0);
  }

  public EmptyPlaceholderBindingModel withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
    return setSpanSizeOverride(p0);
  }

  public EmptyPlaceholderBindingModel setSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EmptyPlaceholderModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanSizeOverride(spanSizeOverride);
  }

  @Override
  public EpoxyModel id(CharSequence p0) {
    return withCharSequenceId(p0);
  }

  public EmptyPlaceholderBindingModel withCharSequenceId(
      CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyPlaceholderModelBuilder withPlaceholder(EmptyPlaceholder p0) {
    this.setHolder(p0);
    return this;
  }

  public EmptyPlaceholderBindingModel setHolder(EmptyPlaceholder holder) {
    this.onMutation();
    this.holder = holder;
    return this;
  }

  @Override
  public EmptyPlaceholderModelBuilder withStringId(CharSequence p0) {
    this.withCharSequenceId(p0);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_empty_placeholder;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(6, holder)) {
      throw new IllegalStateException("The attribute holder was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Only variables that differ from the previously bound model are set again.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof EmptyPlaceholderBindingModel)) {
      this.setDataBindingVariables(binding);
      return;
    }
    EmptyPlaceholderBindingModel that = (EmptyPlaceholderBindingModel) previousModel;
    if (!(holder != null ? holder.equals(that.holder) : that.holder == null)) {
      binding.setVariable(6, holder);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      @SuppressWarnings("unused") DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (visibilityListener != null) {
      visibilityListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController c) {
    super.addTo(c);
    addWithDebugValidation(c);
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
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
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
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (holder != null ? holder.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmptyPlaceholderBindingModel_{"
        + "holder=" + holder
        + "}" + super.toString();
  }
}
