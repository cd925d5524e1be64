/*
 * Opens a screen whose only content is a WebView built in code and filled from an HTML string
 * resource; other screens open it through start(), and onCreate loads the markup once the view is
 * the content.
 */
package com.obsara.haoqi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;

/**
 * Shows the user agreement in a WebView.
 */
public final class WebActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WebActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadData(getString(R.string.user_agreement_html), "text/html", "utf-8");
    }
}
