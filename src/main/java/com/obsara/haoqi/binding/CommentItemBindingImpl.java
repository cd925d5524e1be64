/*
 * Fills a comment list item from a LessonComment: avatar image, text, date, author name and the
 * official reply. setComment, or setVariable with BR.comment, stores the comment, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings then takes and clears the dirty word under the lock
 * and reads the comment and its author behind null checks. It formats the reply with a resource
 * prefix and writes all five views. Bit 0x2 marks a full invalidation from invalidateAll.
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

public class CommentItemBindingImpl extends CommentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so every view the binding keeps is located by its binding tag; none is
        // looked up by plain id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout in slot 0 and the five child views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in field order: avatar is 1, name 2, text 3, reply 4 and date 5. The
        // casts must keep this mapping to match the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        this.date.setTag(null);
        this.name.setTag(null);
        this.reply.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 passes the 0x3 mask below, so a full invalidation rewrites every view.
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
        boolean variableSet = true;
        // Only BR.comment is handled; any other id returns false, and a value of the wrong type
        // fails at the cast.
        if (BR.comment == variableId) {
            setComment((com.obsara.haoqi.vo.LessonComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable com.obsara.haoqi.vo.LessonComment Comment) {
        // Assigned before the dirty bit, so the rebind that follows reads this comment.
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a setComment made during the pass
            // from being dropped; it sets a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied once, so all five views in this pass come from the same comment.
        com.obsara.haoqi.vo.LessonComment comment = this.comment;
        com.obsara.haoqi.vo.CommentFrom commentFrom = null;
        java.lang.String stringFormatFormattedStringResOfficialReplyPrefixCommentReply = null;
        java.lang.String commentFromAvatar = null;
        java.lang.String commentDateFormatted = null;
        boolean commentReplyIsEmpty = false;
        java.lang.String commentFromName = null;
        java.lang.String commentReply = null;
        java.lang.String commentText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null comment leaves text, reply, date and author as null. The reply then
                // counts as empty, and the reply line is hidden.
                if (comment != null) {
                    // read comment.text
                    commentText = comment.getText();
                    // read comment.from
                    commentFrom = comment.getFrom();
                    // read comment.reply
                    commentReply = comment.getReply();
                    // read comment.dateFormatted
                    commentDateFormatted = comment.getDateFormatted();
                }
                // The author can be null even when the comment is not; name and avatar URL then
                // stay null.
                if (commentFrom != null) {
                    // read comment.from.name
                    commentFromName = commentFrom.getName();
                    // read comment.from.avatar
                    commentFromAvatar = commentFrom.getAvatar();
                }

                    // read comment.reply.empty
                commentReplyIsEmpty = android.text.TextUtils.isEmpty(commentReply);
                // read String.format(@string/official_reply_prefix, comment.reply)
                stringFormatFormattedStringResOfficialReplyPrefixCommentReply = java.lang.String.format(reply.getResources().getString(R.string.official_reply_prefix), commentReply);
        }
        // The reply string is always formatted, even when the reply is empty, and visibility is
        // what keeps it off screen. The avatar falls back to the default_avatar_20 drawable passed
        // to loadImage whenever the URL is null.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadImage(this.avatar, commentFromAvatar, getDrawableFromResource(this.avatar, R.drawable.default_avatar_20), true, 0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, commentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, commentDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, commentFromName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reply, stringFormatFormattedStringResOfficialReplyPrefixCommentReply);
            // the reply line is shown only when there is a reply
            this.reply.setVisibility(BindingConverters.toVisibility(!commentReplyIsEmpty));
        }
    }
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
    flag mapping end*/
}
