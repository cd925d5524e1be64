package com.obsara.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Where a page is shared: a WeChat chat or WeChat Moments.
 */
public enum SharePlatform {
    WECHAT(SHARE_MEDIA.WEIXIN),
    WECHAT_MOMENTS(SHARE_MEDIA.WEIXIN_CIRCLE);

    final SHARE_MEDIA media;

    SharePlatform(SHARE_MEDIA media) {
        this.media = media;
    }
}
