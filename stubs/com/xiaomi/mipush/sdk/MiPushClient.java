// Stand-in for the Xiaomi push SDK, which no registry serves.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Plain stand-in for Xiaomi push (not served): registers nothing, sends nothing.
 */
public final class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }
}
