/*
 * Epoxy data binding model for the view_holder_my_course_list layout that holds a MyCourse and a
 * click listener. Builder calls forward to setters that call onMutation before writing and return
 * this for chaining. A full bind sets both binding variables. A bind against an earlier
 * MyCourseListModel sets only what changed. The course is compared by value, but the click
 * listener only by whether it is present, both when rebinding and in equals and hashCode.
 */
package com.obsara.haoqi;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.obsara.haoqi.vo.MyCourse;

public class MyCourseListModel extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, MyCourseListModelBuilder {

  private com.airbnb.epoxy.OnModelBoundListener<MyCourseListModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<MyCourseListModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private MyCourse myCourse;
  private View.OnClickListener clickListener;

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public MyCourseListModelBuilder clickListener(View.OnClickListener listener) {
    return setClickListener(listener);
  }

  @Override
  public MyCourseListModelBuilder myCourse(MyCourse myCourse) {
    return setMyCourse(myCourse);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // If setVariable returns false for either variable, an IllegalStateException naming it is
    // thrown, so a layout lacking myCourse or clickListener fails on first bind.
    if (!binding.setVariable(BR.myCourse, this.myCourse)) {
      throw new IllegalStateException("The attribute myCourse was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, this.clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A null previous model, or one of another type, takes the full bind path.
    if(!(previousModel instanceof MyCourseListModel)) {
      setDataBindingVariables(binding);
    } else {
      MyCourseListModel that = (MyCourseListModel) previousModel;
      // The null-safe comparison rebinds when one side is null and the other is not, or when
      // MyCourse.equals reports a difference.
      if ((myCourse == null ? that.myCourse != null : !myCourse.equals(that.myCourse))) {
        binding.setVariable(BR.myCourse, this.myCourse);
      }
      // The listener is rebound only when it goes from absent to present or back. A swap between
      // two non-null listeners leaves the earlier one bound, which is consistent with equals.
      if ((clickListener == null) != (that.clickListener == null)) {
        binding.setVariable(BR.clickListener, this.clickListener);
      }
    }
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bound listener, when set, is called before the state check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // The check runs after the listener, so a change made during the bind, including by the
    // listener, is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // The base addTo step runs before addWithDebugValidation, and both receive the same
    // controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MyCourseListModel id(CharSequence key) {
    return withKey(key);
  }

  public MyCourseListModel withId(long id) {
    super.id(id);
    return this;
  }

  public MyCourseListModel setClickListener(View.OnClickListener listener) {
    // onMutation is called before the field is written, so the library's mutation guard sees the
    // model before it changes.
    onMutation();
    this.clickListener = listener;
    return this;
  }

  public MyCourseListModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public MyCourseListModel setMyCourse(MyCourse myCourse) {
    onMutation();
    this.myCourse = myCourse;
    return this;
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    // The superclass unbind happens first, then the optional unbound listener.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public MyCourseListModel withKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MyCourseListModel)) return false;
    // State held by the superclass must be equal before this class's own fields are compared.
    if (!super.equals(o)) return false;

    MyCourseListModel that = (MyCourseListModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (myCourse != null ? !myCourse.equals(that.myCourse) : that.myCourse != null) return false;
    // Two models holding different non-null listeners still compare equal here.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_my_course_list;
  }

  @Override
  public int hashCode() {
    // Listener fields contribute only 0 or 1. For example, with super.hashCode() 2, no bound or
    // unbound listener, a null course and a click listener set: 62, 1922, 59582, then 59582*31+1 =
    // 1847043.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (myCourse != null ? myCourse.hashCode() : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "MyCourseListBindingModel_{"
        + "myCourse=" + myCourse
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

}
