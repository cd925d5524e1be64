package com.obsara.haoqi;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obsara.haoqi.vo.MyCourse;

public class MyCourseListModel extends com.airbnb.epoxy.f_2
    implements com.airbnb.epoxy.r<com.airbnb.epoxy.f_2.a_2>, MyCourseListModelBuilder {

  private com.airbnb.epoxy.z<MyCourseListModel, com.airbnb.epoxy.f_2.a_2> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.aa<MyCourseListModel, com.airbnb.epoxy.f_2.a_2> onModelUnboundListener_epoxyGeneratedModel;

  private MyCourse myCourse;
  private View.OnClickListener clickListener;

  @Override
  public com.airbnb.epoxy.o a(long id) {
    return withId(id);
  }

  @Override
  public com.airbnb.epoxy.o a(com.airbnb.epoxy.o.a_2 callback) {
    return spanSizeOverride(callback);
  }

  @Override
  public com.airbnb.epoxy.o a(CharSequence key) {
    return withKey(key);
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
  protected void a(ViewDataBinding binding) {
    if (!binding.a(21, this.myCourse)) {
      throw new IllegalStateException("The attribute myCourse was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.a(20, this.clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void a(ViewDataBinding binding, com.airbnb.epoxy.o previousModel) {
    if(!(previousModel instanceof MyCourseListModel)) {
      a(binding);
    } else {
      MyCourseListModel that = (MyCourseListModel) previousModel;
      if ((myCourse == null ? that.myCourse != null : !myCourse.equals(that.myCourse))) {
        binding.a(21, this.myCourse);
      }
      if ((clickListener == null) != (that.clickListener == null)) {
        binding.a(20, this.clickListener);
      }
    }
  }

  @Override
  public void a(com.airbnb.epoxy.f_2.a_2 holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void a(com.airbnb.epoxy.j controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(com.airbnb.epoxy.m holder) {
    b((com.airbnb.epoxy.f_2.a_2) holder);
  }

  @Override
  public void a(com.airbnb.epoxy.q viewHolder, com.airbnb.epoxy.f_2.a_2 holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(Object holder) {
    b((com.airbnb.epoxy.f_2.a_2) holder);
  }

  @Override
  public MyCourseListModelBuilder id(CharSequence key) {
    return withKey(key);
  }

  public MyCourseListModel withId(long id) {
    super.a(id);
    return this;
  }

  public MyCourseListModel setClickListener(View.OnClickListener listener) {
    i();
    this.clickListener = listener;
    return this;
  }

  public MyCourseListModel spanSizeOverride(com.airbnb.epoxy.o.a_2 callback) {
    super.a(callback);
    return this;
  }

  public MyCourseListModel setMyCourse(MyCourse myCourse) {
    i();
    this.myCourse = myCourse;
    return this;
  }

  @Override
  public void b(com.airbnb.epoxy.f_2.a_2 holder) {
    super.b(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  public MyCourseListModel withKey(CharSequence key) {
    super.a(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MyCourseListModel)) return false;
    if (!super.equals(o)) return false;

    MyCourseListModel that = (MyCourseListModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (myCourse != null ? !myCourse.equals(that.myCourse) : that.myCourse != null) return false;
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  protected int f() {
    return R.layout.view_holder_my_course_list;
  }

  @Override
  public int hashCode() {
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
