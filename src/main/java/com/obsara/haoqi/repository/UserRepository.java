package com.obsara.haoqi.repository;

import android.content.SharedPreferences;

import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.db.UserDao;
import com.obsara.haoqi.paging.AppRxSchedulers;

import io.reactivex.Flowable;

/** TEMPORARY: replaced by the api branch. */
public final class UserRepository {
    private final UserDao userDao;
    private final SharedPreferences preferences;

    public UserRepository(ApiService api, UserDao userDao, SharedPreferences preferences, AppRxSchedulers schedulers) {
        this.userDao = userDao;
        this.preferences = preferences;
    }

    public boolean isGuideShown() {
        return preferences.getBoolean("guide_shown", false);
    }

    public Flowable<Boolean> isLoggedIn() {
        return userDao.getAllUsers().map(users -> !users.isEmpty() && users.get(0).getAccessToken() != null
                && !users.get(0).getAccessToken().isEmpty());
    }
}
