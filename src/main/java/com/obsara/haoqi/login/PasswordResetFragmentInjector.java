package com.obsara.haoqi.login;

import androidx.lifecycle.ViewModelProvider;

public final class PasswordResetFragmentInjector {
    public static void injectViewModelFactory(PasswordResetFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // Must run before onViewCreated, which throws if viewModelFactory is unset.
        instance.viewModelFactory = viewModelFactory;
    }
}
