/*
 * Specializes the preference-backed LiveData for int values: reads go through
 * SharedPreferences.getInt, with the default unboxed from the Integer held by the base class.
 */
package com.obsara.haoqi.paging;

import android.content.SharedPreferences;

public final class IntPrefLiveData extends PrefLiveData<Integer> {
    public IntPrefLiveData(SharedPreferences sharedPreferences, String key, int defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    public Integer readInt(String key, int defaultValue) {
        return Integer.valueOf(prefs().getInt(key, defaultValue));
    }

    @Override
    public Integer read(String key, Integer defaultValue) {
        return readInt(key, defaultValue.intValue());
    }
}
