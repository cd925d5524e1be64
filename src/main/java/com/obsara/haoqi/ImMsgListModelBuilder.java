/*
 * Chainable setter contract for the message list model: id, avatar and message.
 */
package com.obsara.haoqi;

import com.obsara.haoqi.api.response.IMMsg;

public interface ImMsgListModelBuilder {

    ImMsgListModelBuilder id(CharSequence key);

    ImMsgListModelBuilder myAvatar(String myAvatar);

    ImMsgListModelBuilder msg(IMMsg msg);
}
