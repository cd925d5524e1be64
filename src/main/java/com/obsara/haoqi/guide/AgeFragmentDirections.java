/*
 * Describes the navigation from the age screen to the name screen: actionToName returns a fresh
 * ActionAgeToName whose chained setters fill gender and age, and the navigation component reads
 * the target action id and the argument bundle from it.
 */
package com.obsara.haoqi.guide;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.obsara.haoqi.R;

public class AgeFragmentDirections {
    public static AgeFragmentDirections.ActionAgeToName actionToName() {
        return new AgeFragmentDirections.ActionAgeToName();
    }

    public static class ActionAgeToName implements NavDirections {
        /**
         * Defaults apply when a setter is not called: gender 0 and age 6, the same defaults
         * NameFragmentArgs uses when a key is absent.
         */
        private int gender = 0;
        private int age = 6;

        public ActionAgeToName() {
        }

        @Override
        public int getActionId() {
            return R.id.action_age_to_name;
        }

        public AgeFragmentDirections.ActionAgeToName setGender(int gender) {
            this.gender = gender;
            return this;
        }

        @Override
        public Bundle getArguments() {
            // Always writes both keys, so the receiving screen finds gender and age even when the
            // defaults were never overwritten; the key names match those
            // NameFragmentArgs.fromBundle reads.
            Bundle result = new Bundle();
            result.putInt("gender", this.gender);
            result.putInt("age", this.age);
            return result;
        }

        public AgeFragmentDirections.ActionAgeToName setAge(int age) {
            this.age = age;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                if (!super.equals(o)) {
                    return false;
                } else {
                    AgeFragmentDirections.ActionAgeToName other = (AgeFragmentDirections.ActionAgeToName) o;
                    if (this.gender != other.gender) {
                        return false;
                    } else if (this.age != other.age) {
                        return false;
                    } else {
                        return this.getActionId() == other.getActionId();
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
            result = 31 * result + this.age;
            result = 31 * result + this.getActionId();
            return result;
        }
    }
}
