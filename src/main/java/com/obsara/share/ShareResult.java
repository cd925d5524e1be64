package com.obsara.share;

import java.util.Map;

/**
 * The result of a WeChat sign-in: the WeChat unionid.
 */
public class ShareResult {

    public String uid;

    public static ShareResult fromMap(Map<String, String> data) {
        ShareResult result = new ShareResult();
        result.uid = data.get("uid");
        return result;
    }
}
