/*
 * Keeps a running list of chat messages and rebuilds one row model per message from it. Sent
 * messages go to the front and fetched remote messages are appended. Each change republishes the
 * whole cached list through setData, and every row gets the avatar most recently set.
 */
package com.obsara.haoqi.home.mine;

import com.airbnb.epoxy.TypedEpoxyController;
import com.obsara.haoqi.ImMsgListModel;
import com.obsara.haoqi.api.response.IMMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IMMessagesController extends TypedEpoxyController<List<? extends IMMsg>> {
    /**
     * Owns every message shown; buildModels reads it only through the data that setData passes on.
     */
    private final List<IMMsg> cacheMsgList;
    private String avatar;

    public IMMessagesController() {
        this.cacheMsgList = new ArrayList<>();
    }

    @Override
    protected void buildModels(List<? extends IMMsg> data) {
        if (data != null) {
           Iterator iterator = data.iterator();

            while(iterator.hasNext()) {
                IMMsg msg = (IMMsg)iterator.next();
                ImMsgListModel imMsgList = new ImMsgListModel();
                imMsgList.id(msg.getMsgId());
                imMsgList.msg(msg);
                imMsgList.myAvatar(this.avatar);
                imMsgList.addTo(this);
            }

        }
    }

    /**
     * Only read in buildModels, so rows take the new avatar at the next setData.
     */
    public final void onAvatarSet(String avatarUrl) {
        this.avatar = avatarUrl;
    }

    public final void onMsgSend(IMMsg data) {
        // Index 0 puts the newest sent message first.
        this.cacheMsgList.add(0, data);
        this.setData(this.cacheMsgList);
    }

    public final void onRemoteMsg(List<IMMsg> data) {
        // Remote batches are appended in the order given; a repeated message is added again.
        this.cacheMsgList.addAll(data);
        this.setData(this.cacheMsgList);
    }
}
