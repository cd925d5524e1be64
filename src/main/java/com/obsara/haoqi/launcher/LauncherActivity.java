/*
 * Shows the launcher screen and waits for the view model to report whether the guide was shown and
 * whether the user is logged in. After a short delay it opens the matching next screen and closes
 * itself. Dagger injects the view model factory at the start of onCreate, before the view model is
 * fetched. The state arrives through a LiveData observer that calls navigateToNext, which posts a
 * StartIntentRunnable on a Handler created in onCreate.
 */
package com.obsara.haoqi.launcher;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import dagger.android.AndroidInjection;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.guide.GuideActivity;
import com.obsara.haoqi.guide.GuideWelcomeActivity;
import com.obsara.haoqi.paging.Navigator;

import java.util.HashMap;

public final class LauncherActivity extends BaseActivity {

    private final long splashDelayMillis = 1500;
    private Handler handler;
    private LauncherViewModel viewModel;

    public LauncherActivity() {
    }

    public ViewModelProvider.Factory viewModelFactory;

    public static final void onStateChanged(LauncherActivity activity, LauncherState state) {
        activity.navigateToNext(state);
    }

    private final void navigateToNext(LauncherState state) {
        if (state != null) {
            // Routing: guide not shown and not logged in opens GuideWelcomeActivity; guide not
            // shown but logged in opens GuideActivity; once the guide has been shown, the home
            // intent from Navigator is used whatever the login flag is.
            Intent intent = !state.getGuide() && !state.getLogin() ? new Intent(this, GuideWelcomeActivity.class) : (!state.getGuide() && state.getLogin() ? new Intent(this, GuideActivity.class) : Navigator.homeIntent$default(Navigator.instance, this, false, 0, true, 4, null));
            handler.postDelayed(new StartIntentRunnable(intent, this, state), splashDelayMillis);

        }

    }

    @Override
    public View findCachedView(int id) {
        // The cache is created on first use. A lookup that finds no view stores null, so later
        // calls for that id query the layout again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        handler = new Handler();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LauncherViewModel.class);

        viewModel.getState().observe(this, new Observer<LauncherState>() {
            @Override
            public final void onChanged(LauncherState state) {
                LauncherActivity.onStateChanged(LauncherActivity.this, state);

            }
        });
    }

    private HashMap viewCache;

}
