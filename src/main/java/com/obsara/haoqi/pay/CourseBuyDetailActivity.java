/*
 * Shows a course's buy page in a WebView, with price buttons for direct and group purchase and a
 * gift button. The data comes either from intent extras set by Launcher.start or, when the buy URL
 * or price is missing, from CourseBuyDetailViewModel.loadCourseDetail. Both paths set the view
 * model's buyState, and its observer loads the page and renders the prices. Tapping a buy button
 * asks the view model to select a buy type, which either fires the login event or emits the type
 * that starts ConfirmPayActivity. Views are looked up through findCachedView, so findViewById runs
 * only on the first lookup of each found id.
 */
package com.obsara.haoqi.pay;

import android.annotation.SuppressLint;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.paging.UiFeedback;
import com.obsara.haoqi.vo.CoursePrice;

import java.util.HashMap;

/*
 * 课程购买详情页
 */

public final class CourseBuyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Obtained in onCreate from viewModelFactory.
     */
    private CourseBuyDetailViewModel viewModel;
    /**
     * Read in onCreate after AndroidInjection.inject, so it must be set by then.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Maps view ids to the views found by findViewById. It is created lazily on the first lookup.
     */
    private HashMap viewCache;

    public static final Launcher launcher = new Launcher();

    /**
     * Entry points that the buyState observer in onCreate calls to render prices and load the
     * page.
     */
    public final static void showPrice(CourseBuyDetailActivity activity, CoursePrice prices) {
        activity.renderPrices(prices);
    }

    public final static void showBuyUrl(CourseBuyDetailActivity activity, String buyUrl) {
        activity.loadWebPage(buyUrl);
    }

    /**
     * Writes two-line labels onto the direct and group buttons: a currency sign and the amount,
     * enlarged by 1.33, followed by the button caption on the next line.
     */
    private final void renderPrices(CoursePrice prices) {
        TextView button = (TextView) this.findCachedView(R.id.btn_direct_buy);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        RelativeSizeSpan span = new RelativeSizeSpan(1.33F);
        int start = builder.length();
        String text = "\uffe5";
        builder.append(text);
        // Prices are in hundredths and are divided as floats to keep the fraction: 1990 shows as
        // 19.9, 5 as 0.05 and 2000 as 20.0.
        float single = (float) prices.getSingle();
        float hundred = (float) 100;
        String amount = String.valueOf(single / hundred);
        builder.append(amount);
        // SPAN_INCLUSIVE_EXCLUSIVE covers only the sign and amount, so the caption appended after
        // the newline keeps its normal size.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text = "\n";
        builder.append(text);
        builder.append(this.getString(R.string.direct_buy));
        button.setText(new SpannedString(builder));
        // The same layout is repeated for the group-buy button, using a fresh builder and span.
        button = (TextView) this.findCachedView(R.id.btn_group_buy);
        builder = new SpannableStringBuilder();
        span = new RelativeSizeSpan(1.33F);
        start = builder.length();
        text = "\uffe5";
        builder.append(text);
        amount = String.valueOf((float) prices.getGroup() / hundred);
        builder.append(amount);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text = "\n";
        builder.append(text);
        builder.append(this.getString(R.string.group_buy));
        button.setText(new SpannedString(builder));
    }

    @SuppressLint(value = {"SetJavaScriptEnabled"})
    private final void loadWebPage(String url) {
        // setWebContentsDebuggingEnabled exists only from KITKAT onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        WebView webView = (WebView) this.findCachedView(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled for the buy page, and ProgressWebChromeClient drives the progress
        // bar while the page loads.
        settings.setJavaScriptEnabled(true);
        webView = (WebView) this.findCachedView(R.id.webView);
        WebChromeClient chromeClient = new ProgressWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        ((WebView) this.findCachedView(R.id.webView)).loadUrl(url);
    }

    @Override
    public View findCachedView(int id) {
        // An id that findViewById cannot resolve is stored as null, and get then returns null for
        // it, so that id is looked up again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, so no branch runs. Ids other than the three buttons are
        // ignored as well.
        Integer id = v != null ? v.getId() : null;
        // buy types: 1 direct buy, 2 group buy, 3 gift
        if (id != null && id == R.id.btn_direct_buy) {
            this.viewModel.selectBuyType(1);
        } else if (id != null && id == R.id.btn_group_buy) {
            this.viewModel.selectBuyType(2);
        } else if (id != null && id == R.id.btn_buy_gift) {
            this.viewModel.selectBuyType(3);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_course_buy_detail);
        // Final so the buy-type observer can pass it on to ConfirmPayActivity.
        final String courseId = this.getIntent().getStringExtra("courseId");
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(CourseBuyDetailViewModel.class);
        String buyUrl = this.getIntent().getStringExtra("buyUrl");
        CoursePrice price = this.getIntent().getParcelableExtra("price");
        // With both extras present, the state is built locally and no request is made; otherwise
        // the detail is fetched by courseId.
        if (buyUrl != null && price != null) {
            this.viewModel.getBuyState().setValue(new CourseBuyState(courseId, buyUrl, price));
        } else {
            this.viewModel.loadCourseDetail(courseId);
        }

        // This observer is registered after setValue and still receives that state, because
        // LiveData delivers the latest value to a newly active observer.
        this.viewModel.getBuyState().observe(this, new Observer<CourseBuyState>() {
            @Override
            public final void onChanged(CourseBuyState state) {
                if (state != null) {
                    CourseBuyDetailActivity.showBuyUrl(CourseBuyDetailActivity.this, state.getBuyUrl());
                    CourseBuyDetailActivity.showPrice(CourseBuyDetailActivity.this, state.getPrice());
                }

            }
        });
        // Fired when no access token was held at the time of the tap: a toast is shown, then the
        // login screen opens.
        this.viewModel.getLoginRequiredEvent().observe(this, new Observer<kotlin.Unit>() {
            @Override
            public final void onChanged(kotlin.Unit event) {
                UiFeedback.INSTANCE.showToast(CourseBuyDetailActivity.this, (CharSequence) CourseBuyDetailActivity.this.getString(R.string.please_login_first));
                Navigator.instance.startLogin(CourseBuyDetailActivity.this, true);
            }
        });
        // The selected buy type (1, 2 or 3) and courseId open the confirm-payment screen.
        this.viewModel.getBuyTypeEvent().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer it) {
                if (it != null) {
                    ConfirmPayActivity.launcher.start(CourseBuyDetailActivity.this, it, courseId);
                }

            }
        });
        ((Toolbar) findCachedView(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CourseBuyDetailActivity.this.onBackPressed();
            }
        });
        ((TextView) this.findCachedView(R.id.btn_direct_buy)).setOnClickListener(this);
        ((TextView) this.findCachedView(R.id.btn_group_buy)).setOnClickListener(this);
        ((Button) this.findCachedView(R.id.btn_buy_gift)).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back key goes back inside the web page first
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // When the WebView has no history left, the activity finishes. Both branches return
            // true, so super never handles the back key.
            if (((WebView) this.findCachedView(R.id.webView)).canGoBack()) {
                ((WebView) this.findCachedView(R.id.webView)).goBack();
            } else {
                this.finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Passing both the buy URL and the price lets onCreate skip the network load; a null for
         * either makes it fetch the course detail instead.
         */
        public final void start(Context context, String courseId, String buyUrl, CoursePrice price) {
            Intent intent = new Intent(context, CourseBuyDetailActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("buyUrl", buyUrl);
            intent.putExtra("price", price);
            context.startActivity(intent);
        }
    }

    /**
     * Mirrors page-load progress on progress_bar, hiding the bar once progress reaches 100 and
     * showing it again for any lower value.
     */
    public final class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            ProgressBar progressBar = (ProgressBar) CourseBuyDetailActivity.this.findCachedView(R.id.progress_bar);
            progressBar.setProgress(newProgress);
            ProgressBar bar;
            if (newProgress == 100) {
                bar = (ProgressBar) CourseBuyDetailActivity.this.findCachedView(R.id.progress_bar);
                bar.setVisibility(View.GONE);
            } else {
                bar = (ProgressBar) CourseBuyDetailActivity.this.findCachedView(R.id.progress_bar);
                bar.setVisibility(View.VISIBLE);
            }

        }
    }
}
