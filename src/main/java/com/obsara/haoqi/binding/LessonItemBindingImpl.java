/*
 * Copies a lesson's title and cover into a list row and attaches a click listener, tracking what
 * changed in a dirty-bit mask. Setters store their value, set a bit (0x1 for the listener, 0x2 for
 * the lesson) and request a rebind. invalidateAll sets 0x4, which every test in executeBindings
 * includes. executeBindings swaps the mask for zero under the lock and updates only the views tied
 * to the set bits.
 */
package com.obsara.haoqi.binding;

import com.obsara.haoqi.BR;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.obsara.haoqi.R;
import com.obsara.haoqi.ui.binding.ImageBindingAdapters;
import com.obsara.haoqi.vo.ListLesson;

public class LessonItemBindingImpl extends LessonItemBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The play icon is found by its view id and placed at index 4. It is the one view passed to
    // the base class whose tag is not cleared below.
    sViewsWithIds.put(R.id.img_play_lesson, 4);
  }
  // views
  private final android.widget.LinearLayout mboundView0;

  public LessonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five views are mapped: the root layout, container, cover, title and play icon, at indexes 0
    // to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LessonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.obsara.haoqi.ui.widget.ForegroundImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.coverImage.setTag(null);
    this.lessonContainer.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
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
    // The listener arrives under the lessonClickListener id, and any other id besides lesson
    // returns false. A value of the wrong type fails the cast with a ClassCastException.
    if (BR.lessonClickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.lesson == variableId) {
      setLesson((ListLesson) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.lessonClickListener);
    super.requestRebind();
  }

  public void setLesson(ListLesson Lesson) {
    this.mLesson = Lesson;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.lesson);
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
    View.OnClickListener clickListener = mClickListener;
    java.lang.String lessonCover = null;
    ListLesson lesson = mLesson;
    java.lang.String lessonTitle = null;

    // 0x6 is the lesson bit or the everything bit. With a null lesson, the title and cover stay
    // null and those nulls are still written to the views.
    if ((dirtyFlags & 0x6L) != 0) {



                if (lesson != null) {
                    // read lesson.getTitle()
                    lessonTitle = lesson.getTitle();
                    // read lesson.getCover()
                    lessonCover = lesson.getCover();
                }
    }
        // Cover and title are written under the same test, so a new lesson always refreshes both
        // together.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapters.bindImage(this.coverImage, lessonCover,
                getDrawableFromResource(this.coverImage, R.drawable.lesson_placeholder), false,
                this.coverImage.getResources().getDimension(R.dimen.lesson_round_corners_4dp), true
            );
            TextViewBindingAdapter.setText(this.titleText, lessonTitle);
        }
        // 0x5 is the listener bit or the everything bit; the listener is attached to the container
        // view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.lessonContainer.setOnClickListener(clickListener);
        }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
