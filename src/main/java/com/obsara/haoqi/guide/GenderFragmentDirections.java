/*
 * Describes the navigation from the gender screen to the age screen: actionToAge creates an
 * ActionGenderToAge, setGender fills its only argument, and the navigation component takes the
 * action id and the argument bundle from it.
 */
package com.obsara.haoqi.guide;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.obsara.haoqi.R;

public class GenderFragmentDirections {
    public static GenderFragmentDirections.ActionGenderToAge actionToAge() {
        return new GenderFragmentDirections.ActionGenderToAge();
    }

    public static class ActionGenderToAge implements NavDirections {
        /**
         * Stays 0 unless setGender is called; the age screen reads the same value back through
         * AgeFragmentArgs.
         */
        private int gender = 0;

        public ActionGenderToAge() {
        }

        @Override
        public int getActionId() {
            return R.id.action_gender_to_age;
        }

        public GenderFragmentDirections.ActionGenderToAge setGender(int gender) {
            this.gender = gender;
            return this;
        }

        @Override
        public Bundle getArguments() {
            // Packs gender under the key gender, the name AgeFragmentArgs.fromBundle looks for, so
            // the value arrives at the next screen.
            Bundle result = new Bundle();
            result.putInt("gender", this.gender);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                if (!super.equals(o)) {
                    return false;
                } else {
                    GenderFragmentDirections.ActionGenderToAge other = (GenderFragmentDirections.ActionGenderToAge) o;
                    if (this.gender != other.gender) {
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
            // Combines super.hashCode, gender and the action id with the usual multiplier 31.
            int result = super.hashCode();
            result = 31 * result + this.gender;
            result = 31 * result + this.getActionId();
            return result;
        }
    }
}
