/*
 * Drives a RecyclerView made of one header row, one row per lesson and one footer row, each held
 * in a data-binding holder. Until setCourse supplies a course, only the header exists. After that,
 * positions map as 0 to the header, 1..n to the lessons and n+1 to the footer. The header's
 * binding is published through a LiveData when it is inflated, and its attach and detach events
 * are forwarded to Callbacks. Lesson and footer clicks go to the same Callbacks together with the
 * current course.
 */
package com.obsara.haoqi.home.course;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.binding.ActivityCourseDetailBinding;
import com.obsara.haoqi.binding.CourseDetailFooterBinding;
import com.obsara.haoqi.binding.CourseLessonListItemBinding;
import com.obsara.haoqi.vo.CourseDetail;
import com.obsara.haoqi.vo.ListLesson;

import java.util.List;

/**
 * The course details list: the header with the trailer player and the course, its lessons, and the subscribe footer.
 */
public final class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.BindingHolder> {

    /**
     * Hooks for the host: the first two follow the header row entering and leaving the window, and
     * the last two are click handlers for footer and lesson rows.
     */
    public interface Callbacks {
        void onHeaderAttached();

        void onHeaderDetached();

        /**
         * Receives the course's subscription state as it is at click time, not a toggled value, so
         * the receiver decides what the click means.
         */
        void onSubscribeChanged(boolean isSubscribed);

        void onLessonClick(ListLesson lesson, List<ListLesson> lessons, CourseDetail course);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LESSON = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Holds the most recently inflated header binding, so code outside the adapter can reach the
     * header's views; if the header holder is created again, the newer binding replaces the old
     * value.
     */
    private final MutableLiveData<ActivityCourseDetailBinding> bindingLiveData = new MutableLiveData<>();
    private final Callbacks callbacks;
    private List<ListLesson> lessons;
    private CourseDetail course;

    public CourseDetailAdapter(List<ListLesson> lessons, Callbacks callbacks) {
        this.lessons = lessons;
        this.callbacks = callbacks;
    }

    public void setCourse(CourseDetail course, List<ListLesson> lessons) {
        this.course = course;
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    public LiveData<ActivityCourseDetailBinding> getBindingLiveData() {
        return bindingLiveData;
    }

    @Override
    public int getItemCount() {
        // Before a course is set, only the header is shown, so the lesson list is not read. With a
        // course and 3 lessons the count is 1 header + 3 lessons + 1 footer = 5.
        return course == null ? 1 : lessons.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 lessons: position 0 is the header, positions 1 to 3 are lessons and
        // position 4 is the footer. Position 0 short-circuits before the lesson list is read.
        return position == 0 ? TYPE_HEADER : position <= lessons.size() ? TYPE_LESSON : TYPE_FOOTER;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            ActivityCourseDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_course_detail, parent, false);
            // This runs only when a header holder is created, not when it is rebound.
            bindingLiveData.setValue(binding);
            return new BindingHolder(binding);
        }
        if (viewType == TYPE_LESSON) {
            return new BindingHolder(CourseLessonListItemBinding.inflate(inflater, parent, false));
        }
        return new BindingHolder(CourseDetailFooterBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        if (holder.binding instanceof ActivityCourseDetailBinding) {
            ((ActivityCourseDetailBinding) holder.binding).setCourseDetail(course);
        } else if (holder.binding instanceof CourseLessonListItemBinding) {
            // Lesson rows start at position 1, so position - 1 indexes the list; position 1 gives
            // lessons.get(0).
            ListLesson lesson = lessons.get(position - 1);
            CourseLessonListItemBinding binding = (CourseLessonListItemBinding) holder.binding;
            binding.setLesson(lesson);
            binding.setClickListener(v -> callbacks.onLessonClick(lesson, lessons, course));
        } else {
            CourseDetailFooterBinding binding = (CourseDetailFooterBinding) holder.binding;
            // A footer exists only when course is non-null (see getItemCount), so course is read
            // here without a check.
            binding.setSubscribed(course.isSubscribe());
            binding.setShowActions(true);
            binding.setClickListener(v -> callbacks.onSubscribeChanged(course.isSubscribe()));
        }
        // Applies the new variables immediately instead of on the next frame, so the row is
        // measured with its new content.
        holder.binding.executePendingBindings();
    }

    @Override
    public void onViewAttachedToWindow(BindingHolder holder) {
        // The header is recognized by its binding type, because only the header uses
        // ActivityCourseDetailBinding.
        if (holder.binding instanceof ActivityCourseDetailBinding) {
            callbacks.onHeaderAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(BindingHolder holder) {
        if (holder.binding instanceof ActivityCourseDetailBinding) {
            callbacks.onHeaderDetached();
        }
    }

    static final class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
