/*
 * Writes the given view model factory into the activity's public field, which onCreate then passes
 * to ViewModelProviders.
 */
package com.obsara.haoqi.launcher;

import androidx.lifecycle.ViewModelProvider;

public final class LauncherActivityInjector {

    public static void injectViewModelFactory(LauncherActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}
