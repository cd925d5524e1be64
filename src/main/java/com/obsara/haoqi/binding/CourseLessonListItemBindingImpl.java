/*
 * Fills one lesson row from a ListLesson: the cover picture with rounded corners, the title and
 * the free badge's visibility. A click listener is also attached to the whole row. The dirty word
 * has one bit per input, 0x1 for the listener, 0x2 for the lesson and 0x4 for a full invalidation.
 * executeBindings takes and clears it under the lock, so a new lesson redraws the row content
 * without re-setting the listener, and the other way round.
 */
package com.obsara.haoqi.binding;

import com.obsara.haoqi.BR;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obsara.haoqi.R;
import com.obsara.haoqi.ui.binding.BindingConverters;
import com.obsara.haoqi.ui.binding.ImageBindingAdapters;

public class CourseLessonListItemBindingImpl extends CourseLessonListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The play icon has no binding expression, so it is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.icon_play, 4);
    }

    public CourseLessonListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0, the three bound views in 1 to 3 and the play icon in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CourseLessonListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the cover field and slot 0, the root itself, becomes rootLayout, so the
        // row layout doubles as the binding's root view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.obsara.haoqi.ui.widget.ForegroundImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The play icon in slot 4 is skipped here because it carried no binding tag to clear.
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.freeBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes both the 0x6 and the 0x5 masks, so the first pass writes the content and
            // the listener.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false, and values of the wrong type
        // fail at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.lesson == variableId) {
            setLesson((com.obsara.haoqi.vo.ListLesson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLesson(@Nullable com.obsara.haoqi.vo.ListLesson Lesson) {
        this.lesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 2;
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Both inputs are copied once, so one pass cannot mix values from two setter calls.
        com.obsara.haoqi.vo.ListLesson lesson = this.lesson;
        boolean lessonIsFree = false;
        java.lang.String lessonTitle = null;
        java.lang.String lessonCover = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null lesson leaves the cover URL and title null and isFree false, so the row
                // shows the placeholder, no title and the badge's not-free visibility.
                if (lesson != null) {
                    // read lesson.free
                    lessonIsFree = lesson.isFree();
                    // read lesson.title
                    lessonTitle = lesson.getTitle();
                    // read lesson.cover
                    lessonCover = lesson.getCover();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // getDimension gives the corner radius in pixels for the current display, so the value
            // differs between screen densities; the placeholder drawable is resolved from the
            // image view's own resources.
            ImageBindingAdapters.loadImage(this.coverImage, lessonCover, getDrawableFromResource(this.coverImage, R.drawable.course_placeholder), false, coverImage.getResources().getDimension(R.dimen.lesson_round_corners_8dp), true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, lessonTitle);
            // The badge's visibility follows isFree; a null lesson counts as not free.
            this.freeBadge.setVisibility(BindingConverters.toVisibility(lessonIsFree));
        }
        // 0x5 covers the listener bit and full invalidation; passing null removes any earlier
        // listener from the row.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): lesson
        flag 2 (0x4L): null
    flag mapping end*/
}
