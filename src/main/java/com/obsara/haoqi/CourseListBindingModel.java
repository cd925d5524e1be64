/*
 * Epoxy model for one course row: it holds a ListCourse together with a row click listener and a
 * join listener, and binds all three into the course-list layout's data binding variables. The
 * builder-interface methods forward to setters that call onMutation before storing, so Epoxy can
 * detect changes after the model is added to a controller. When a view is rebound from an earlier
 * model of this class, only changed values are pushed again; the course is compared with its own
 * equals, and the listeners only by whether they are null. equals and hashCode follow the same
 * rules, and Epoxy uses them to diff rows and to verify the model stayed unchanged from being
 * added through binding.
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
import com.obsara.haoqi.vo.ListCourse;

/**
 * Data binding model for a course list row.
 */
public class CourseListBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>,
    CourseListModelBuilder {
  /**
   * ListCourse.equals and hashCode decide whether a different course counts as a change; null is
   * allowed and is bound as null.
   */
  private ListCourse course;
  private View.OnClickListener clickListener;
  /**
   * Like clickListener, only null versus non-null counts toward equality and partial rebinding.
   */
  private View.OnClickListener joinListener;
  private OnModelBoundListener<CourseListBindingModel, DataBindingHolder> boundListener;
  private OnModelUnboundListener<CourseListBindingModel, DataBindingHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  public CourseListBindingModel withId(long id) {
    // Calls the base id setter and returns this class so a chain can reach the course and listener
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanSizeOverride(spanSizeOverride);
  }

  public CourseListBindingModel setSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withCharSequenceId(id);
  }

  public CourseListBindingModel withCharSequenceId(
      CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CourseListModelBuilder withCourse(ListCourse course) {
    this.setCourse(course);
    return this;
  }

  public CourseListBindingModel setCourse(ListCourse course) {
    // onMutation must come before the assignment so the mutation check runs against the state the
    // model had when it was added.
    this.onMutation();
    this.course = course;
    return this;
  }

  @Override
  public CourseListModelBuilder withStringId(CharSequence id) {
    this.withCharSequenceId(id);
    return this;
  }

  @Override
  public CourseListModelBuilder withClickListener(View.OnClickListener clickListener) {
    this.setClickListener(clickListener);
    return this;
  }

  public CourseListBindingModel setClickListener(
      View.OnClickListener clickListener) {
    this.onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public CourseListModelBuilder withJoinListener(View.OnClickListener joinListener) {
    this.setJoinListener(joinListener);
    return this;
  }

  public CourseListBindingModel setJoinListener(
      View.OnClickListener joinListener) {
    this.onMutation();
    this.joinListener = joinListener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_course_list;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // All three variables are set on a full bind; if the layout lacks one, the first missing name
    // stops binding with an IllegalStateException.
    if (!binding.setVariable(BR.course, course)) {
      throw new IllegalStateException("The attribute course was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.joinListener, joinListener)) {
      throw new IllegalStateException("The attribute joinListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Only variables that differ from the previously bound model are set again.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so the full bind runs
    // instead.
    if (!(previousModel instanceof CourseListBindingModel)) {
      this.setDataBindingVariables(binding);
      return;
    }
    CourseListBindingModel that = (CourseListBindingModel) previousModel;
    // Null-safe comparison: a null course matches only a null previous course, so going from null
    // to a course, or the reverse, rebinds it.
    if (!(course != null ? course.equals(that.course) : that.course == null)) {
      binding.setVariable(BR.course, course);
    }
    // Rebinds only when the listener appears or disappears; replacing one set listener with
    // another keeps the earlier one on the view.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener);
    }
    if ((joinListener == null) != (that.joinListener == null)) {
      binding.setVariable(BR.joinListener, joinListener);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so any change that listener makes to the model shows up in
    // the hash comparison.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      @SuppressWarnings("unused") DataBindingHolder holder, int position) {
    // Checks that nothing changed between the controller adding this model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The binding is released by super.unbind before the unbound listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo, this lets Epoxy record the model's state for the later
    // unchanged-since-added checks.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CourseListBindingModel)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    CourseListBindingModel that = (CourseListBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // Same null-safe rule as in partial rebinding, so equals and rebinding agree on when a course
    // differs.
    if (!(course != null ? course.equals(that.course) : that.course == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((joinListener == null) != (that.joinListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // The course hash mixes in fully while each listener adds only 0 or 1; with base hash h,
    // course hash c and only both click listeners set, the result is 28629151h+961c+32, wrapping
    // on int overflow.
    result = 31 * result + (course != null ? course.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (joinListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The course and listeners print through their own toString, followed by the base model's
    // description.
    return "CourseListBindingModel_{"
        + "course=" + course
        + ", clickListener=" + clickListener
        + ", joinListener=" + joinListener
        + "}" + super.toString();
  }
}
