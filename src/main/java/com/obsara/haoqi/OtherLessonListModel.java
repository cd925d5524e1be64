/*
 * Binds a ListLesson and a click listener into the view_holder_other_lesson_list layout as an
 * Epoxy data-binding row. Callers set the fields with the chained setters before adding the model
 * to an EpoxyController. addTo records the model's hash, and the pre-bind and post-bind hooks
 * check that it has not changed. A full bind pushes both layout variables. A diff bind against the
 * previous model pushes only the ones that differ. The lesson is compared by equals and the
 * listener only by whether it is set.
 */
package com.obsara.haoqi;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.obsara.haoqi.vo.ListLesson;

public class OtherLessonListModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, OtherLessonListModelBuilder {
    /**
     * Sent to the layout's lesson variable and compared with equals in both diffing and equality.
     */
    private ListLesson lesson;
    /**
     * Sent to the layout's lessonClickListener variable; equality, hashing and rebinding look only
     * at whether it is null.
     */
    private View.OnClickListener lessonClickListener;

    private OnModelBoundListener<OtherLessonListModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<OtherLessonListModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Variables are set in order, so a layout missing lesson fails before the listener is
        // pushed.
        if (!dataBinding.setVariable(BR.lesson, lesson)) {
            throw new IllegalStateException("The attribute lesson was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(BR.lessonClickListener, lessonClickListener)) {
            throw new IllegalStateException("The attribute lessonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another type cannot be compared field by field, so both variables
        // are rebound.
        if (!(previousModel instanceof OtherLessonListModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        OtherLessonListModel that = (OtherLessonListModel) previousModel;

        // Null-aware inequality: old null and new lesson rebinds, both null skips, two non-null
        // lessons rebind only if not equal.
        if (lesson != null ? !lesson.equals(that.lesson) : that.lesson != null) {
            dataBinding.setVariable(BR.lesson, lesson);
        }
        // Rebinds only when the listener's presence changes, for example null to set; replacing
        // one set listener with another pushes nothing.
        if ((lessonClickListener == null) != (that.lessonClickListener == null)) {
            dataBinding.setVariable(BR.lessonClickListener, lessonClickListener);
        }
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        if (boundListener != null) {
            // The listener runs before the check, so a change it makes to the model is caught by
            // the validation below.
            boundListener.onModelBound(this, holder, position);
        }
        // Epoxy compares the current hashCode with the value recorded in addTo and throws with
        // this message if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash after super.addTo has attached the model, as the baseline for both
        // validation hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Catches changes made after addTo but before this bind, using the same recorded hash.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_other_lesson_list;
    }

    public OtherLessonListModel withNumericId(long id) {
        super.id(id);
        return this;
    }

    public OtherLessonListModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public OtherLessonListModel withId(CharSequence id) {
        super.id(id);
        return this;
    }

    public OtherLessonListModel withLesson(ListLesson lesson) {
        // onMutation rejects changes once the model is in a controller, so setters belong before
        // addTo.
        onMutation();
        this.lesson = lesson;
        return this;
    }

    public OtherLessonListModel withLessonClickListener(View.OnClickListener listener) {
        onMutation();
        this.lessonClickListener = listener;
        return this;
    }

    // Base-class and builder entry points delegate to the typed setters above.
    @Override
    public EpoxyModel id(long id) {
        return withNumericId(id);
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public OtherLessonListModelBuilder lessonClickListener(View.OnClickListener listener) {
        return withLessonClickListener(listener);
    }

    @Override
    public OtherLessonListModelBuilder lesson(ListLesson lesson) {
        return withLesson(lesson);
    }

    @Override
    public OtherLessonListModel id(CharSequence id) {
        return withId(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OtherLessonListModel)) return false;
        if (!super.equals(o)) return false;

        OtherLessonListModel that = (OtherLessonListModel) o;

        // Listeners count only by presence, matching how hashCode folds them in as 0 or 1.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if (lesson != null ? !lesson.equals(that.lesson) : that.lesson != null) return false;
        return (lessonClickListener == null) == (that.lessonClickListener == null);
    }

    @Override
    public int hashCode() {
        // Fields are folded in equals order with multiplier 31; for example, base hash h, no bound
        // or unbound listener, lesson hash L and a click listener set give 923521h + 31L + 1.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (lesson != null ? lesson.hashCode() : 0);
        result = 31 * result + (lessonClickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Debug text only; the lesson is printed through its own toString, and the base
        // description is appended.
        return "OtherLessonListBindingModel_{"
                + "lesson=" + lesson
                + ", lessonClickListener=" + lessonClickListener
                + "}" + super.toString();
    }
}
