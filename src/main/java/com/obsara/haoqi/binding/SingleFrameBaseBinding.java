/*
 * Abstract binding for a layout whose root is a single FrameLayout, exposed as frameRoot; it
 * declares no variables, so a subclass supplies only that one view.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class SingleFrameBaseBinding extends ViewDataBinding {

  public final FrameLayout frameRoot;

  protected SingleFrameBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout frameRoot) {
    super(bindingComponent, root, localFieldCount);
    this.frameRoot = frameRoot;
  }
}
