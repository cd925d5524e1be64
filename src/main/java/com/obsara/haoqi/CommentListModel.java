/*
 * Binds one LessonComment into the view_holder_comment_list layout as an Epoxy data-binding row.
 * Callers set the comment and id with the chained setters, then add the model to an
 * EpoxyController. After that, addTo records the model's state and handlePreBind and
 * handlePostBind check that it has not changed. The bind path pushes the comment into the layout's
 * comment variable. equals and hashCode cover the comment but only whether the bound and unbound
 * listeners are set, so Epoxy's diffing treats models with equal comments as unchanged.
 */
package com.obsara.haoqi;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.obsara.haoqi.vo.LessonComment;

public class CommentListModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CommentModelBuilder {

    /**
     * The only value sent to the layout; equals decides both model equality and whether a rebind
     * is needed.
     */
    private LessonComment comment;


    /**
     * When set, handlePostBind calls it with the model, holder and adapter position; equals and
     * hashCode count only whether it is set.
     */
    private OnModelBoundListener<CommentListModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<CommentListModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout declares no variable with this id, and that
        // case is turned into an exception.
        if (!dataBinding.setVariable(BR.comment, comment)) {
            throw new IllegalStateException("The attribute comment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Epoxy passes the model last bound to this view; a different model type cannot be
        // compared, so everything is rebound.
        if (!(previousModel instanceof CommentListModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }

        CommentListModel that = (CommentListModel) previousModel;

        // Null-aware inequality: old null and new comment rebinds, both null skips, two non-null
        // comments rebind only if not equal.
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            dataBinding.setVariable(BR.comment, comment);
        }
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The listener runs before the check, so a change it makes to the model is caught.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Epoxy compares the current hashCode with the one recorded in addTo and throws with this
        // message if they differ.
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
        // Records the model's hash after super.addTo, giving the pre-bind and post-bind checks
        // their baseline.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_comment_list;
    }

    public CommentListModel withNumericId(long id) {
        super.id(id);
        return this;
    }

    public CommentListModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public CommentListModel withId(CharSequence id) {
        super.id(id);
        return this;
    }

    public CommentListModel withComment(LessonComment comment) {
        // onMutation rejects changes to a model already added to a controller, so setters must be
        // called before addTo.
        onMutation();
        this.comment = comment;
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
    public CommentModelBuilder comment(LessonComment comment) {
        return withComment(comment);
    }

    @Override
    public CommentListModel id(CharSequence id) {
        return withId(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommentListModel)) return false;
        if (!super.equals(o)) return false;

        CommentListModel that = (CommentListModel) o;

        // Listeners are compared only by whether they are set, so replacing one set listener with
        // another leaves the models equal.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        return comment != null ? comment.equals(that.comment) : that.comment == null;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals with multiplier 31; for example, base hash
        // h, bound listener set, unbound null and comment null give 29791h + 961.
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
