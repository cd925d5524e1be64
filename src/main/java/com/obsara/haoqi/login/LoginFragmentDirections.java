/*
 * Wraps the move from the home screen to phone login as a NavDirections value that carries one
 * uid. Unlike the other direction classes here, it checks no argument. A null uid is accepted and
 * written to the Bundle under the key uid as is.
 */
package com.obsara.haoqi.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.obsara.haoqi.R;

public class LoginFragmentDirections {
    public static ActionHomeToPhoneLogin toActionHomeToPhoneLogin(String uid) {
        return new ActionHomeToPhoneLogin(uid);
    }

    public static class ActionHomeToPhoneLogin implements NavDirections {
        private final String uid;

        public ActionHomeToPhoneLogin(String uid) {
            this.uid = uid;
        }

        @Override
        public int getActionId() {
            return R.id.action_home_to_phone_login;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            __result.putString("uid", this.uid);
            return __result;
        }

        /**
         * Equal only when the uid values match, with null matching null, and the action ids agree.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass() || !super.equals(object)) {
                return false;
            }
            ActionHomeToPhoneLogin that = (ActionHomeToPhoneLogin) object;
            String str = this.uid;
            if (str == null ? that.uid != null : !str.equals(that.uid)) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * With inherited hash h and uid hash u (0 when null), the result is (h*31+u)*31 plus the
         * action id.
         */
        @Override
        public int hashCode() {
            int i;
            int hashCode = super.hashCode() * 31;
            String str = this.uid;
            if (str != null) {
                i = str.hashCode();
            } else {
                i = 0;
            }
            return ((hashCode + i) * 31) + getActionId();
        }
    }
}
