/*
 * Reads the set-password screen's arguments out of a Bundle once, in fromBundle, and exposes them
 * through getters.
 */
package com.obsara.haoqi.login;

import android.os.Bundle;

/** The sign-up password screen's arguments: phone, checked SMS code and the WeChat unionid (argument "uid"), if any. */
public class SetPasswordFragmentArgs {
    private String phone;
    private String code;
    private String uid;

    private SetPasswordFragmentArgs() {
    }

    public static SetPasswordFragmentArgs fromBundle(Bundle bundle) {
        SetPasswordFragmentArgs __result = new SetPasswordFragmentArgs();
        // Setting the class loader lets the Bundle unparcel with this app's classes.
        bundle.setClassLoader(SetPasswordFragmentArgs.class.getClassLoader());
        // phone and code are required keys and fail with IllegalArgumentException when absent,
        // though a key present with a null value passes; uid is optional and is null when missing.
        if (!bundle.containsKey("phone")) {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("code")) {
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        __result.phone = bundle.getString("phone");
        __result.code = bundle.getString("code");
        __result.uid = bundle.getString("uid");
        return __result;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getCode() {
        return this.code;
    }

    public String getUid() {
        return this.uid;
    }
}
