/*
 * Exposes one SharedPreferences key as LiveData whose value tracks the stored preference while
 * observers are active. Subclasses supply read for the value type. onActive loads the current
 * value and registers a change listener, and onInactive removes it, so no listener stays attached
 * while nobody observes.
 */
package com.obsara.haoqi.paging;

import androidx.lifecycle.LiveData;
import android.content.SharedPreferences;

public abstract class PrefLiveData<T> extends LiveData<T> {
    private final T defaultValue;
    private final String key;
    private final SharedPreferences prefs;
    /**
     * Held in a field so the same instance can be unregistered and stays reachable, since
     * SharedPreferences keeps registered listeners only weakly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public abstract T read(String key, T defaultValue);

    public PrefLiveData(SharedPreferences sharedPreferences, String key, T defaultValue) {
        this.prefs = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // Changes to other keys in the same preferences file are ignored.
                if (kotlin.jvm.internal.Intrinsics.areEqual(key, PrefLiveData.this.getKey())) {
                    PrefLiveData.this.setValue(PrefLiveData.this.read(key, PrefLiveData.this.getDefaultValue()));
                }
            }
        };
    }

    @Override
    protected void onActive() {
        super.onActive();
        setValue(read(this.key, this.defaultValue));
        this.prefs.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    protected void onInactive() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this.listener);
        super.onInactive();
    }

    public final SharedPreferences prefs() {
        return this.prefs;
    }

    public final String getKey() {
        return key;
    }

    public final T getDefaultValue() {
        return defaultValue;
    }
}
