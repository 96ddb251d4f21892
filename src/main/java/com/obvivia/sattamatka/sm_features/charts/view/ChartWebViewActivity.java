/*
 * Displays one chart page in a WebView, rewriting the stored address so its fixed host prefix
 * points at the server the Retrofit client currently reports.
 */
package com.obvivia.sattamatka.sm_features.charts.view;

import android.view.View;
import android.webkit.WebView;

import com.obvivia.sattamatka.R;

import app.base.BaseActivity;
import app.network.RetrofitClient;

public class ChartWebViewActivity extends BaseActivity {
    /**
     * Set by the chart list screens right before they start this activity; initViews reads it
     * once, so it must be non-null by then.
     */
    public static String url;
    public WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.activty_chart_webview;
    }

    @Override
    public void initViews() {
        this.webView = findViewById(R.id.webview);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.loadUrl(url.replace("http://203.0.113.10/", RetrofitClient.getServerUrl()));
    }
}
