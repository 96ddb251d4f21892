/*
 * Clickable span on the login screen that opens RegisterActivity and finishes the login activity,
 * so Back does not return to it.
 */
package app.login.view;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obvivia.sattamatka.login.day_night.view.LoginActivity;
import com.obvivia.sattamatka.login.day_night.view.RegisterActivity;

public class RegisterLinkSpan extends ClickableSpan {

    public final LoginActivity activity;
    public RegisterLinkSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super also skips ClickableSpan's link colour, so the text keeps its own
        // paint and has no underline.
        ds.setUnderlineText(false);
    }
}
