package com.umeng.socialize;

/**
 * Plain stand-in for Umeng share's configuration (not served).
 */
public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
