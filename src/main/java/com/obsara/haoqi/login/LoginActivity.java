package com.obsara.haoqi.login;

import android.os.Bundle;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;

/**
 * Hosts the login screens.
 */
public final class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
