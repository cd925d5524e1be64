/*
 * Shows one resolution as a checkable text row: the name becomes the text, the selected flag the
 * checked state and the id the view's tag, and a click listener goes on the same view. Setters
 * record a dirty bit (0x1 for the resolution, 0x2 for the listener) and request a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears the mask under the lock before updating
 * only what changed.
 */
package com.obsara.haoqi.binding;

import com.obsara.haoqi.BR;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.obsara.haoqi.home.course.ListResolution;

public class ResolutionItemBindingImpl extends ResolutionItemBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final android.widget.FrameLayout mboundView0;

  public ResolutionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two views are mapped: the root frame at index 0 and the checked text view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ResolutionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckedTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the tag here means the only tag the check view later carries is the resolution id
    // written by executeBindings.
    this.resolutionCheck.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Ids other than the listener and the resolution return false.
    if (BR.itemClickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.resolution == variableId) {
      setResolution((ListResolution) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemClickListener);
    super.requestRebind();
  }

  public void setResolution(ListResolution Resolution) {
    this.mResolution = Resolution;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.resolution);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean resolutionSelected = false;
    View.OnClickListener clickListener = mClickListener;
    java.lang.String resolutionId = null;
    com.obsara.haoqi.home.course.ListResolution resolution = mResolution;
    java.lang.String resolutionName = null;

    if ((dirtyFlags & 0x5L) != 0) {



                // A null resolution leaves the row unchecked, with a null tag and null text, since
                // the defaults above are written unchanged.
                if (resolution != null) {
                    // read resolution.getSelected()
                    resolutionSelected = resolution.getSelected();
                    // read resolution.getId()
                    resolutionId = resolution.getId();
                    // read resolution.getName()
                    resolutionName = resolution.getName();
                }
    }
        if ((dirtyFlags & 0x5L) != 0) {

                this.resolutionCheck.setChecked(resolutionSelected);
                // The id is stored as the view's tag, so a listener that receives this view can
                // read which resolution it shows through getTag.
                this.resolutionCheck.setTag(resolutionId);
                TextViewBindingAdapter.setText(this.resolutionCheck, resolutionName);
        }
        // 0x6 is the listener bit or the everything bit. For example, setResolution alone leaves
        // the mask at 0x1, so the listener is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.resolutionCheck.setOnClickListener(clickListener);
        }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
