/*
 * Reads the phone argument of the forgotten-password screen from a navigation Bundle.
 */
package com.obsara.haoqi.login;

import android.os.Bundle;

/** The forgotten-password screen's argument: the phone the code goes to. */
public class ForgetFragmentArgs {
    private String phone;

    private ForgetFragmentArgs() {
    }

    /**
     * The phone key has to be present and non-null. Either failure throws
     * IllegalArgumentException, so a returned instance always has a non-null phone.
     */
    public static ForgetFragmentArgs fromBundle(Bundle bundle) {
        ForgetFragmentArgs __result = new ForgetFragmentArgs();
        // Setting the class loader lets the bundle unparcel values with this app's classes.
        bundle.setClassLoader(ForgetFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("phone")) {
            __result.phone = bundle.getString("phone");
            if (__result.phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }

    public String getPhone() {
        return this.phone;
    }
}
