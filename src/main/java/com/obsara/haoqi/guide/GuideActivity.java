package com.obsara.haoqi.guide;

import android.os.Bundle;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;

/**
 * Hosts the guide: gender, age and name.
 */
public final class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }
}
