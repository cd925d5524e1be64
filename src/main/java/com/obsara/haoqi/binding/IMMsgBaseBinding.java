/*
 * Base binding for one chat message row. It holds two parallel view sets: one for admin messages
 * (group, bubble layout, avatar and text) and one for the user's own messages, plus a shared time
 * label. It also stores the user's avatar URL and the message, which a subclass sets and binds.
 */
package com.obsara.haoqi.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Group;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.api.response.IMMsg;

public abstract class IMMsgBaseBinding extends ViewDataBinding {
    /**
     * Each ConstraintLayout Group switches the visibility of all the views it references together,
     * so one call shows or hides a whole side.
     */
    public final Group adminGroup;
    public final FrameLayout adminMsgLayout;
    public final ImageView adminAvatar;
    public final ImageView avatar;
    public final Group userGroup;
    public final FrameLayout userMsgLayout;
    public final TextView adminMsgText;
    public final TextView timeText;
    public final TextView userMsgText;
    /**
     * The avatar URL is stored apart from the message, so it can change without a new message and
     * the reverse.
     */
    protected String avatarUrl;
    protected IMMsg message;

    protected IMMsgBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Group adminGroup, FrameLayout adminMsgLayout, ImageView adminAvatar
        , ImageView avatar, Group userGroup, FrameLayout userMsgLayout
        , TextView adminMsgText, TextView timeText, TextView userMsgText) {
        super(bindingComponent, root, localFieldCount);
        this.adminGroup = adminGroup;
        this.adminMsgLayout = adminMsgLayout;
        this.adminAvatar = adminAvatar;
        this.avatar = avatar;
        this.userGroup = userGroup;
        this.userMsgLayout = userMsgLayout;
        this.adminMsgText = adminMsgText;
        this.timeText = timeText;
        this.userMsgText = userMsgText;
    }

}
