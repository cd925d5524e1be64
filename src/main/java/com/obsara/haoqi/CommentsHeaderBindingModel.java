/*
 * Epoxy list model for the comments header: it inflates the comments-header layout and binds two
 * data binding variables, a flag telling whether the comment list is empty and a click listener
 * for the comment action. Callers set these values through the fluent with* or set* methods before
 * adding the model to an EpoxyController, and each setter calls onMutation first so Epoxy can
 * catch changes made after the model was added. During binding, handlePreBind runs, then one of
 * the setDataBindingVariables overloads, then handlePostBind. equals and hashCode decide whether a
 * recycled view needs rebinding and feed the checks that the model stayed unchanged.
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

public class CommentsHeaderBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>,
    CommentsHeaderModelBuilder {
  /**
   * Only whether this is null counts in equals, hashCode and partial rebinding, so swapping one
   * non-null listener for another is not seen as a change.
   */
  private View.OnClickListener commentListener;
  private boolean emptyList;
  private OnModelBoundListener<CommentsHeaderBindingModel, DataBindingHolder> boundListener;
  private OnModelUnboundListener<CommentsHeaderBindingModel, DataBindingHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    // Routes through withId so both ways of setting the id share one path; withId returns the
    // concrete type so a chain can reach the setters below.
    return withId(id);
  }

  public CommentsHeaderBindingModel withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanSizeOverride(spanSizeOverride);
  }

  public CommentsHeaderBindingModel setSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withCharSequenceId(id);
  }

  public CommentsHeaderBindingModel withCharSequenceId(
      CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CommentsHeaderModelBuilder withEmptyList(boolean emptyList) {
    this.setEmptyList(emptyList);
    return this;
  }

  public CommentsHeaderBindingModel setEmptyList(boolean emptyList) {
    // onMutation runs before the assignment so Epoxy's mutation check sees the model in the state
    // it was in when it was added.
    this.onMutation();
    this.emptyList = emptyList;
    return this;
  }

  @Override
  public CommentsHeaderModelBuilder withStringId(CharSequence id) {
    this.withCharSequenceId(id);
    return this;
  }

  @Override
  public CommentsHeaderModelBuilder withCommentListener(View.OnClickListener commentListener) {
    this.setCommentListener(commentListener);
    return this;
  }

  public CommentsHeaderBindingModel setCommentListener(
      View.OnClickListener commentListener) {
    this.onMutation();
    this.commentListener = commentListener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_comments_header;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, so a mismatch
    // between this model and view_holder_comments_header fails here at bind time instead of
    // leaving the view unbound.
    if (!binding.setVariable(BR.emptyList, emptyList)) {
      throw new IllegalStateException("The attribute emptyList was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.commentListener, commentListener)) {
      throw new IllegalStateException("The attribute commentListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Only variables that differ from the previously bound model are set again.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class has no fields to compare, so every variable is set as on a
    // first bind.
    if (!(previousModel instanceof CommentsHeaderBindingModel)) {
      this.setDataBindingVariables(binding);
      return;
    }
    CommentsHeaderBindingModel that = (CommentsHeaderBindingModel) previousModel;
    if (emptyList != that.emptyList) {
      binding.setVariable(BR.emptyList, emptyList);
    }
    // For example, going from a null listener to a set one rebinds it, but replacing one set
    // listener with another leaves the old one bound.
    if ((commentListener == null) != (that.commentListener == null)) {
      binding.setVariable(BR.commentListener, commentListener);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // This runs after the bound listener, so a listener that changes the model during binding is
    // caught by the hash comparison.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      @SuppressWarnings("unused") DataBindingHolder holder, int position) {
    // Compares the current state against the hash Epoxy recorded when the model was added, before
    // any view work is done.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // super.unbind clears the data binding first, so the unbound listener receives a holder whose
    // binding has already been released.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo registers the model, this lets Epoxy record the model's state for the
    // later unchanged-since-added checks.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommentsHeaderBindingModel)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    CommentsHeaderBindingModel that = (CommentsHeaderBindingModel) o;
    // Listener fields take part only by presence, matching the partial rebind rules, so two
    // headers that differ only in non-null listener objects are equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (emptyList != that.emptyList) {
      return false;
    }
    if ((commentListener == null) != (that.commentListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With base hash h, no bound or unbound listener, emptyList true and a click listener set, the
    // steps give 31h, 961h, 29791h+1, then 923521h+32, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (emptyList ? 1 : 0);
    result = 31 * result + (commentListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener prints through its own toString, and the base model's description follows the
    // closing brace.
    return "CommentsHeaderBindingModel_{"
        + "emptyList=" + emptyList
        + ", commentListener=" + commentListener
        + "}" + super.toString();
  }
}
