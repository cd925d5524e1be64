/*
 * Base type for one lesson row in the course detail lesson list: it holds the play icon, the cover
 * image, the row layout, the title and the free badge. It declares abstract setters for the lesson
 * and the row click listener. Its static inflate methods inflate
 * R.layout.course_detail_lesson_list through DataBindingUtil and return the binding for that
 * layout; the shorter overload uses the default binding component.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.ui.widget.ForegroundImageView;
import com.obsara.haoqi.vo.ListLesson;

public abstract class CourseLessonListItemBinding extends ViewDataBinding {
  
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    /**
     * The subclass stores the listener and later attaches it to the row layout on rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    protected ListLesson lesson;
    /**
     * The subclass stores the lesson and marks it for the next rebind.
     */
    public abstract void setLesson(@Nullable ListLesson lesson);
  
    /**
     * Holds the view with id icon_play, found by id alone and never written by the binding; the
     * cover picture goes into coverImage.
     */
    public final ImageView cover;
  @NonNull
  public final ForegroundImageView coverImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView freeBadge;

    protected CourseLessonListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView cover, ForegroundImageView coverImage, ConstraintLayout rootLayout, TextView title, TextView freeBadge) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.title = title;
        this.freeBadge = freeBadge;
    }
    @NonNull
    public static CourseLessonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but with the component that DataBindingUtil holds as
        // its default.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseLessonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot follows LayoutInflater: when true, the new row is added to root, and root
        // may be null only when it is false.
        return androidx.databinding.DataBindingUtil
            .inflate(inflater, R.layout.course_detail_lesson_list, root, attachToRoot, bindingComponent);
    }
}
