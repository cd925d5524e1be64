/*
 * Hosts the login flow, injects its fragments through fragmentInjector, and keeps ShareManager
 * bound to it from onCreate to onDestroy, forwarding activity results to it. When the flow reports
 * its state, both flags false opens the guide, a "needBack" extra returns RESULT_OK to the caller,
 * and otherwise home opens; the activity finishes in each case.
 */
package com.obsara.haoqi.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.guide.GuideActivity;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.push.PushClient;
import com.obsara.share.ShareManager;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Hosts the login screens (graph xml/nav_login); after a login opens the guide or home, or returns to the caller.
 */
public final class LoginActivity extends BaseActivity implements SignInNavigator, HasAndroidInjector {

    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public PushClient pushClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate so fields exist before restored fragments ask
        // androidInjector().
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ShareManager.getInstance().bindActivity(this);
    }

    @Override
    public void onStateChanged(boolean isInfoGuide, boolean localGuide) {
        // E.g. isInfoGuide true and localGuide false with needBack set gives RESULT_OK; with both
        // false the guide wins even if needBack is set.
        if (!isInfoGuide && !localGuide) {
            startActivity(new Intent(this, GuideActivity.class));
        } else if (getIntent().getBooleanExtra("needBack", false)) {
            setResult(RESULT_OK);
        } else {
            Navigator.startHome$default(Navigator.instance, this, true, 0, false, 4, null);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareManager.getInstance().unbindActivity();
    }

    @SuppressWarnings("unchecked")
    @Override
    public AndroidInjector<Object> androidInjector() {
        // AndroidInjector<Fragment> cannot be cast straight to AndroidInjector<Object>; the
        // wildcard step makes the unchecked cast compile.
        return (AndroidInjector<Object>) (AndroidInjector<?>) fragmentInjector;
    }
}
