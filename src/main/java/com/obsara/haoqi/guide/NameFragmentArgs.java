/*
 * Reads the arguments of the name screen from a Bundle: gender and age, each taken only when its
 * key is present. Missing keys leave the defaults 0 and 6, the same values ActionAgeToName starts
 * with.
 */
package com.obsara.haoqi.guide;

import android.os.Bundle;

public class NameFragmentArgs {
    private int gender = 0;
    private int age = 6;

    private NameFragmentArgs() {
    }

    public static NameFragmentArgs fromBundle(Bundle bundle) {
        NameFragmentArgs result = new NameFragmentArgs();
        // The app's class loader is set before reading so parcelled values can be rebuilt with the
        // app's classes.
        bundle.setClassLoader(NameFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("gender")) {
            result.gender = bundle.getInt("gender");
        }

        if (bundle.containsKey("age")) {
            result.age = bundle.getInt("age");
        }

        return result;
    }

    public int getGender() {
        return this.gender;
    }

    public int getAge() {
        return this.age;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                NameFragmentArgs other = (NameFragmentArgs) o;
                if (this.gender != other.gender) {
                    return false;
                } else {
                    return this.age == other.age;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + this.gender;
        // Folds gender, then age, into super.hashCode using multiplier 31.
        result = 31 * result + this.age;
        return result;
    }
}
