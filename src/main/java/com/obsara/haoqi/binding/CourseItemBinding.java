/*
 * Binds one course card. It keeps a course and two click listeners, records which of them changed
 * in a bit mask, and on rebind pushes derived text, images and visibility into the card's views.
 * Each setter stores its value, sets its bit, notifies its property id and asks for a rebind.
 * executeBindings then takes and clears the mask under the instance lock and refreshes only the
 * views whose bits are set. The course decides everything except the listeners: whether it has
 * lessons chooses between the opening-date line and the lesson and view counts, and its
 * subscription flag is read only for courses that have not opened yet.
 */
package com.obsara.haoqi.binding;

import com.obsara.haoqi.BR;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.ui.binding.BindingConverters;
import com.obsara.haoqi.ui.binding.ImageBindingAdapters;
import com.obsara.haoqi.vo.AgeLimit;
import com.obsara.haoqi.vo.CourseCounts;
import com.obsara.haoqi.vo.LessonsCount;
import com.obsara.haoqi.vo.ListCourse;

public class CourseItemBinding extends CourseCardBinding  {

    /**
     * With no included layouts and no id-only views, all 11 binding slots are found through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: card listener, 0x2: button listener, 0x4: course, 0x8: rebind everything
    private long mDirtyFlags = -1L;

    public CourseItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot view array from the layout, and the private constructor
        // casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the layout: slot 0 is the card, slot 1 the inner constraint
        // layout and slot 8 the action button. A mismatched index fails with ClassCastException or
        // binds the wrong view.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (CardView) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
        );
        // Once mapBindings has found the views their binding tags have done their job, so they are
        // cleared.
        this.actionButton.setTag(null);
        this.root.setTag(null);
        this.card.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        this.studentCount.setTag(null);
        this.lessonCount.setTag(null);
        this.ratingText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Because the mask starts at -1, hasPendingBindings is true until this call. invalidateAll
        // then replaces the mask with the rebind-all bit 0x8, which every mask in executeBindings
        // includes.
        invalidateAll();
    }

    /**
     * Sets bit 0x1. The listener is applied to the inner layout on the next pass, not right away.
     */
    public void setCardClickListener(View.OnClickListener cardClickListener) {
        this.itemClickListener = cardClickListener;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setCourse(ListCourse course) {
        this.course = course;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    /**
     * Sends a generic variable id to its typed setter and returns false for ids this layout does
     * not declare. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setCardClickListener((View.OnClickListener) variable);
        } else if (BR.joinListener == variableId) {
            setButtonClickListener((View.OnClickListener) variable);
        } else if (BR.course == variableId) {
            setCourse((ListCourse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The local field count is 0, so there are no observable fields to watch and field changes
     * never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing the mask in one locked step means a setter that runs during this pass
     * sets its bit again and gets its own rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener cardClickListener = this.itemClickListener;
        View.OnClickListener buttonClickListener = this.buttonClickListener;
        ListCourse course = this.course;
        // 0xc is the course bit 0x4 or rebind-all 0x8. After setCourse alone the mask is 0x4, so
        // courseDirty is 0x4. A mask holding only the card-listener bit 0x1 gives 0, and the
        // course views are skipped.
        long courseDirty = dirtyFlags & 0xcL;
        LessonsCount lessonsCount = null;
        AgeLimit ageLimit;
        boolean update;
        boolean opened;
        boolean notOpened;
        String viewCountText;
        String totalLessonText;
        String coverUrl;
        String courseTitle;
        String openCourseText;
        String joinCountText;
        if (courseDirty != 0L) {
            long onlineAt;
            CourseCounts counts;
            // A null course gives null text, zero time and counts, and false flags, and every
            // course view is still updated with these values.
            if (course != null) {
                ageLimit = course.getAgeLimit();
                update = course.isUpdate();
                onlineAt = course.getOnlineAt();
                coverUrl = course.getCover();
                courseTitle = course.getTitle();
                counts = course.getCount();
                lessonsCount = course.getLessonsCount();
            } else {
                onlineAt = 0L;
                ageLimit = null;
                coverUrl = null;
                counts = null;
                courseTitle = null;
                update = false;
            }
            CharSequence onlineDate = BindingConverters.formatDate(onlineAt);
            // opened depends only on the lessons count, which stays null when the course is null.
            opened = BindingConverters.hasLessons(lessonsCount);
            int subscribeCount;
            int viewCount;
            if (counts != null) {
                subscribeCount = counts.getSubscribe();
                viewCount = counts.getView();
            } else {
                subscribeCount = 0;
                viewCount = 0;
            }
            int totalLessons = lessonsCount != null ? lessonsCount.getTotal() : 0;
            // price, lessonCount and ratingText are used here only to reach Resources for the
            // format strings.
            openCourseText = onlineDate + price.getResources().getString(R.string.open_course);
            notOpened = !opened;
            joinCountText = String.format(lessonCount.getResources().getString(R.string.join_course_count), subscribeCount);
            viewCountText = Integer.toString(viewCount);
            totalLessonText = String.format(ratingText.getResources().getString(R.string.total_lesson), totalLessons);
            // The bits 0x10 to 0x80 exist only in this local copy of the mask. They record which
            // branch of the open state was taken, so the next block knows whether to read the
            // subscription flag.
            if (courseDirty != 0L) {
                // the subscription state is only read while the course is not open yet
                if (notOpened) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
            }
        } else {
            openCourseText = null;
            coverUrl = null;
            ageLimit = null;
            totalLessonText = null;
            courseTitle = null;
            viewCountText = null;
            joinCountText = null;
            notOpened = false;
            update = false;
            opened = false;
        }
        boolean subscribed;
        boolean showActionButton;
        // 0xa0 matches only the not-opened branch (0x20 or 0x80). There, subscribed comes from
        // course.isSubscribe() and the button is shown when the user is not subscribed. For
        // example, not opened and not subscribed gives showActionButton true and subscribed false.
        if ((dirtyFlags & 0xa0L) != 0L) {
            if (course != null) {
                subscribed = course.isSubscribe();
            } else {
                subscribed = false;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                showActionButton = !subscribed;
            } else {
                showActionButton = false;
            }
        } else {
            subscribed = false;
            showActionButton = false;
        }
        // An opened course forces both flags false. So the action button (when unsubscribed) and
        // the join-count line (when subscribed) appear only before the course opens.
        if (courseDirty != 0L) {
            if (!notOpened) {
                showActionButton = false;
            }
            if (!notOpened) {
                subscribed = false;
            }
        } else {
            subscribed = false;
            showActionButton = false;
        }
        // 0xa is the button-listener bit 0x2 or rebind-all. The action button gets its listener
        // even when the course has not changed.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.actionButton.setOnClickListener(buttonClickListener);
        }
        if (courseDirty != 0L) {
            // Visibility rules: price shows only when the course is not opened, studentCount and
            // ratingText only when it is opened, and tagText follows the course's update flag.
            this.actionButton.setVisibility(BindingConverters.toVisibility(showActionButton));
            // The placeholder drawable is looked up from resources on every course rebind and
            // passed together with the cover URL.
            ImageBindingAdapters.loadImage(this.cover, coverUrl, getDrawableFromResource(this.cover, R.drawable.course_placeholder), false, 0.0F);
            ImageBindingAdapters.setAgeLimit(this.title, ageLimit);
            TextViewBindingAdapter.setText(this.subtitle, courseTitle);
            TextViewBindingAdapter.setText(this.price, openCourseText);
            this.price.setVisibility(BindingConverters.toVisibility(notOpened));
            TextViewBindingAdapter.setText(this.studentCount, viewCountText);
            this.studentCount.setVisibility(BindingConverters.toVisibility(opened));
            TextViewBindingAdapter.setText(this.lessonCount, joinCountText);
            this.lessonCount.setVisibility(BindingConverters.toVisibility(subscribed));
            TextViewBindingAdapter.setText(this.ratingText, totalLessonText);
            this.ratingText.setVisibility(BindingConverters.toVisibility(opened));
            this.tagText.setVisibility(BindingConverters.toVisibility(update));
        }
        // 0x9 is the card-listener bit 0x1 or rebind-all. The listener goes on the inner layout in
        // slot 1, not on the CardView in slot 0.
        if ((dirtyFlags & 0x9L) != 0L) {
            root.setOnClickListener(cardClickListener);
        }
    }

    /**
     * Sets bit 0x2. The listener is attached to actionButton whatever its visibility, which the
     * course alone decides, so it can sit on a hidden button.
     */
    public void setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.joinListener);
        super.requestRebind();
    }

    /**
     * Returns true while any bit is set, including the initial -1 and any bit a setter set before
     * its rebind has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. 0x8 alone satisfies every mask in executeBindings (0xc, 0xa, 0x9),
     * so any earlier bits would add nothing.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
