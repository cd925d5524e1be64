// Stand-in for Umeng (analytics, share and WeChat sign-in), which no registry serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for Umeng share's sign-in (not served; a sign-in service is not rebuilt). WeChat sign-in completes
 * only with the WeChat unionid that the caller set through {@link #setWechatUid} (a test, or the start command's
 * option app.wechatUid); otherwise it reports an error.
 */
public final class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static String wechatUid;

    private UMShareAPI() {
    }

    public static void setWechatUid(String uid) {
        wechatUid = uid;
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String uid = wechatUid != null ? wechatUid : System.getProperty("app.wechatUid", "");
        if (uid.isEmpty()) {
            listener.onError(platform, 0, new IllegalStateException("WeChat is not installed"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        listener.onComplete(platform, 0, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
