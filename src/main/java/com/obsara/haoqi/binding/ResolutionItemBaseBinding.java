/*
 * Abstract binding for one resolution choice: it keeps the checked text view from the layout, plus
 * the resolution and click-listener values that a subclass binds to it.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckedTextView;

import com.obsara.haoqi.home.course.ListResolution;

public abstract class ResolutionItemBaseBinding extends ViewDataBinding {

  public final CheckedTextView resolutionCheck;

  protected ListResolution mResolution;

  protected View.OnClickListener mClickListener;

  protected ResolutionItemBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CheckedTextView resolutionCheck) {
    super(bindingComponent, root, localFieldCount);
    this.resolutionCheck = resolutionCheck;
  }
}
