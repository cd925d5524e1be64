/*
 * Epoxy data binding model for the view_holder_im_msg_list layout, carrying an IMMsg and an avatar
 * string called myAvatar. Builder calls forward to setters that call onMutation before each write
 * and return this. A bind sets both variables, or only the changed ones when the previous model is
 * also an ImMsgListModel. Both fields count fully in equals and hashCode, and the library's
 * diffing and its changed-since-added check rely on those two methods.
 */
package com.obsara.haoqi;

import androidx.databinding.ViewDataBinding;

import com.obsara.haoqi.api.response.IMMsg;

public class ImMsgListModel extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, ImMsgListModelBuilder {

  private com.airbnb.epoxy.OnModelBoundListener<ImMsgListModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<ImMsgListModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private IMMsg msg;
  private String myAvatar;

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    return withId(id);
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
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // myAvatar is set before msg. If either layout variable is missing, setVariable returns false
    // and an IllegalStateException naming it is thrown on the first full bind.
    if (!binding.setVariable(BR.myAvatar, this.myAvatar)) {
      throw new IllegalStateException("The attribute myAvatar was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.msg, this.msg)) {
      throw new IllegalStateException("The attribute msg was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A null or differently typed previous model falls back to the full bind.
    if(!(previousModel instanceof ImMsgListModel)) {
      setDataBindingVariables(binding);
    } else {
      ImMsgListModel that = (ImMsgListModel) previousModel;
      // Strings compare by content, so the same avatar text held in a new String object does not
      // trigger a rebind.
      if ((myAvatar == null ? that.myAvatar != null : !myAvatar.equals(that.myAvatar))) {
        binding.setVariable(BR.myAvatar, this.myAvatar);
      }
      // msg is compared with IMMsg.equals, so whether it is rebound depends on how IMMsg defines
      // equality.
      if ((msg == null ? that.msg != null : !msg.equals(that.msg))) {
        binding.setVariable(BR.msg, this.msg);
      }
    }
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bound listener is optional and is only called when set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // The check runs after the bound listener, so it covers changes made anywhere in the bind, the
    // listener included.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // Both steps receive the same controller, and the base registration comes first.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ImMsgListModel id(CharSequence key) {
    return withKey(key);
  }

  public ImMsgListModel withId(long id) {
    super.id(id);
    return this;
  }

  public ImMsgListModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public ImMsgListModel setMsg(IMMsg msg) {
    // onMutation runs before the field changes so the library can reject edits to a model it no
    // longer allows to change.
    onMutation();
    this.msg = msg;
    return this;
  }

  public ImMsgListModel setMyAvatar(String myAvatar) {
    onMutation();
    this.myAvatar = myAvatar;
    return this;
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs before the optional unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public ImMsgListModel withKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ImMsgListModel)) return false;
    // State in the base class must match before the listeners and data fields are looked at.
    if (!super.equals(o)) return false;

    ImMsgListModel that = (ImMsgListModel) o;
    // Listener fields count only by presence, never by identity.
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
  protected int getDefaultLayout() {
    return R.layout.view_holder_im_msg_list;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field. For example, with super.hashCode() 1, no
    // listeners, a null avatar and a null msg: 1 then 31, 961, 29791, 923521.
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
