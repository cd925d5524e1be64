// Stand-in for the Xiaomi push SDK, which no registry serves.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Plain stand-in for Xiaomi push (not served): remembers whether the app is registered, sends nothing.
 */
public final class MiPushClient {

    private static boolean registered;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        registered = true;
    }

    public static void unregisterPush(Context context) {
        registered = false;
    }
}
