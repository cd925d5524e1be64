package com.obsara.haoqi.login;

import android.support.v4.app.Fragment;

import com.obsara.haoqi.push.PushClient;

public final class LoginActivityInjector {
    public static void injectFragmentInjector(LoginActivity instance, a.a.c_2<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectPushClient(LoginActivity instance, PushClient pushClient) {
        instance.pushClient = pushClient;
    }
}
