package com.obsara.haoqi.db;

import io.reactivex.Flowable;

import com.obsara.haoqi.vo.User;

import java.util.List;

public interface UserDao {

    void insertUser(User user);

    Flowable<List<User>> getAllUsers();

    Flowable<List<User>> getUsers();

    void updateProfile(int gender, int age, String name);

    void updateAccessToken(String accessToken, String userId);

    void updateWxBind(boolean isWxBind);

    void deleteAll();
}
