package com.obsara.haoqi;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.facebook.stetho.Stetho;
import com.obsara.haoqi.di.DaggerAppComponent;
import com.obsara.haoqi.push.PushClient;
import com.obsara.share.ShareManager;

import javax.inject.Inject;

public final class HaoQiApp extends Application implements a.a.e_2, a.a.f_2 {

    @Inject
    public a.a.c_2<Activity> dispatchingActivityInjector;
    @Inject
    public a.a.c_2<BroadcastReceiver> dispatchingBroadcastReceiverInjector;

    @Inject
    public PushClient pushClient;

    @Override
    public a.a.b_2<Activity> a() {
        return dispatchingActivityInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.d.a_2.a(this);
    }

    @Override
    public a.a.b_2<BroadcastReceiver> b() {
        return dispatchingBroadcastReceiverInjector;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);

        ShareManager.getInstance().init(this, false, "");
        DaggerAppComponent.builder()
                .application(this)
                .build().inject(this);

        pushClient.init(this);

    }
}
