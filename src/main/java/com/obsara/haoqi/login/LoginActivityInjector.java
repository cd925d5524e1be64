/*
 * Sets two public fields of a LoginActivity from outside it: the Dagger dispatcher used to inject
 * its fragments, and the push client.
 */
package com.obsara.haoqi.login;

import androidx.fragment.app.Fragment;

import com.obsara.haoqi.push.PushClient;

public final class LoginActivityInjector {
    public static void injectFragmentInjector(LoginActivity instance, dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectPushClient(LoginActivity instance, PushClient pushClient) {
        instance.pushClient = pushClient;
    }
}
