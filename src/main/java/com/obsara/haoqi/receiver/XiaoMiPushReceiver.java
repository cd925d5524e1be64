/*
 * A Xiaomi push message receiver that gets its dependencies from Dagger on each broadcast.
 */
package com.obsara.haoqi.receiver;

import android.content.Context;
import android.content.Intent;

import com.obsara.haoqi.push.PushClient;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import dagger.android.AndroidInjection;

/**
 * Receives Xiaomi push messages.
 */
public class XiaoMiPushReceiver extends PushMessageReceiver {

    public PushClient pushClient;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs before super.onReceive, so it is finished before the push library handles
        // the broadcast.
        AndroidInjection.inject(this, context);
        super.onReceive(context, intent);
    }
}
