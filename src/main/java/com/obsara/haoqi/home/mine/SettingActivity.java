/*
 * A settings screen wired to SettingViewModel. A cache-state LiveData updates the readable cache
 * size and, when its flag is 1, shows a toast that the cache was cleared. The push switch starts
 * from the stored setting and writes each change back. Logout waits for a successful result before
 * opening home on the mine tab and finishing this activity.
 */
package com.obsara.haoqi.home.mine;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.SettingViewModel;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.paging.UiFeedback;
import com.obsara.haoqi.vo.Status;

import dagger.android.AndroidInjection;

/**
 * Settings: cache size and clearing, the push switch, and logout back to a logged-out mine tab.
 */
public final class SettingActivity extends BaseActivity {

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        SettingViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel.class);
        TextView cacheSize = findViewById(R.id.text_cache_size);
        viewModel.getCacheState().observe(this, state -> {
            // formatFileSize turns a byte count into a localized string with units; for example,
            // 1536000 bytes reads as roughly 1.5 MB.
            cacheSize.setText(Formatter.formatFileSize(this, state.getCacheSize()));
            // Only a state flagged 1 shows the toast, so ordinary size updates stay silent.
            if (state.getFlag() == 1) UiFeedback.showToast(this, getString(R.string.cache_cleared));
        });
        viewModel.loadCacheSize(this);
        findViewById(R.id.btn_clear_cache).setOnClickListener(v -> viewModel.clearCache(this));
        CompoundButton push = findViewById(R.id.switch_push);
        // The initial state is set before the listener is attached, so restoring it does not write
        // the setting back.
        push.setChecked(viewModel.isPushEnabled());
        push.setOnCheckedChangeListener((button, checked) -> viewModel.setPushEnabled(this, checked));
        findViewById(R.id.btn_logout).setOnClickListener(v -> viewModel.logout());
        viewModel.getLogoutResult().observe(this, result -> {
            // Any result other than success is ignored here, so nothing is shown while logout is
            // pending or when it fails.
            if (result.getStatus() != Status.SUCCESS) return;
            Navigator.instance.startHome(this, true, R.id.mine, false);
            // Closes settings once home has been started.
            finish();
        });
    }
}
