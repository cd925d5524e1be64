/*
 * Hosts the main screen: a bottom navigation bar whose selection swaps one fragment into the
 * container, starting on the "tab" extra's item or on home. With "checkUpdate" true it passes the
 * installed version name to HomeViewModel.checkUpdate and shows each update posted back in a
 * dialog; a forced update's dialog cannot be cancelled, and its button opens the link.
 */
package com.obsara.haoqi.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.home.viewmodel.HomeViewModel;

import dagger.android.AndroidInjection;

/**
 * The main screen: the tabs home, classroom and mine (extra "tab": the menu item id; "checkUpdate": ask the server
 * for a newer version).
 */
public final class HomeActivity extends BaseActivity {

    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate, as Dagger Android requires, so it is done before any
        // restored fragment attaches.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // Set after the listener because selecting an item calls it, which places the first
        // fragment.
        navigation.setSelectedItemId(getIntent().getIntExtra("tab", R.id.home));
        if (getIntent().getBooleanExtra("checkUpdate", false)) {
            HomeViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
            viewModel.getUpdate().observe(this, update -> new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.new_version, update.getVersion()))
                    .setMessage(update.getDesc())
                    .setCancelable(!update.isForce())
                    .setPositiveButton(R.string.ok, update.isForce() ? (dialog, which) -> {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl()))); // a forced update: download it, then close
                        finish();
                    } : null)
                    .show());
            viewModel.checkUpdate(installedVersion());
        }
    }

    private void showTab(int tab) {
        Fragment fragment = tab == R.id.classroom ? new ClassroomFragment()
                : tab == R.id.mine ? new MineFragment() : new HomeFragment();
        // Not added to the back stack, so Back leaves the activity instead of revisiting tabs;
        // each selection builds a new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    private String installedVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failure here is rethrown unchecked and ends onCreate.
            throw new IllegalStateException(e);
        }
    }
}
