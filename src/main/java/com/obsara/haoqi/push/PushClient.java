package com.obsara.haoqi.push;

import android.app.Application;
import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Registers the app with Xiaomi push at start-up and unregisters it on logout.
 */
public final class PushClient {

    private static final String APP_ID = "";
    private static final String APP_KEY = "";

    private final Context context;

    public PushClient(Context context) {
        this.context = context;
    }

    public void init(Application application) {
        MiPushClient.registerPush(application, APP_ID, APP_KEY);
    }

    public void unregister() {
        MiPushClient.unregisterPush(context);
    }
}
