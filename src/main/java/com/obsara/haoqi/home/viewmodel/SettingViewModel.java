/*
 * Backs the settings screen on top of LoginViewModel, which receives the user repository,
 * schedulers and push client. Cache size work runs on the disk scheduler through one helper, and
 * each result is published as a CacheState. The second argument of that CacheState is 1 after a
 * clear and 0 after a plain size query. The push switch is written to SharedPreferences and
 * applied to the push client at once.
 */
package com.obsara.haoqi.home.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obsara.haoqi.home.mine.CacheState;
import com.obsara.haoqi.login.viewmodel.LoginViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.CacheManager;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.UserRepository;

import io.reactivex.Single;

/**
 * Settings: the cache size and its clearing (flag 1: just cleared), the push switch, and logout (LoginViewModel).
 */
public final class SettingViewModel extends LoginViewModel {
    /**
     * Preference key of the push switch. isPushEnabled reads true when the key was never written.
     */
    private static final String KEY_PUSH = "push_enabled";

    private final AppRxSchedulers schedulers;
    private final SharedPreferences sharedPreferences;
    private final PushClient pushClient;
    private final MutableLiveData<CacheState> cacheState = new MutableLiveData<>();

    public SettingViewModel(UserRepository userRepository, AppRxSchedulers schedulers,
                            SharedPreferences sharedPreferences, PushClient pushClient) {
        super(userRepository, schedulers, pushClient);
        this.schedulers = schedulers;
        this.sharedPreferences = sharedPreferences;
        this.pushClient = pushClient;
    }

    public LiveData<CacheState> getCacheState() {
        return cacheState;
    }

    public void loadCacheSize(Context context) {
        cache(context, false);
    }

    public void clearCache(Context context) {
        cache(context, true);
    }

    private void cache(Context context, boolean clear) {
        // With clear true, the cache is cleared first and measured afterwards, so the reported
        // size is what remains after clearing.
        getDisposables().add(Single.fromCallable(() -> {
            if (clear) CacheManager.instance.clearCache(context);
            return CacheManager.instance.calculateSize(context);
        }).subscribeOn(schedulers.getDisk())
                .observeOn(schedulers.getMain())
                .subscribe(size -> cacheState.setValue(new CacheState(size, clear ? 1 : 0)), Throwable::printStackTrace));
    }

    public boolean isPushEnabled() {
        return sharedPreferences.getBoolean(KEY_PUSH, true);
    }

    public void setPushEnabled(Context context, boolean enabled) {
        // The preference is written before registering or unregistering, so isPushEnabled reflects
        // the new choice even if the push call fails.
        sharedPreferences.edit().putBoolean(KEY_PUSH, enabled).apply();
        if (enabled) {
            // Registration takes an Application, obtained from the given context through
            // getApplicationContext.
            pushClient.init((Application) context.getApplicationContext());
        } else {
            pushClient.unregister();
        }
    }
}
