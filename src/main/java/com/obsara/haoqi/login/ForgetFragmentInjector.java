/*
 * Copies a supplied view-model factory into a ForgetFragment's public field, so injection can set
 * it from outside.
 */
package com.obsara.haoqi.login;

import androidx.lifecycle.ViewModelProvider;

public final class ForgetFragmentInjector {
    public static void injectViewModelFactory(ForgetFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
