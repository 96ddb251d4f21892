/*
 * A link span for the register screen: a tap points the web view screen's static url at the
 * server's terms page and starts that screen, and the link is drawn without an underline.
 */
package app.login.view;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obvivia.sattamatka.login.day_night.view.RegisterActivity;
import com.obvivia.sattamatka.sm_features.charts.view.ChartWebViewActivity;

import app.network.RetrofitClient;

/**
 * Opens the server's terms page in the app's web view from the register note.
 */
public class TermsSpan extends ClickableSpan {

    public final RegisterActivity activity;

    public TermsSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The address goes through a static field rather than the intent, so it is assigned before
        // the screen is started.
        ChartWebViewActivity.url = RetrofitClient.getServerUrl() + "terms.html";
        activity.startActivity(new Intent(activity, ChartWebViewActivity.class));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
