package com.obsara.haoqi;

import android.databinding.ViewDataBinding;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.f_2;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.z;
import com.obsara.haoqi.vo.LessonComment;

public class CommentListModel extends f_2
        implements r<f_2.a_2>, CommentModelBuilder {

    private LessonComment comment;


    private z<CommentListModel, f_2.a_2> boundListener;
    private aa<CommentListModel, f_2.a_2> unboundListener;

    @Override
    protected void a(ViewDataBinding dataBinding) {
        if (!dataBinding.a(17, comment)) {
            throw new IllegalStateException("The attribute comment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void a(ViewDataBinding dataBinding, o previousModel) {
        if (!(previousModel instanceof CommentListModel)) {
            a(dataBinding);
            return;
        }

        CommentListModel that = (CommentListModel) previousModel;

        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            dataBinding.a(17, comment);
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
        return R.layout.view_holder_comment_list;
    }

    public CommentListModel withNumericId(long id) {
        super.a(id);
        return this;
    }

    public CommentListModel withSpanSizeOverride(o.a_2 spanSizeOverride) {
        super.a(spanSizeOverride);
        return this;
    }

    public CommentListModel withId(CharSequence id) {
        super.a(id);
        return this;
    }

    public CommentListModel withComment(LessonComment comment) {
        i();
        this.comment = comment;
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
    public CommentModelBuilder comment(LessonComment comment) {
        return withComment(comment);
    }

    @Override
    public CommentModelBuilder id(CharSequence id) {
        return withId(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommentListModel)) return false;
        if (!super.equals(o)) return false;

        CommentListModel that = (CommentListModel) o;

        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        return comment != null ? comment.equals(that.comment) : that.comment == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CommentListBindingModel_{"
                + "comment=" + comment
                + "}" + super.toString();
    }

}
