/*
 * Adapts f_2 callbacks to a ShareCallback. The one-argument a reports success, the two-argument a
 * reports an error with its Throwable, and onCancel reports cancel. While callback is null, each
 * call does nothing.
 */
package com.obsara.share;

import com.umeng.socialize.c.a_2;
import com.umeng.socialize.f_2;

class ShareCallbackListener implements f_2 {

    ShareCallback callback;

    @Override
    public void a(a_2 share_media) {
        if(callback!=null){
            callback.onSuccess();
        }
    }

    @Override
    public void a(a_2 share_media, Throwable throwable) {
        if(callback!=null){
            callback.onError(throwable);
        }
    }


    @Override
    public void onCancel(a_2 share_media) {
        if(callback!=null){
            callback.onCancel();
        }
    }
}
