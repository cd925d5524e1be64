/*
 * Reads the optional uid argument of the phone login screen.
 */
package com.obsara.haoqi.login;

import android.os.Bundle;

/** The phone screen's argument: the WeChat unionid to bind, or null. */
public class PhoneLoginFragmentArgs {
    private String uid;

    private PhoneLoginFragmentArgs() {
    }

    public static PhoneLoginFragmentArgs fromBundle(Bundle bundle) {
        PhoneLoginFragmentArgs __result = new PhoneLoginFragmentArgs();
        bundle.setClassLoader(PhoneLoginFragmentArgs.class.getClassLoader());
        // With the key absent, the instance is still returned and getUid gives null.
        if (bundle.containsKey("uid")) {
            __result.uid = bundle.getString("uid");
        }
        return __result;
    }

    public String getUid() {
        return this.uid;
    }
}
