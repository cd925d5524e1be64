/*
 * Static helper that assigns a GuideActivity's fragment DispatchingAndroidInjector from outside
 * the activity.
 */
package com.obsara.haoqi.guide;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class GuideActivityInjection {
    public static final void injectDispatchingAndroidInjector(GuideActivity activity,
            DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        // Plain field write, so the field must be visible within this package.
        activity.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
