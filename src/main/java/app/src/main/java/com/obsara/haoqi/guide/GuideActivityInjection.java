package com.obsara.haoqi.guide;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class GuideActivityInjection {
    public static final void injectDispatchingAndroidInjector(GuideActivity activity,
            DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        activity.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
