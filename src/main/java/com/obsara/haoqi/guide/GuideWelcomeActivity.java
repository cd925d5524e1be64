package com.obsara.haoqi.guide;

import android.content.Intent;
import android.os.Bundle;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;

/**
 * The welcome page a new user sees first: one button opens the guide.
 */
public final class GuideWelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_welcome);
        findViewById(R.id.btn_start).setOnClickListener(v -> {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        });
    }
}
