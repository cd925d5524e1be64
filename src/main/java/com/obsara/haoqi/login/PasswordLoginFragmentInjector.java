package com.obsara.haoqi.login;

import android.arch.lifecycle.ViewModelProvider;

public final class PasswordLoginFragmentInjector {
    public static void injectViewModelFactory(PasswordLoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
