/*
 * Base type for a lesson-comment list item: it keeps final references to the avatar and the four
 * text views, plus the LessonComment being shown. Its subclass passes the views in through the
 * constructor and writes to them when a comment is set.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.vo.LessonComment;

public abstract class CommentItemBinding extends ViewDataBinding {
  
    /**
     * Nullable and written only by the subclass setter; a null comment leaves every bound view
     * empty.
     */
    @Nullable
    protected LessonComment comment;

  @NonNull
  public final ImageView avatar;
  @NonNull
  public final TextView text;
  @NonNull
  public final TextView date;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView reply;

    /**
     * localFieldCount is passed straight to ViewDataBinding, and the views are stored in the order
     * of the parameters.
     */
    protected CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView avatar, TextView text, TextView date, TextView name, TextView reply) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.text = text;
        this.date = date;
        this.name = name;
        this.reply = reply;
    }
}
