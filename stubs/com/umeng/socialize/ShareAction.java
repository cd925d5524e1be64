// Stand-in for Umeng (analytics, share and WeChat sign-in), which no registry serves.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Plain stand-in for Umeng share's share request (not served; no share service is rebuilt). Sharing to WeChat
 * reports an error ("WeChat is not installed") unless WeChat counts as installed (see {@link UMShareAPI}); then it
 * reports the share as done, and prints what was shared.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        if (!UMShareAPI.wechatInstalled()) {
            listener.onError(platform, new IllegalStateException("WeChat is not installed"));
            return;
        }
        System.out.println("[umeng stand-in] shared to " + platform + ": " + web.getTitle() + " " + web.toUrl());
        listener.onResult(platform);
    }
}
