/*
 * Hosts the guide screens and serves as Dagger's injector source for them. onCreate injects the
 * activity, and its fragments then get their injector from androidInjector.
 */
package com.obsara.haoqi.guide;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Hosts the guide: gender, age and name (graph xml/nav_guide).
 */
public final class GuideActivity extends BaseActivity implements HasAndroidInjector {

    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, because restored fragments are attached during
        // super.onCreate and may ask for injection then.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }

    @SuppressWarnings("unchecked")
    @Override
    public AndroidInjector<Object> androidInjector() {
        // The double cast through a wildcard is needed because Java won't cast
        // DispatchingAndroidInjector<Fragment> straight to AndroidInjector<Object>.
        return (AndroidInjector<Object>) (AndroidInjector<?>) dispatchingAndroidInjector;
    }
}
