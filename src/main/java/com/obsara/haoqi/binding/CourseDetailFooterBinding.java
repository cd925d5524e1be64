/*
 * Abstract binding for the course_detail_footer layout. It exposes the subscribe button and holds
 * a subscribed flag, a show-actions flag and a click listener, which a subclass turns into view
 * state. The static inflate methods go through DataBindingUtil with that layout. The shorter form
 * passes the default DataBindingComponent.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsara.haoqi.R;

public abstract class CourseDetailFooterBinding extends ViewDataBinding {

  public final TextView subscribeButton;

  /**
   * Read by the subclass's executeBindings; the abstract setters are what also mark the change
   * dirty.
   */
  protected boolean mSubscribed;

  protected boolean mShowActions;

  protected View.OnClickListener mClickListener;

  protected CourseDetailFooterBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView subscribeButton) {
    super(bindingComponent, root, localFieldCount);
    this.subscribeButton = subscribeButton;
  }
  public abstract void setSubscribed(boolean subscribed);

  public abstract void setShowActions(boolean showActions);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static CourseDetailFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static CourseDetailFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.course_detail_footer, root, attachToRoot, bindingComponent);
  }
}
