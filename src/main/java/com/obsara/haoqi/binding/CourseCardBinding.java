/*
 * Base type for a course card: it holds final references to the card's button, layout, image and
 * text views, plus three nullable inputs for a subclass to bind, namely the ListCourse and the
 * item and button click listeners.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.vo.ListCourse;

public abstract class CourseCardBinding extends ViewDataBinding {
  
    /**
     * The course shown on the card; it may be null.
     */
    @Nullable
    protected ListCourse course;

    /**
     * The listener for the card as a whole, kept apart from the action button's listener below.
     */
    @Nullable
    protected android.view.View.OnClickListener itemClickListener;

    @Nullable
    protected android.view.View.OnClickListener buttonClickListener;
  
    public final Button actionButton;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final CardView card;
  @NonNull
  public final ImageView cover;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView price;
  @NonNull
  public final TextView studentCount;
  @NonNull
  public final TextView lessonCount;
  @NonNull
  public final TextView ratingText;
  @NonNull
  public final TextView tagText;

    /**
     * Eleven views arrive in a fixed order that the subclass must follow when it casts its binding
     * slots.
     */
    protected CourseCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button actionButton, ConstraintLayout rootLayout, CardView card
        , ImageView cover, TextView title, TextView subtitle, TextView price
        , TextView studentCount, TextView lessonCount, TextView ratingText, TextView tagText) {
        // The View named root goes to ViewDataBinding, while the ConstraintLayout argument named
        // rootLayout is stored in the field that is also called root; the two are separate objects
        // unless the caller passes the same view twice.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.root = rootLayout;
        this.card = card;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.studentCount = studentCount;
        this.lessonCount = lessonCount;
        this.ratingText = ratingText;
        this.tagText = tagText;
    }
}
