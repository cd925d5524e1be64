/*
 * Shares web pages from one activity through Umeng share. share() wraps the ShareContent in a
 * UMWeb, sends it to the chosen WeChat target, and turns Umeng's listener calls into the app's
 * ShareCallback. The owning activity must forward its onActivityResult here so Umeng receives the
 * result of the share screen, and must call destroy() when it finishes so the SDK lets go of the
 * activity.
 */
package com.obsara.share;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares web pages from an activity through Umeng share.
 */
public class ShareController {

    /**
     * Used both to build each share request and to look up the UMShareAPI instance.
     */
    private final Activity activity;

    public ShareController(Activity activity) {
        this.activity = activity;
    }

    public void share(SharePlatform platform, ShareContent content, final ShareCallback callback) {
        UMWeb web = new UMWeb(content.url);
        web.setTitle(content.title);
        web.setDescription(content.description);
        // The full name is needed because the app's own com.obsara.share.ShareAction shares the
        // simple name.
        new com.umeng.socialize.ShareAction(activity).setPlatform(platform.media).withMedia(web)
                .setCallback(new UMShareListener() {
                    // The start of a share is not reported to the callback.
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        // Umeng's result callback is reported to the app as a success.
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        callback.onCancel();
                    }
                }).share();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forward, Umeng never sees what the share screen returned.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void destroy() {
        // Frees what the SDK holds for this activity.
        UMShareAPI.get(activity).release();
    }
}
