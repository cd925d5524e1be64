/*
 * Holds one SystemMsg and its controller; a click passes that message to the controller's
 * callbacks, so each row reports its own item.
 */
package com.obsara.haoqi.home.mine;

import android.view.View;

import com.obsara.haoqi.api.response.SystemMsg;

final class MessageClickListener implements View.OnClickListener {
    final SystemMsg msg;
    final MyMessagesController controller;

    MessageClickListener(SystemMsg msg, MyMessagesController controller) {
        this.msg = msg;
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        this.controller.callbacks.onMessageClicked(this.msg);
    }
}
