/*
 * Declares access to stored User records: inserting a user, observing two lists of users as
 * Flowables, updating profile fields or the WeChat binding flag, and clearing the access token.
 */
package com.obsara.haoqi.db;

import io.reactivex.Flowable;

import com.obsara.haoqi.vo.User;

import java.util.List;

public interface UserDao {

    void insertUser(User user);

    Flowable<List<User>> getRemoteUsers();

    Flowable<List<User>> getLocalUsers();

    void updateProfile(int gender, int age, String name);

    void updateAvatarAndName(String avatarUrl, String name);

    void updateWxBind(boolean isWxBind);

    void clearAccessToken();
}
