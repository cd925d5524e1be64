/*
 * Static helper that stores the given factory in a ConfirmPayActivity's viewModelFactory field.
 */
package com.obsara.haoqi.pay;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {

    public final static void inject(ConfirmPayActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
