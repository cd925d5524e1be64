/*
 * Reads the phone and code arguments of the new-password screen from a navigation Bundle.
 */
package com.obsara.haoqi.login;

import android.os.Bundle;

/** The new-password screen's arguments: the phone and its checked SMS code. */
public class PasswordResetFragmentArgs {
    private String phone;
    private String code;

    private PasswordResetFragmentArgs() {
    }

    public static PasswordResetFragmentArgs fromBundle(Bundle bundle) {
        PasswordResetFragmentArgs __result = new PasswordResetFragmentArgs();
        bundle.setClassLoader(PasswordResetFragmentArgs.class.getClassLoader());
        // Both keys have to be present, or IllegalArgumentException is thrown. Unlike
        // ForgetFragmentArgs, a key that is present with a null value is accepted, so getPhone and
        // getCode can return null.
        if (!bundle.containsKey("phone")) {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("code")) {
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        __result.phone = bundle.getString("phone");
        __result.code = bundle.getString("code");
        return __result;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getCode() {
        return this.code;
    }
}
