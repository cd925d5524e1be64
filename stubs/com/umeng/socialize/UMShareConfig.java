// Stand-in for Umeng (analytics, share and WeChat sign-in), which no registry serves.
package com.umeng.socialize;

/**
 * Plain stand-in for Umeng share's configuration (not served).
 */
public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
