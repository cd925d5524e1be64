package com.obsara.haoqi.common;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public View findCachedView(int id) {
        return findViewById(id);
    }
}
