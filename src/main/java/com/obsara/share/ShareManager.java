package com.obsara.share;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.umeng.socialize.b_2;
import com.umeng.socialize.c.a_2;
import com.umeng.socialize.c_2;
import com.umeng.socialize.d_2;
import com.umeng.socialize.e_2;

import java.util.Map;

public class ShareManager {


    private static class InstanceHolder {
        final static ShareManager INSTANCE = new ShareManager();
    }

    public static ShareManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ShareManager() {
    }

    private Activity activity;

    private void checkActivity() {
        if (activity == null) {
            throw new IllegalArgumentException("Please bind activity first");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        checkActivity();
        d_2.a(activity).a(requestCode, resultCode, data);
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void init(Application application, Boolean useSandbox, String channelName){
        com.umeng.b.a_2.a(application, "", channelName, 1, "");
        com.umeng.b.a_2.a(useSandbox.booleanValue());
        com.umeng.a.c_2.a(application, com.umeng.a.c_2.a_2.E_UM_NORMAL);
        b_2.a("","");
    }

    public void shareToWeChat(final ShareListener listener) {
        checkActivity();
        d_2 shareAPI = d_2.a(activity);


        e_2 shareConfig = new e_2();
        shareConfig.a(true);
        shareAPI.a(shareConfig);


        shareAPI.a(activity, a_2.WEIXIN, new c_2() {
            @Override
            public void a(a_2 share_media) {
                if(listener!=null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void a(a_2 share_media, int i, Throwable throwable) {
                if(listener!=null) {
                    listener.onError(throwable);
                }
            }

            @Override
            public void a(a_2 share_media, int i, Map<String, String> data) {
                if(listener!=null) {
                    listener.onResult(ShareResult.fromMap(data));
                }
            }

            @Override
            public void onCancel(a_2 share_media, int i) {
                if(listener!=null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void unbindActivity(){
        checkActivity();
        d_2.a(activity).a();
        activity = null;
    }
}
