package com.obsara.haoqi;

import android.databinding.ViewDataBinding;

import com.obsara.haoqi.api.response.IMMsg;

public class ImMsgListModel extends com.airbnb.epoxy.f_2
    implements com.airbnb.epoxy.r<com.airbnb.epoxy.f_2.a_2>, ImMsgListModelBuilder {

  private com.airbnb.epoxy.z<ImMsgListModel, com.airbnb.epoxy.f_2.a_2> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.aa<ImMsgListModel, com.airbnb.epoxy.f_2.a_2> onModelUnboundListener_epoxyGeneratedModel;

  private IMMsg msg;
  private String myAvatar;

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
  public ImMsgListModelBuilder msg(IMMsg msg) {
    return setMsg(msg);
  }

  @Override
  public ImMsgListModelBuilder myAvatar(String myAvatar) {
    return setMyAvatar(myAvatar);
  }

  @Override
  protected void a(ViewDataBinding binding) {
    if (!binding.a(7, this.myAvatar)) {
      throw new IllegalStateException("The attribute myAvatar was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.a(1, this.msg)) {
      throw new IllegalStateException("The attribute msg was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void a(ViewDataBinding binding, com.airbnb.epoxy.o previousModel) {
    if(!(previousModel instanceof ImMsgListModel)) {
      a(binding);
    } else {
      ImMsgListModel that = (ImMsgListModel) previousModel;
      if ((myAvatar == null ? that.myAvatar != null : !myAvatar.equals(that.myAvatar))) {
        binding.a(7, this.myAvatar);
      }
      if ((msg == null ? that.msg != null : !msg.equals(that.msg))) {
        binding.a(1, this.msg);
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
  public ImMsgListModelBuilder id(CharSequence key) {
    return withKey(key);
  }

  public ImMsgListModel withId(long id) {
    super.a(id);
    return this;
  }

  public ImMsgListModel spanSizeOverride(com.airbnb.epoxy.o.a_2 callback) {
    super.a(callback);
    return this;
  }

  public ImMsgListModel setMsg(IMMsg msg) {
    i();
    this.msg = msg;
    return this;
  }

  public ImMsgListModel setMyAvatar(String myAvatar) {
    i();
    this.myAvatar = myAvatar;
    return this;
  }

  @Override
  public void b(com.airbnb.epoxy.f_2.a_2 holder) {
    super.b(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  public ImMsgListModel withKey(CharSequence key) {
    super.a(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ImMsgListModel)) return false;
    if (!super.equals(o)) return false;

    ImMsgListModel that = (ImMsgListModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (myAvatar != null ? !myAvatar.equals(that.myAvatar) : that.myAvatar != null) return false;
    if (msg != null ? !msg.equals(that.msg) : that.msg != null) return false;

    return true;
  }

  @Override
  protected int f() {
    return R.layout.view_holder_im_msg_list;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (myAvatar != null ? myAvatar.hashCode() : 0);
    result = 31 * result + (msg != null ? msg.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImMsgListBindingModel_{"
        + "myAvatar=" + myAvatar
        + ", msg=" + msg
        + "}"
        + super.toString();
  }

}
