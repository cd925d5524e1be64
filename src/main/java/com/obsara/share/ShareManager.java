/*
 * Process-wide singleton around the Umeng share SDK, working against one bound Activity at a time.
 * init configures the SDK from the Application. bindActivity must come before onActivityResult,
 * authorizeWeChat or unbindActivity, each of which throws while no Activity is bound.
 * unbindActivity releases the SDK instance for that Activity and clears the reference, so a second
 * call without a new bind throws.
 */
package com.obsara.share;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.util.Map;

public class ShareManager {


    /**
     * The JVM initializes this holder class on the first getInstance call, so one instance is
     * created lazily without explicit locking.
     */
    private static class InstanceHolder {
        final static ShareManager INSTANCE = new ShareManager();
    }

    public static ShareManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ShareManager() {
    }

    /**
     * State shared by every method below; bindActivity sets it and unbindActivity clears it.
     */
    private Activity activity;

    private void checkActivity() {
        if (activity == null) {
            throw new IllegalArgumentException("Please bind activity first");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        checkActivity();
        // Hands the result to the SDK instance obtained for the bound Activity.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void init(Application application, Boolean useSandbox, String channelName){
        com.umeng.commonsdk.UMConfigure.init(application, "", channelName, 1, "");
        // useSandbox is unboxed here, so a null Boolean throws NullPointerException.
        com.umeng.commonsdk.UMConfigure.setLogEnabled(useSandbox.booleanValue());
        com.umeng.analytics.MobclickAgent.setScenarioType(application, com.umeng.analytics.MobclickAgent.EScenarioType.E_UM_NORMAL);
        PlatformConfig.setWeixin("","");
    }

    public void authorizeWeChat(final ShareListener listener) {
        checkActivity();
        UMShareAPI shareAPI = UMShareAPI.get(activity);


        UMShareConfig shareConfig = new UMShareConfig();
        // The config is set on the API before the request, so getPlatformInfo runs with
        // authorization required.
        shareConfig.isNeedAuthOnGetUserInfo(true);
        shareAPI.setShareConfig(shareConfig);


        shareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Every callback checks for a null listener and drops the platform and action
                // arguments.
                if(listener!=null) {
                    listener.onStart();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                if(listener!=null) {
                    listener.onError(throwable);
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                if(listener!=null) {
                    // The SDK's string map is converted by ShareResult.fromMap before it reaches
                    // the listener.
                    listener.onResult(ShareResult.fromMap(data));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                if(listener!=null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void unbindActivity(){
        checkActivity();
        // Releases the SDK state for this Activity before the reference is dropped; the order
        // matters because release needs the Activity.
        UMShareAPI.get(activity).release();
        activity = null;
    }
}
