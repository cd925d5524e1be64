/*
 * Copies a supplied view-model factory into a CodeFragment's public field, so injection can set it
 * from outside.
 */
package com.obsara.haoqi.login;

import androidx.lifecycle.ViewModelProvider;

public final class CodeFragmentInjector {
    public static void injectViewModelFactory(CodeFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
