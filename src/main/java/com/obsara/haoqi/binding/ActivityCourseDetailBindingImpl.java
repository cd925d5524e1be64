/*
 * Binds one CourseDetail onto the course detail screen: the title, abstract, tag row, cover image,
 * learn-progress bar and label, play and share counts, and the updated-lesson line.
 * setCourseDetail, or setVariable with BR.courseDetail, stores the value, sets dirty bit 0x1 and
 * asks for a rebind. Later, executeBindings takes and clears the dirty word under the object lock.
 * It reads every nested field behind null checks, formats four strings from resources and writes
 * all the bound views in one pass. Bit 0x2 stands for a full invalidation and is the only bit that
 * invalidateAll sets.
 */
package com.obsara.haoqi.binding;

import com.obsara.haoqi.BR;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.obsara.haoqi.R;
import com.obsara.haoqi.ui.binding.BindingConverters;
import com.obsara.haoqi.ui.binding.ImageBindingAdapters;

public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds the views that carry no binding expression, keyed by view id and mapped to slots
        // 10 to 20 of the bindings array; slots 0 to 9 hold the root and the views that are
        // written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 10);
        sViewsWithIds.put(R.id.video_content_frame, 11);
        sViewsWithIds.put(R.id.video_view, 12);
        sViewsWithIds.put(R.id.video_loading_view, 13);
        sViewsWithIds.put(R.id.btn_play_pause, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.six_digit_map, 16);
        sViewsWithIds.put(R.id.barrier1, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.divider3, 19);
        sViewsWithIds.put(R.id.course_content_title, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the length of the bindings array, slots 0 through 20, which mapBindings fills
        // by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor. Swapping two slots
        // hands the wrong view to a field, or throws ClassCastException when the types differ. The
        // 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (com.obsara.haoqi.ui.widget.ForegroundImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (com.pili.pldroid.player.widget.PLVideoTextureView) bindings[12]
            );
        // Clears the tags that let mapBindings find the bound views, so the tag of each view is
        // free from here on; the views kept only by id are not touched.
        this.tagArrayView.setTag(null);
        this.coverView.setTag(null);
        this.learnProgressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.abstractView.setTag(null);
        this.titleView.setTag(null);
        this.learnProgressView.setTag(null);
        this.playCountView.setTag(null);
        this.shareCountView.setTag(null);
        this.updatedLessonView.setTag(null);
        // Attaches this binding to the root view so that later lookups on the root return this
        // instance.
        setRootTag(root);
        // Sets the dirty word to 0x2 before any CourseDetail is set, so the first executeBindings
        // writes every view with the null defaults.
        invalidateAll();
    }
    /**
     * Starts with every bit set, so a pending-bindings check made before the constructor's
     * invalidateAll already reports true.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; 0x2 alone passes the 0x3 mask in executeBindings, so
            // everything is recomputed.
            mDirtyFlags = 2L;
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
        // Only BR.courseDetail is accepted. Any other id returns false and leaves the binding
        // unchanged, and an object that is not a CourseDetail fails at the cast.
        boolean variableSet = true;
        if (BR.courseDetail == variableId) {
            setCourseDetail((com.obsara.haoqi.vo.CourseDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseDetail(@Nullable com.obsara.haoqi.vo.CourseDetail CourseDetail) {
        // The field is written before the dirty bit is set, so a rebind triggered by that bit
        // always sees the new value.
        this.courseDetail = CourseDetail;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Notifies callbacks registered on this binding, then schedules executeBindings instead of
        // running it at once; several setter calls before the rebind collapse into one pass.
        notifyPropertyChanged(BR.courseDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the same lock means a setter that runs
            // during this pass sets a fresh bit and causes another rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseDetailTagArray = null;
        // The field is read once into a local, so every view in this pass is filled from the same
        // CourseDetail even if the setter runs meanwhile.
        com.obsara.haoqi.vo.CourseDetail courseDetail = this.courseDetail;
        java.lang.String courseDetailTitle = null;
        com.obsara.haoqi.vo.CourseCounts courseDetailCount = null;
        java.lang.String courseDetailLearnProgressFormattedStringResStudentCourseStrLearnProgress = null;
        int courseDetailLessonsCountTotal = 0;
        boolean studentCourseLearnProgressGt0 = false;
        java.lang.String courseDetailCountShareFormattedStringResCourseStrShareCount = null;
        java.lang.String courseDetailCountPlayFormattedStringResCourseStrPlayCount = null;
        java.lang.String courseDetailTrailerThumb = null;
        java.lang.String courseDetailAbstract = null;
        java.lang.String courseDetailLessonsCountOnlineFormattedStringResCourseStrUpdateLessons = null;
        com.obsara.haoqi.vo.LessonsCount courseDetailLessonsCount = null;
        int courseDetailLearnProgress = 0;
        int courseDetailLessonsCountOnline = 0;
        int courseDetailCountShare = 0;
        com.obsara.haoqi.vo.TrailerVideo courseDetailTrailer = null;
        int courseDetailCountPlay = 0;

        // Either a new courseDetail (0x1) or a full invalidation (0x2) recomputes all derived
        // values; there are no finer-grained paths.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null courseDetail every local keeps its default: null strings, null
                // nested objects and zero counts. The formatted strings below are then still
                // built, using 0.
                if (courseDetail != null) {
                    // read courseDetail.title
                    courseDetailTitle = courseDetail.getTitle();
                    // read courseDetail.count
                    courseDetailCount = courseDetail.getCount();
                    // read courseDetail.lessonsCount
                    courseDetailLessonsCount = courseDetail.getLessonsCount();
                    // read courseDetail.tagArray
                    courseDetailTagArray = courseDetail.getTagArray();
                    // read courseDetail.learnProgress
                    courseDetailLearnProgress = courseDetail.getLearnProgress();
                    // read courseDetail.abstract
                    courseDetailAbstract = courseDetail.getAbstract();
                    // read courseDetail.trailer
                    courseDetailTrailer = courseDetail.getTrailer();
                }


                // count and lessonsCount may each be null on their own; their numbers then stay 0
                // and still flow into the format calls.
                if (courseDetailCount != null) {
                    // read courseDetail.count.play
                    courseDetailCountPlay = courseDetailCount.getPlay();
                    // read courseDetail.count.share
                    courseDetailCountShare = courseDetailCount.getShare();
                }
                if (courseDetailLessonsCount != null) {
                    // read courseDetail.lessonsCount.online
                    courseDetailLessonsCountOnline = courseDetailLessonsCount.getOnline();
                    // read courseDetail.lessonsCount.total
                    courseDetailLessonsCountTotal = courseDetailLessonsCount.getTotal();
                }


                // read String.format(@string/learn_progress, courseDetail.learnProgress)
                courseDetailLearnProgressFormattedStringResStudentCourseStrLearnProgress = java.lang.String.format(learnProgressView.getResources().getString(R.string.learn_progress), courseDetailLearnProgress);
                // read courseDetail.learnProgress > 0
                studentCourseLearnProgressGt0 = (courseDetailLearnProgress) > (0);

                // With no trailer, or a trailer without thumb, the cover gets a null URL and only
                // the placeholder drawable handed to loadImage. The formats that follow always
                // run: with learnProgress 35 the label is learn_progress formatted with 35 and
                // learnProgress > 0 is true; with 3 online of 10 total lessons,
                // updated_lesson_count is formatted with 3 and 10.
                if (courseDetailTrailer != null) {
                    // read courseDetail.trailer.thumb
                    courseDetailTrailerThumb = courseDetailTrailer.getThumb();
                }
                // read String.format(@string/play_count, courseDetail.count.play)
                courseDetailCountPlayFormattedStringResCourseStrPlayCount = java.lang.String.format(playCountView.getResources().getString(R.string.play_count), courseDetailCountPlay);
                // read String.format(@string/share_count, courseDetail.count.share)
                courseDetailCountShareFormattedStringResCourseStrShareCount = java.lang.String.format(shareCountView.getResources().getString(R.string.share_count), courseDetailCountShare);
                // read String.format(@string/updated_lesson_count, courseDetail.lessonsCount.online, courseDetail.lessonsCount.total)
                courseDetailLessonsCountOnlineFormattedStringResCourseStrUpdateLessons = java.lang.String.format(updatedLessonView.getResources().getString(R.string.updated_lesson_count), courseDetailLessonsCountOnline, courseDetailLessonsCountTotal);
        }
        // Same mask as the block above, so the values computed there always reach the views in
        // this same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.setTags(this.tagArrayView, courseDetailTagArray);
            // The placeholder drawable is resolved from the cover view's own resources on every
            // rebind; the literal flags and the 0f are passed through to loadImage unchanged.
            ImageBindingAdapters.loadImage(this.coverView, courseDetailTrailerThumb, getDrawableFromResource(this.coverView, R.drawable.course_placeholder), false, 0f, true);
            // The progress value is written even when it is 0, and the bar's visibility is then
            // derived from the false comparison.
            this.learnProgressBar.setProgress(courseDetailLearnProgress);
            this.learnProgressBar.setVisibility(BindingConverters.toVisibility(studentCourseLearnProgressGt0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractView, courseDetailAbstract);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, courseDetailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnProgressView, courseDetailLearnProgressFormattedStringResStudentCourseStrLearnProgress);
            // The label and the bar take their visibility from the same learnProgress > 0 result,
            // so they always appear or disappear together.
            this.learnProgressView.setVisibility(BindingConverters.toVisibility(studentCourseLearnProgressGt0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playCountView, courseDetailCountPlayFormattedStringResCourseStrPlayCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareCountView, courseDetailCountShareFormattedStringResCourseStrShareCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedLessonView, courseDetailLessonsCountOnlineFormattedStringResCourseStrUpdateLessons);
        }
    }
    /* flag mapping
        flag 0 (0x1L): courseDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
