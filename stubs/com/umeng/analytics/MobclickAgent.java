// Stand-in for Umeng (analytics, share and WeChat sign-in), which no registry serves.
package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for Umeng analytics (not served): records nothing.
 */
public final class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private MobclickAgent() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }
}
