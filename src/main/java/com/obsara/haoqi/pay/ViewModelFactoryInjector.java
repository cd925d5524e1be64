package com.obsara.haoqi.pay;

import android.arch.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {

    public final static void inject(ConfirmPayActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
