/*
 * A list-row model that holds one CoursePresent and one click listener and feeds them to the data
 * binding of the view_holder_my_present_list layout. Each chained setter reports the change
 * through onMutation before storing it. handlePreBind and handlePostBind then check that the model
 * still matches the state it had when it was added to an EpoxyController. A rebind over an earlier
 * model of this class writes only the variables that differ, using the same comparisons as equals.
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
import com.obsara.haoqi.api.response.CoursePresent;

public class MyPresentListBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, MyPresentListModelBuilder {
  private OnModelBoundListener<MyPresentListBindingModel, DataBindingHolder> onModelBoundListener_Epoxy;
  private OnModelUnboundListener<MyPresentListBindingModel, DataBindingHolder> onModelUnboundListener_Epoxy;
  private CoursePresent present;
  private View.OnClickListener clickListener;

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (onModelBoundListener_Epoxy != null) onModelBoundListener_Epoxy.onModelBound(this, object, position);
    // The check comes after the bound-listener callback, so a change made inside that callback
    // falls within its scope.
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder object, int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation follows super.addTo and records the state that the bind hooks later
    // compare against.
    addWithDebugValidation(controller);
  }

  /**
   * Narrows the return type, so chaining continues with present and clickListener available.
   */
  @Override
  public MyPresentListBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyPresentListBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyPresentListBindingModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public MyPresentListBindingModel present(CoursePresent present) {
    // Calling onMutation before the assignment lets Epoxy detect an edit to a model that is
    // already in a controller.
    onMutation();
    this.present = present;
    return this;
  }

  public MyPresentListBindingModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout's binding has no such variable. It is reported as an
    // IllegalStateException rather than leaving the row unbound without notice.
    if (!binding.setVariable(BR.present, present)) {
      throw new IllegalStateException("The attribute present was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so all variables are
    // written through the checked path.
    if (!(previousModel instanceof MyPresentListBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MyPresentListBindingModel that = (MyPresentListBindingModel) previousModel;
    // For example, a new model whose present equals the old one's leaves that variable as it is
    // bound, while a different or newly null present is rewritten. Results are not checked on this
    // path.
    if ((present != null ? !present.equals(that.present) : that.present != null)) {
      binding.setVariable(BR.present, present);
    }
    // The listener is rewritten only on a change from null to non-null or the reverse; a different
    // non-null listener is not rebound.
    if (((clickListener == null) != (that.clickListener == null))) {
      binding.setVariable(BR.clickListener, clickListener);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_my_present_list;
  }

  @Override
  public String toString() {
    return "MyPresentListBindingModel_{"
        + "present=" + present
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyPresentListBindingModel)) return false;
    if (!super.equals(o)) return false;
    MyPresentListBindingModel that = (MyPresentListBindingModel) o;
    if (((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null))) return false;
    if (((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null))) return false;
    if ((present != null ? !present.equals(that.present) : that.present != null)) return false;
    // The click listener is compared by presence only, which matches the rebind rule above.
    if (((clickListener == null) != (that.clickListener == null))) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same field order as equals. A listener adds 1 when set and 0 otherwise, and a null
    // present adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (present != null ? present.hashCode() : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  /**
   * The interface setters return the interface type and delegate to present and clickListener, so
   * they keep the onMutation step.
   */
  @Override
  public MyPresentListModelBuilder setClickListener(View.OnClickListener clickListener) {
    return clickListener(clickListener);
  }

  @Override
  public MyPresentListModelBuilder setPresent(CoursePresent present) {
    return present(present);
  }
}
