package com.obsara.haoqi.home;

import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;

/**
 * The main screen: the tabs home, classroom and mine.
 */
public final class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setSelectedItemId(getIntent().getIntExtra("tab", R.id.home));
    }
}
