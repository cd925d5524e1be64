/*
 * Reads the code screen's arguments out of a Bundle into a read-only holder of phone, exist and
 * uid, with getters for exist and uid. The constructor is private, so fromBundle is the only way
 * to build one. It needs all three keys and throws IllegalArgumentException naming the first one
 * missing, checked in the order phone, exist, uid.
 */
package com.obsara.haoqi.login;

import android.os.Bundle;

public class CodeFragmentArgs {
    private int exist;
    private String phone;
    private String uid;

    private CodeFragmentArgs() {
    }

    public static CodeFragmentArgs fromBundle(Bundle bundle) {
        CodeFragmentArgs __result = new CodeFragmentArgs();
        // Sets the class loader before any read, so values unparcelled from the bundle resolve
        // against this app's classes.
        bundle.setClassLoader(CodeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("phone")) {
            __result.phone = bundle.getString("phone");
            // The phone key must be present and its value non-null, so a key that maps to null
            // still fails here.
            if (__result.phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            if (bundle.containsKey("exist")) {
                __result.exist = bundle.getInt("exist");
                if (bundle.containsKey("uid")) {
                    // The uid key must exist, but unlike phone its value may be null and is stored
                    // as is.
                    __result.uid = bundle.getString("uid");
                    return __result;
                }
                throw new IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"exist\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }

    public int getExist() {
        return this.exist;
    }

    public String getUid() {
        return this.uid;
    }

    /**
     * Compares phone, exist and uid in that order; a null string field matches only a null one.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass() || !super.equals(object)) {
            return false;
        }
        CodeFragmentArgs that = (CodeFragmentArgs) object;
        String str = this.phone;
        if (str == null ? that.phone != null : !str.equals(that.phone)) {
            return false;
        }
        if (this.exist != that.exist) {
            return false;
        }
        String str2 = this.uid;
        if (str2 == null ? that.uid != null : !str2.equals(that.uid)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the inherited hash, phone, exist and uid with multiplier 31, a null string adding 0.
     * For example, with inherited hash h, phone hash p, exist 1 and a null uid the result is
     * ((h*31+p)*31+1)*31.
     */
    @Override
    public int hashCode() {
        int hashCode;
        int hashCode3 = super.hashCode();
        int hashCode4 = 0;
        String str = this.phone;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        int i = (((hashCode3 * 31) + hashCode) * 31) + this.exist;
        String str2 = this.uid;
        if (str2 != null) {
            hashCode4 = str2.hashCode();
        }
        return (i * 31) + hashCode4;
    }
}
