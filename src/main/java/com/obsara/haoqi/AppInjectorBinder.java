package com.obsara.haoqi;

import android.app.Activity;
import android.content.BroadcastReceiver;

import com.obsara.haoqi.push.PushClient;

import a.a.c_2;

public final class AppInjectorBinder {

    public static void setAppComponent(HaoQiApp instance, PushClient appComponent) {
        instance.pushClient = appComponent;
    }

    public static void setActivityInjector(HaoQiApp instance, c_2<Activity> activityInjector) {
        instance.dispatchingActivityInjector = activityInjector;
    }

    public static void setReceiverInjector(HaoQiApp instance, c_2<BroadcastReceiver> receiverInjector) {
        instance.dispatchingBroadcastReceiverInjector = receiverInjector;
    }
}
