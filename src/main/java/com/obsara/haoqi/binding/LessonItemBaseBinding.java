/*
 * Abstract binding for a lesson row. It holds the cover image, play icon, lesson container and
 * title views from the layout, plus the lesson and click-listener values that a subclass writes
 * into those views. The views are final and set once in the constructor, while the two protected
 * fields stay null until they are assigned.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.ui.widget.ForegroundImageView;
import com.obsara.haoqi.vo.ListLesson;

public abstract class LessonItemBaseBinding extends ViewDataBinding {

  public final ForegroundImageView coverImage;

  public final ImageView playImage;

  public final FrameLayout lessonContainer;

  public final TextView titleText;

  protected ListLesson mLesson;

  protected View.OnClickListener mClickListener;

  protected LessonItemBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ForegroundImageView coverImage, ImageView playImage,
      FrameLayout lessonContainer, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.lessonContainer = lessonContainer;
    this.titleText = titleText;
  }
}
