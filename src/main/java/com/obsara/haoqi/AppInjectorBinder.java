/*
 * Static setters that write a push client and two DispatchingAndroidInjector instances into fields
 * of a HaoQiApp. Each call overwrites its field, so the last value set wins, and nothing here
 * checks for null.
 */
package com.obsara.haoqi;


import com.obsara.haoqi.push.PushClient;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjectorBinder {

    public static void injectPushClient(HaoQiApp instance, PushClient pushClient) {
        instance.pushClient = pushClient;
    }

    public static void setActivityInjector(HaoQiApp instance, DispatchingAndroidInjector<Object> activityInjector) {
        instance.dispatchingActivityInjector = activityInjector;
    }

    public static void setReceiverInjector(HaoQiApp instance, DispatchingAndroidInjector<Object> receiverInjector) {
        instance.dispatchingBroadcastReceiverInjector = receiverInjector;
    }
}
