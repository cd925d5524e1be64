/*
 * Describes the move from the code screen to the set-password screen as a NavDirections value
 * carrying phone, code and uid. The static factory only calls the constructor, which rejects a
 * null phone or code. A NavController reads getActionId and getArguments to perform the move, and
 * the arguments go into a new Bundle under the keys phone, code and uid.
 */
package com.obsara.haoqi.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.obsara.haoqi.R;

public class CodeFragmentDirections {
    public static ActionCodeToSetPassword toActionCodeToSetPassword(String phone, String code, String uid) {
        return new ActionCodeToSetPassword(phone, code, uid);
    }

    public static class ActionCodeToSetPassword implements NavDirections {
        private final String code;
        private final String phone;
        private final String uid;

        /**
         * Phone is checked before code, so when both are null the message names phone. Uid is not
         * checked and may be null.
         */
        public ActionCodeToSetPassword(String phone, String code, String uid) {
            this.phone = phone;
            if (phone != null) {
                this.code = code;
                if (code != null) {
                    this.uid = uid;
                    return;
                }
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.action_code_to_set_password;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so a caller changing it does not affect this
            // object.
            Bundle __result = new Bundle();
            __result.putString("phone", this.phone);
            __result.putString("code", this.code);
            __result.putString("uid", this.uid);
            return __result;
        }

        /**
         * Compares phone, code and uid, with null matching only null, then the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass() || !super.equals(object)) {
                return false;
            }
            ActionCodeToSetPassword that = (ActionCodeToSetPassword) object;
            String str = this.phone;
            if (str == null ? that.phone != null : !str.equals(that.phone)) {
                return false;
            }
            String str2 = this.code;
            if (str2 == null ? that.code != null : !str2.equals(that.code)) {
                return false;
            }
            String str3 = this.uid;
            if (str3 == null ? that.uid != null : !str3.equals(that.uid)) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Folds the inherited hash, phone, code, uid and action id with multiplier 31; each null
         * string counts as 0.
         */
        @Override
        public int hashCode() {
            int hashCode;
            int hashCode2;
            int hashCode3 = super.hashCode();
            int hashCode4 = 0;
            String str = this.phone;
            if (str != null) {
                hashCode = str.hashCode();
            } else {
                hashCode = 0;
            }
            int i = ((hashCode3 * 31) + hashCode) * 31;
            String str2 = this.code;
            if (str2 != null) {
                hashCode2 = str2.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i2 = (i + hashCode2) * 31;
            String str3 = this.uid;
            if (str3 != null) {
                hashCode4 = str3.hashCode();
            }
            return ((i2 + hashCode4) * 31) + getActionId();
        }
    }
}
