/*
 * Factory that binds an int preference key and its default to an IntPrefLiveData, typed as the
 * general PrefLiveData.
 */
package com.obsara.haoqi.paging;

import android.content.SharedPreferences;

public final class SharedPrefsKt {
    public static final PrefLiveData<Integer> intLiveData(final SharedPreferences preferences, String key, int defaultValue) {
        return new IntPrefLiveData(preferences, key, defaultValue);
    }
}
