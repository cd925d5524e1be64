/*
 * Model for the view_holder_home_header layout that holds a Question and a click listener and
 * writes them into a data binding. Builder methods forward to setters that call i() before writing
 * a field and then return this. A full bind writes both variables. A rebind against an earlier
 * HomeHeaderModel writes only the variables that differ. equals and hashCode compare the question
 * by value but the listeners only by whether they are present.
 */
package com.obsara.haoqi;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obsara.haoqi.vo.Question;

public class HomeHeaderModel extends com.airbnb.epoxy.f_2
    implements com.airbnb.epoxy.r<com.airbnb.epoxy.f_2.a_2>, HomeHeaderModelBuilder {

  private com.airbnb.epoxy.z<HomeHeaderModel, com.airbnb.epoxy.f_2.a_2> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.aa<HomeHeaderModel, com.airbnb.epoxy.f_2.a_2> onModelUnboundListener_epoxyGeneratedModel;

  private Question question;
  private View.OnClickListener optionClickListener;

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
  public HomeHeaderModelBuilder clickListener(View.OnClickListener listener) {
    return setClickListener(listener);
  }

  @Override
  public HomeHeaderModelBuilder question(Question question) {
    return setQuestion(question);
  }

  @Override
  protected void a(ViewDataBinding binding) {
    // Each variable is set by numeric id. If binding.a reports false, an IllegalStateException
    // names the missing variable, so a layout without it fails on its first full bind.
    if (!binding.a(2, this.question)) {
      throw new IllegalStateException("The attribute question was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.a(14, this.optionClickListener)) {
      throw new IllegalStateException("The attribute optionClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void a(ViewDataBinding binding, com.airbnb.epoxy.o previousModel) {
    // A previous model of another type, or null, gets the full bind.
    if(!(previousModel instanceof HomeHeaderModel)) {
      a(binding);
    } else {
      HomeHeaderModel that = (HomeHeaderModel) previousModel;
      // The null-safe equals check means two null questions skip the write, while null against a
      // set question rebinds.
      if ((question == null ? that.question != null : !question.equals(that.question))) {
        binding.a(2, this.question);
      }
      // A rebind happens only when listener presence changes. Replacing one non-null listener with
      // another leaves the binding holding the earlier one, which matches how equals treats
      // listeners.
      if ((optionClickListener == null) != (that.optionClickListener == null)) {
        binding.a(14, this.optionClickListener);
      }
    }
  }

  @Override
  public void a(com.airbnb.epoxy.f_2.a_2 holder, int position) {
    // The bound listener runs before the check that follows.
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
    // Any holder that is not an f_2.a_2 throws ClassCastException at this cast.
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
  public HomeHeaderModelBuilder id(CharSequence key) {
    return withKey(key);
  }

  public HomeHeaderModel withId(long id) {
    super.a(id);
    return this;
  }

  public HomeHeaderModel setClickListener(View.OnClickListener listener) {
    // i() is called before the field is written.
    i();
    this.optionClickListener = listener;
    return this;
  }

  public HomeHeaderModel spanSizeOverride(com.airbnb.epoxy.o.a_2 callback) {
    super.a(callback);
    return this;
  }

  public HomeHeaderModel setQuestion(Question question) {
    i();
    this.question = question;
    return this;
  }

  @Override
  public void b(com.airbnb.epoxy.f_2.a_2 holder) {
    // The superclass unbind step runs before the unbound listener is told.
    super.b(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  public HomeHeaderModel withKey(CharSequence key) {
    super.a(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeHeaderModel)) return false;
    // State in the superclass must match before this class's own fields are compared.
    if (!super.equals(o)) return false;

    HomeHeaderModel that = (HomeHeaderModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (question != null ? !question.equals(that.question) : that.question != null) return false;
    return (optionClickListener == null) == (that.optionClickListener == null);
  }

  @Override
  protected int f() {
    return R.layout.view_holder_home_header;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener fields add only 0 or 1. For example, with super.hashCode() 0, no bound or unbound
    // listener, a null question and a click listener set, the result is
    // 31*(31*(31*(31*0+0)+0)+0)+1 = 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (question != null ? question.hashCode() : 0);
    result = 31 * result + (optionClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "HomeHeaderBindingModel_{"
        + "question=" + question
        + ", optionClickListener=" + optionClickListener
        + "}"
        + super.toString();
  }

}
