/*
 * Renders a chat message in either the admin style or the user style and shows the user's avatar.
 * setMessage (bit 0x2) and setAvatarUrl (bit 0x1) store their values and request a rebind.
 * executeBindings takes and clears the mask under the instance lock. For a changed message it
 * shows exactly one of the two view groups and writes the text and time; for a changed avatar URL
 * it reloads the avatar image. Bit 0x4 marks a full rebind and is the only bit the constructor
 * leaves set.
 */
package com.obsara.haoqi.binding;

import com.obsara.haoqi.BR;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.api.response.IMMsg;
import com.obsara.haoqi.ui.binding.BindingConverters;
import com.obsara.haoqi.ui.binding.ImageBindingAdapters;

public class IMMsgItemBinding extends IMMsgBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // The user and admin bubble layouts and the admin avatar have ids but no bound values, so
        // they are found by id into slots 7 to 9.
        sViewsWithIds.put(R.id.my_msg_layout, 7);
        sViewsWithIds.put(R.id.img_admin_avatar, 8);
        sViewsWithIds.put(R.id.admin_msg_layout, 9);
    }

    public IMMsgItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has ten slots: 0 root, 1 time, 2 avatar, 3 user text, 4 admin text, 5 user
        // group, 6 admin group, and 7 to 9 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IMMsgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Group) bindings[6]
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (Group) bindings[5]
                , (FrameLayout) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.adminGroup.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userGroup.setTag(null);
        this.adminMsgText.setTag(null);
        this.timeText.setTag(null);
        this.userMsgText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2. Both group visibilities and all three texts are worked out again on the next
     * pass.
     */
    public void setMessage(IMMsg message) {
        this.message = message;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1. Only the avatar image is reloaded; the message views stay as they are.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myAvatar);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.myAvatar == variableId) {
            setAvatarUrl((String) variable);
        } else if (BR.msg == variableId) {
            setMessage((IMMsg) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String avatarUrlValue = this.avatarUrl;
        IMMsg messageValue = this.message;
        // 0x5 is the avatar or rebind-all, and 0x6 is the message or rebind-all.
        long avatarDirty = dirtyFlags & 0x5L;
        long messageDirty = dirtyFlags & 0x6L;
        String dateFormatted = null;
        boolean notAdmin = false;
        boolean admin;
        String text;
        if (messageDirty != 0L) {
            // A null message is treated as a non-admin message with null text and time, so the
            // user group is shown with empty text.
            if (messageValue != null) {
                admin = messageValue.isAdmin();
                dateFormatted = messageValue.getDateFormatted();
                text = messageValue.getText();
            } else {
                text = null;
                admin = false;
            }
            // notAdmin is the opposite of admin only inside this branch. When the message has not
            // changed both stay false, but then the message views are not touched.
            if (!admin) {
                notAdmin = true;
            }
        } else {
            text = null;
            admin = false;
        }
        if (messageDirty != 0L) {
            // Exactly one group is visible per message: admin true shows the admin group, and
            // anything else shows the user group.
            this.adminGroup.setVisibility(BindingConverters.toVisibility(admin));
            this.userGroup.setVisibility(BindingConverters.toVisibility(notAdmin));
            // Both text views get the same text; the one in the hidden group simply stays out of
            // sight.
            TextViewBindingAdapter.setText(this.adminMsgText, text);
            TextViewBindingAdapter.setText(this.timeText, dateFormatted);
            TextViewBindingAdapter.setText(this.userMsgText, text);
        }
        if (avatarDirty != 0L) {
            // Only the user's own avatar is loaded from a URL here; the admin avatar view gets no
            // bound value.
            ImageBindingAdapters.loadImage(this.avatar, avatarUrlValue, getDrawableFromResource(this.avatar, R.drawable.default_avatar_30), true, 0.0F);
        }
    }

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
     * Assigns 0x4, which both masks in executeBindings include.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
