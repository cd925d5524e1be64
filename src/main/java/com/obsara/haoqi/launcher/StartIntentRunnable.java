/*
 * Carries the launcher's delayed step: when run, it starts the chosen intent and then finishes the
 * launcher activity, so going back does not return to the splash screen.
 */
package com.obsara.haoqi.launcher;

import android.content.Intent;

final class StartIntentRunnable implements Runnable {

    final Intent intent;
    final LauncherActivity activity;
    final LauncherState state;

    StartIntentRunnable(Intent intent, LauncherActivity activity, LauncherState state) {
        this.intent = intent;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
        activity.finish();
    }

}
