package com.obsara.haoqi.db;

import b.a.f_2;

import com.obsara.haoqi.vo.User;

import java.util.List;

public interface UserDao {

    void insertUser(User user);

    f_2<List<User>> getAllUsers();

    f_2<List<User>> getUsers();

    void updateProfile(int gender, int age, String name);

    void updateAccessToken(String accessToken, String userId);

    void updateWxBind(boolean isWxBind);

    void deleteAll();
}
