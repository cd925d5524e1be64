/*
 * Application entry point that installs MultiDex, then starts Stetho, the share SDK and Dagger
 * injection, and finally the push client. Dagger fills the three @Inject fields inside onCreate,
 * so none of them can be used before that call.
 */
package com.obsara.haoqi;

import android.app.Application;
import android.content.Context;

import com.facebook.stetho.Stetho;
import com.obsara.haoqi.di.DaggerAppComponent;
import com.obsara.haoqi.push.PushClient;
import com.obsara.share.ShareManager;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public final class HaoQiApp extends Application implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> dispatchingActivityInjector;
    @Inject
    public DispatchingAndroidInjector<Object> dispatchingBroadcastReceiverInjector;

    @Inject
    public PushClient pushClient;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingActivityInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes in secondary dex files can be loaded by the time
        // the startup code runs.
        androidx.multidex.MultiDex.install(this);
    }

    public AndroidInjector<Object> broadcastReceiverInjector() {
        return dispatchingBroadcastReceiverInjector;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registers Stetho's default inspectors for this process.
        Stetho.initializeWithDefaults(this);

        ShareManager.getInstance().init(this, false, "");
        DaggerAppComponent.builder()
                .application(this)
                .build().inject(this);

        // This call must stay after inject, because inject is what assigns pushClient; before that
        // the field is null.
        pushClient.init(this);

    }
}
