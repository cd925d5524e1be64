/*
 * Builds the navigation action that leaves the forgotten-password screen carrying the phone and
 * the code.
 */
package com.obsara.haoqi.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.obsara.haoqi.R;

/** The forgotten-password screen's action: on to the new password, with the phone and its checked code. */
public class ForgetFragmentDirections {
    public static ActionToCode actionToCode(String phone, String code) {
        return new ActionToCode(phone, code);
    }

    /**
     * Pairs the action_to_code id with a fresh Bundle. Its keys "phone" and "code" are the two
     * that PasswordResetFragmentArgs.fromBundle requires.
     */
    public static class ActionToCode implements NavDirections {
        private final String phone;
        private final String code;

        public ActionToCode(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_code;
        }

        @Override
        public Bundle getArguments() {
            // Null values are stored under their keys too, and a key present with a null value
            // still passes the containsKey checks on the receiving side.
            Bundle __result = new Bundle();
            __result.putString("phone", this.phone);
            __result.putString("code", this.code);
            return __result;
        }
    }
}
