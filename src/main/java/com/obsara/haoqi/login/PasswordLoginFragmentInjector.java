/*
 * Copies a supplied view-model factory into a PasswordLoginFragment's public field, so injection
 * can set it from outside.
 */
package com.obsara.haoqi.login;

import androidx.lifecycle.ViewModelProvider;

public final class PasswordLoginFragmentInjector {
    public static void injectViewModelFactory(PasswordLoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
