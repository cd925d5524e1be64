/*
 * Epoxy model for one FAQ row: it carries a FAQuestion and a click listener and binds both into
 * the FAQ-list layout. The builder-interface methods forward to setters that call onMutation
 * before storing, so Epoxy can detect changes after the model is added to a controller. Rebinding
 * from an earlier FAQ model pushes the question only when FAQuestion.equals reports a difference,
 * and the listener only when it switches between null and non-null. equals and hashCode apply the
 * same rules, which Epoxy relies on for diffing and for checking the model stayed unchanged.
 */
package com.obsara.haoqi;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.obsara.haoqi.vo.FAQuestion;

/**
 * Data binding model for a FAQ list row.
 */
public class FaqListBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>,
    FaqListModelBuilder {
  /**
   * FAQuestion.equals and hashCode decide whether a new question counts as a change; null is
   * allowed and matches only null.
   */
  private FAQuestion faq;
  /**
   * Only its presence counts toward equality and partial rebinding, not which listener object it
   * is.
   */
  private View.OnClickListener clickListener;
  private OnModelBoundListener<FaqListBindingModel, DataBindingHolder> boundListener;
  private OnModelUnboundListener<FaqListBindingModel, DataBindingHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  public FaqListBindingModel withId(long id) {
    // Calls the base id setter and returns this class so a chain can go on to setFaq or
    // setClickListener.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanSizeOverride(spanSizeOverride);
  }

  public FaqListBindingModel setSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withCharSequenceId(id);
  }

  public FaqListBindingModel withCharSequenceId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public FaqListModelBuilder withFaq(FAQuestion faq) {
    this.setFaq(faq);
    return this;
  }

  public FaqListBindingModel setFaq(FAQuestion faq) {
    // onMutation precedes the assignment so the mutation check sees the state the model had when
    // it was added.
    this.onMutation();
    this.faq = faq;
    return this;
  }

  @Override
  public FaqListModelBuilder withStringId(CharSequence id) {
    this.withCharSequenceId(id);
    return this;
  }

  @Override
  public FaqListModelBuilder withClickListener(View.OnClickListener clickListener) {
    this.setClickListener(clickListener);
    return this;
  }

  public FaqListBindingModel setClickListener(
      View.OnClickListener clickListener) {
    this.onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_faq_list;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Both variables must exist in view_holder_faq_list; setVariable returns false for a missing
    // one, which is raised as an IllegalStateException.
    if (!binding.setVariable(BR.faq, faq)) {
      throw new IllegalStateException("The attribute faq was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Only variables that differ from the previously bound model are set again.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class has nothing to diff against, so everything is bound.
    if (!(previousModel instanceof FaqListBindingModel)) {
      this.setDataBindingVariables(binding);
      return;
    }
    FaqListBindingModel that = (FaqListBindingModel) previousModel;
    // Null-safe comparison: going from no question to a question, or the reverse, always rebinds,
    // and otherwise FAQuestion.equals decides.
    if (!(faq != null ? faq.equals(that.faq) : that.faq == null)) {
      binding.setVariable(BR.faq, faq);
    }
    // Replacing one set listener with another does not rebind, so the view keeps the listener from
    // the earlier model.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught by comparing
    // against the hash taken at add time.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      @SuppressWarnings("unused") DataBindingHolder holder, int position) {
    // Checks for changes between the model being added and being bound, before any view work.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The binding is released before the unbound listener sees the holder.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo registers the model, this lets Epoxy record its state for the later
    // validation.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FaqListBindingModel)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    FaqListBindingModel that = (FaqListBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // Mirrors the partial rebind comparison so equality and rebinding agree on when a question
    // differs.
    if (!(faq != null ? faq.equals(that.faq) : that.faq == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // With base hash h, FAQ hash f, a click listener set and no bound or unbound listeners, the
    // steps give 31h, 961h, 29791h+f, then 923521h+31f+1, wrapping on int overflow.
    result = 31 * result + (faq != null ? faq.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The question and listener print through their own toString, followed by the base model's
    // description.
    return "FaqListBindingModel_{"
        + "faq=" + faq
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }
}
