// Stand-in for Umeng (analytics, share and WeChat sign-in), which no registry serves.
package com.umeng.socialize.bean;

/**
 * Plain stand-in for Umeng share's platforms (not served).
 */
public enum SHARE_MEDIA {
    WEIXIN
}
