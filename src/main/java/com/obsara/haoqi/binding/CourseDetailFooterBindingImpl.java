/*
 * Binds the footer's three inputs to its views using a dirty-bit mask. Each setter stores its
 * value, sets its own bit and requests a rebind; executeBindings then takes and clears the mask
 * under the lock and updates only the views whose bits are set. Bit 0x1 is subscribed, 0x2 is
 * showActions, 0x4 is the click listener and 0x8, set by invalidateAll, means everything. The
 * subscribed flag picks the button's background, label and text color, showActions drives the
 * visibility of four views, and the listener goes on the button.
 */
package com.obsara.haoqi.binding;

import com.obsara.haoqi.BR;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.obsara.haoqi.R;
import com.obsara.haoqi.ui.binding.BindingConverters;

public class CourseDetailFooterBindingImpl extends CourseDetailFooterBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.ImageView mboundView1;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView4;

  public CourseDetailFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the layout's five views into an array by index; index 2 is the
    // subscribe button handed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CourseDetailFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared on every mapped view. Then the root tag is set, and invalidateAll marks
    // everything dirty so the first pass writes all views.
    this.subscribeButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every test in executeBindings includes 0x8, so the next pass redoes all views whatever
        // the other bits say.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids not handled here make the method return false. The boolean variables are unboxed from
    // Object, so null throws a NullPointerException and a non-Boolean value throws a
    // ClassCastException.
    if (BR.subscribed == variableId) {
      setSubscribed((boolean) variable);
    }
    else if (BR.showActions == variableId) {
      setShowActions((boolean) variable);
    }
    else if (BR.footerClickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSubscribed(boolean Subscribed) {
    this.mSubscribed = Subscribed;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to read and reset the mask.
      // The field itself is written outside the lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.subscribed);
    super.requestRebind();
  }

  @Override
  public void setShowActions(boolean ShowActions) {
    this.mShowActions = ShowActions;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showActions);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.footerClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask in one locked step means that a setter running during this
      // pass sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean subscribed = mSubscribed;
    boolean showActions = mShowActions;
    View.OnClickListener clickListener = mClickListener;
    Drawable subscribeButtonBackground = null;
    boolean hideActions = false;
    int subscribeButtonTextColor = 0;
    java.lang.String subscribeButtonText = null;

    // 0x9 is the subscribed bit or the everything bit. For example, after only setShowActions the
    // mask is 0x2, this test fails, and the button keeps its current look.
    if ((dirtyFlags & 0x9L) != 0) {
        if((dirtyFlags & 0x9L) != 0) {
            if(subscribed) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }

        // text color, background and label follow the subscription state
        subscribeButtonTextColor = subscribed ? getColorFromResource(subscribeButton, R.color.green) : getColorFromResource(subscribeButton, R.color.white);
        subscribeButtonBackground = subscribed ? getDrawableFromResource(subscribeButton, R.drawable.bg_btn_unsubscribe) : getDrawableFromResource(subscribeButton, R.drawable.bg_btn_subscribe);
        subscribeButtonText = subscribed ? subscribeButton.getResources().getString(R.string.unsubscribe) : subscribeButton.getResources().getString(R.string.subscribe);
    }
    // 0xa is the showActions bit or the everything bit.
    if ((dirtyFlags & 0xaL) != 0) {
        // read !showActions
        hideActions = !showActions;
    }
        if ((dirtyFlags & 0x9L) != 0) {
                ViewBindingAdapter.setBackground(this.subscribeButton, subscribeButtonBackground);
                TextViewBindingAdapter.setText(this.subscribeButton, subscribeButtonText);
                this.subscribeButton.setTextColor(subscribeButtonTextColor);
        }
        // 0xc is the listener bit or the everything bit; a null listener is passed on to
        // setOnClickListener as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.subscribeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The button and views 1 and 3 get the converter's result for showActions, while view
            // 4 gets it for the negated flag, so view 4 always receives the opposite input from
            // the other three.
            this.subscribeButton.setVisibility(BindingConverters.bool2Visibility(showActions));
            this.mboundView1.setVisibility(BindingConverters.bool2Visibility(showActions));
            this.mboundView3.setVisibility(BindingConverters.bool2Visibility(showActions));
            this.mboundView4.setVisibility(BindingConverters.bool2Visibility(hideActions));
        }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
