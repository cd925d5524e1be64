/*
 * Chainable setter contract for a system message list model; here id takes a long key, not a
 * CharSequence.
 */
package com.obsara.haoqi;

import android.view.View;

import com.obsara.haoqi.api.response.SystemMsg;

public interface SystemMsgListModelBuilder {

    SystemMsgListModelBuilder id(long key);

    SystemMsgListModelBuilder clickListener(View.OnClickListener listener);

    SystemMsgListModelBuilder msg(SystemMsg msg);
}
