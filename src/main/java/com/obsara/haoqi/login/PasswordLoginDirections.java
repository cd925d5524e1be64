/*
 * Wraps the move from password login to the forget-password screen as a NavDirections value
 * carrying the phone. The constructor rejects a null phone with IllegalArgumentException, so
 * getArguments always puts a non-null phone under the key phone.
 */
package com.obsara.haoqi.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.obsara.haoqi.R;

public class PasswordLoginDirections {
    public static ActionPasswordLoginToForget toActionPasswordLoginToForget(String phone) {
        return new ActionPasswordLoginToForget(phone);
    }

    public static class ActionPasswordLoginToForget implements NavDirections {
        private final String phone;

        public ActionPasswordLoginToForget(String phone) {
            this.phone = phone;
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
        }

        @Override
        public int getActionId() {
            return R.id.action_password_login_to_forget;
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a new Bundle holding only the phone.
            Bundle __result = new Bundle();
            __result.putString("phone", this.phone);
            return __result;
        }

        /**
         * Equal when the phones match and the action ids agree.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass() || !super.equals(object)) {
                return false;
            }
            ActionPasswordLoginToForget that = (ActionPasswordLoginToForget) object;
            String str = this.phone;
            if (str == null ? that.phone != null : !str.equals(that.phone)) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * With inherited hash h and phone hash p, the result is (h*31+p)*31 plus the action id.
         */
        @Override
        public int hashCode() {
            int hashCode;
            int hashCode2 = super.hashCode();
            String str = this.phone;
            if (str != null) {
                hashCode = str.hashCode();
            } else {
                hashCode = 0;
            }
            return (((hashCode2 * 31) + hashCode) * 31) + getActionId();
        }
    }
}
