/*
 * Copies a supplied view-model factory into a LoginFragment's public field, so injection can set
 * it from outside.
 */
package com.obsara.haoqi.login;

import androidx.lifecycle.ViewModelProvider;

public final class LoginFragmentInjector {
    public static void injectViewModelFactory(LoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
