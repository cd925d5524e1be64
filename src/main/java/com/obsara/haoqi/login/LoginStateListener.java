package com.obsara.haoqi.login;

public interface LoginStateListener {
    void onStateChanged(boolean guide, boolean logIn);
}
