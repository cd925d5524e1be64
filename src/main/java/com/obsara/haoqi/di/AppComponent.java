/*
 * Declares the component that injects HaoQiApp, built through a Builder that is given the
 * Application.
 */
package com.obsara.haoqi.di;

import android.app.Application;

import com.obsara.haoqi.HaoQiApp;

public interface AppComponent {

    void inject(HaoQiApp app);

    interface Builder {
        AppComponent build();
        Builder application(Application app);
    }
}
