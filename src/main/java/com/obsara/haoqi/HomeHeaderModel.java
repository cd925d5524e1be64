package com.obsara.haoqi;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.obsara.haoqi.vo.Question;

public class HomeHeaderModel extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, HomeHeaderModelBuilder {

  private com.airbnb.epoxy.OnModelBoundListener<HomeHeaderModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<HomeHeaderModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private Question question;
  private View.OnClickListener optionClickListener;

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    return withId(id);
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
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(2, this.question)) {
      throw new IllegalStateException("The attribute question was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(14, this.optionClickListener)) {
      throw new IllegalStateException("The attribute optionClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if(!(previousModel instanceof HomeHeaderModel)) {
      setDataBindingVariables(binding);
    } else {
      HomeHeaderModel that = (HomeHeaderModel) previousModel;
      if ((question == null ? that.question != null : !question.equals(that.question))) {
        binding.setVariable(2, this.question);
      }
      if ((optionClickListener == null) != (that.optionClickListener == null)) {
        binding.setVariable(14, this.optionClickListener);
      }
    }
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HomeHeaderModel id(CharSequence key) {
    return withKey(key);
  }

  public HomeHeaderModel withId(long id) {
    super.id(id);
    return this;
  }

  public HomeHeaderModel setClickListener(View.OnClickListener listener) {
    onMutation();
    this.optionClickListener = listener;
    return this;
  }

  public HomeHeaderModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public HomeHeaderModel setQuestion(Question question) {
    onMutation();
    this.question = question;
    return this;
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public HomeHeaderModel withKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeHeaderModel)) return false;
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
  protected int getDefaultLayout() {
    return R.layout.view_holder_home_header;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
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
