/*
 * Builds and starts the intents for the login and home screens through one shared instance. The
 * $default methods fill in omitted arguments from a bit mask and then call the full method.
 * startHome hands its work to homeIntent, so both produce the same extras and flags.
 */
package com.obsara.haoqi.paging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obsara.haoqi.R;
import com.obsara.haoqi.home.HomeActivity;
import com.obsara.haoqi.login.LoginActivity;

public final class Navigator {

    public static final Navigator instance = new Navigator();

    private Navigator() {
    }

    /**
     * Mask bit 2 replaces needBack with false; other bits are ignored.
     */
    public static void startLogin$default(Navigator navigator, Activity activity, boolean needBack, int mask, Object marker) {
        if ((mask & 2) != 0) {
            needBack = false;
        }
        navigator.startLogin(activity, needBack);
    }

    /**
     * Bit 4 falls back to the home tab and bit 8 to no update check; clearTask is always taken as
     * passed.
     */
    public static void startHome$default(Navigator navigator, Context context, boolean clearTask, int tab, boolean checkUpdate, int mask, Object marker) {
        if ((mask & 4) != 0) {
            tab = R.id.home;
        }
        if ((mask & 8) != 0) {
            checkUpdate = false;
        }
        navigator.startHome(context, clearTask, tab, checkUpdate);
    }

    public static Intent homeIntent$default(Navigator navigator, Context context, boolean clearTask, int tab, boolean checkUpdate, int mask, Object marker) {
        if ((mask & 4) != 0) {
            tab = R.id.home;
        }
        if ((mask & 8) != 0) {
            checkUpdate = false;
        }
        return navigator.homeIntent(context, clearTask, tab, checkUpdate);
    }

    public final void startLogin(Activity activity, boolean needBack) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("needBack", needBack);
        // Request code for the login result
        activity.startActivityForResult(intent, 17);
    }

    public final void startHome(Context context, boolean clearTask, int tab, boolean checkUpdate) {
        context.startActivity(homeIntent(context, clearTask, tab, checkUpdate));
    }

    public final Intent homeIntent(Context context, boolean clearTask, int tab, boolean checkUpdate) {
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the home screen as the root of a fresh task,
        // with earlier activities removed.
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // The home tab is left out of the extras, so a tab id is sent only when it differs from
        // home.
        if (tab != R.id.home) {
            intent.putExtra("tab", tab);
        }
        intent.putExtra("checkUpdate", checkUpdate);
        return intent;
    }
}
