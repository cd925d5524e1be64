package com.obsara.haoqi.home.mine;

import android.view.View;

import com.airbnb.epoxy.paging.PagingEpoxyController;
import com.obsara.haoqi.MyMessageListBindingModel_;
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
            MyMessageListBindingModel_ messageList = new MyMessageListBindingModel_();
            messageList.id(msg.getCreateAt());
            messageList.msg(msg);
            messageList.clickListener((View.OnClickListener) new MessageClickListener(msg, this));
            messageList.addTo(this);
        }
    }
}
