/*
 * Static helper that assigns a NameFragment's ViewModelProvider.Factory from outside the fragment.
 */
package com.obsara.haoqi.guide;

import androidx.lifecycle.ViewModelProvider;

public final class NameFragmentInjection {
    public static final void injectViewModelFactory(NameFragment fragment,
            ViewModelProvider.Factory viewModelFactory) {
        // Stores the argument as given, with no null check.
        fragment.viewModelFactory = viewModelFactory;
    }
}
