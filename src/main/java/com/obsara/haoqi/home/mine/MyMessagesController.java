/*
 * Turns each paged SystemMsg into a list row model and gives each row its own click listener. That
 * listener forwards taps to the Callbacks supplied at construction.
 */
package com.obsara.haoqi.home.mine;


import com.airbnb.epoxy.paging.PagingEpoxyController;
import com.obsara.haoqi.MyMessageListBindingModel;
import com.obsara.haoqi.api.response.SystemMsg;

import java.util.List;

public final class MyMessagesController extends PagingEpoxyController<SystemMsg> {
    final Callbacks callbacks;

    public interface Callbacks {
        void onMessageClicked(SystemMsg systemMsg);
    }

    public MyMessagesController(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override protected void buildModels(List<SystemMsg> data) {
        for(SystemMsg msg : data) {
            MyMessageListBindingModel messageList = new MyMessageListBindingModel();
            // The creation time serves as model id, so two messages created at the same time get
            // the same id.
            messageList.id(msg.getCreateAt());
            messageList.msg(msg);
            messageList.clickListener(new MessageClickListener(msg, this));
            messageList.addTo(this);
        }
    }
}
