/*
 * Reads the arguments passed to the age screen from a Bundle; only gender is carried, and it stays
 * 0 when the bundle has no gender key.
 */
package com.obsara.haoqi.guide;

import android.os.Bundle;

public class AgeFragmentArgs {
    private int gender = 0;

    private AgeFragmentArgs() {
    }

    public static AgeFragmentArgs fromBundle(Bundle bundle) {
        AgeFragmentArgs result = new AgeFragmentArgs();
        // Sets the app's class loader on the bundle before reading so any parcelled values can be
        // rebuilt with the app's classes.
        bundle.setClassLoader(AgeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("gender")) {
            result.gender = bundle.getInt("gender");
        }

        return result;
    }

    public int getGender() {
        return this.gender;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                AgeFragmentArgs other = (AgeFragmentArgs) o;
                return this.gender == other.gender;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + this.gender;
        return result;
    }
}
