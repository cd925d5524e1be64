// Stand-in for Umeng (analytics, share and WeChat sign-in), which no registry serves.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in for Umeng's common SDK (not served): ignores the settings, reports nothing.
 */
public final class UMConfigure {

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
