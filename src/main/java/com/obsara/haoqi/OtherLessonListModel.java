package com.obsara.haoqi;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.f_2;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.z;
import com.obsara.haoqi.vo.ListLesson;

public class OtherLessonListModel extends f_2
        implements r<f_2.a_2>, LessonListModelBuilder {
    private ListLesson lesson;
    private View.OnClickListener lessonClickListener;

    private z<OtherLessonListModel, f_2.a_2> boundListener;
    private aa<OtherLessonListModel, f_2.a_2> unboundListener;

    @Override
    protected void a(ViewDataBinding dataBinding) {
        if (!dataBinding.a(4, lesson)) {
            throw new IllegalStateException("The attribute lesson was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.a(11, lessonClickListener)) {
            throw new IllegalStateException("The attribute lessonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void a(ViewDataBinding dataBinding, o previousModel) {
        if (!(previousModel instanceof OtherLessonListModel)) {
            a(dataBinding);
            return;
        }

        OtherLessonListModel that = (OtherLessonListModel) previousModel;

        if (lesson != null ? !lesson.equals(that.lesson) : that.lesson != null) {
            dataBinding.a(4, lesson);
        }
        if ((lessonClickListener == null) != (that.lessonClickListener == null)) {
            dataBinding.a(11, lessonClickListener);
        }
    }

    @Override
    public void a(f_2.a_2 holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(m holder) {
        b((f_2.a_2) holder);
    }

    @Override
    public void b(f_2.a_2 holder) {
        super.b(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    @Override
    public void a(j callbacks) {
        super.a(callbacks);
        b(callbacks);
    }

    @Override
    public void a(Object holder) {
        b((f_2.a_2) holder);
    }

    @Override
    public void a(q totalSpanCount, f_2.a_2 holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int f() {
        return R.layout.view_holder_other_lesson_list;
    }

    public OtherLessonListModel withNumericId(long id) {
        super.a(id);
        return this;
    }

    public OtherLessonListModel withSpanSizeOverride(o.a_2 spanSizeOverride) {
        super.a(spanSizeOverride);
        return this;
    }

    public OtherLessonListModel withId(CharSequence id) {
        super.a(id);
        return this;
    }

    public OtherLessonListModel withLesson(ListLesson lesson) {
        i();
        this.lesson = lesson;
        return this;
    }

    public OtherLessonListModel withLessonClickListener(View.OnClickListener listener) {
        i();
        this.lessonClickListener = listener;
        return this;
    }

    // Base-class and builder entry points delegate to the typed setters above.
    @Override
    public o a(long id) {
        return withNumericId(id);
    }

    @Override
    public o a(o.a_2 spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public o a(CharSequence id) {
        return withId(id);
    }

    @Override
    public LessonListModelBuilder lessonClickListener(View.OnClickListener listener) {
        return withLessonClickListener(listener);
    }

    @Override
    public LessonListModelBuilder lesson(ListLesson lesson) {
        return withLesson(lesson);
    }

    @Override
    public LessonListModelBuilder id(CharSequence id) {
        return withId(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OtherLessonListModel)) return false;
        if (!super.equals(o)) return false;

        OtherLessonListModel that = (OtherLessonListModel) o;

        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if (lesson != null ? !lesson.equals(that.lesson) : that.lesson != null) return false;
        return (lessonClickListener == null) == (that.lessonClickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (lesson != null ? lesson.hashCode() : 0);
        result = 31 * result + (lessonClickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        return "OtherLessonListBindingModel_{"
                + "lesson=" + lesson
                + ", lessonClickListener=" + lessonClickListener
                + "}" + super.toString();
    }
}
