package com.obsara.haoqi.paging;

import android.content.SharedPreferences;

public final class SharedPrefsKt {
    public static final PrefLiveData<Integer> intLiveData(final SharedPreferences $receiver, String key, int defaultValue) {
        return new IntPrefLiveData($receiver, key, defaultValue);
    }
}
