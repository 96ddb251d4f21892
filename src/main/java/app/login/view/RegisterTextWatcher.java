/*
 * Keeps the register form's userId field mirroring the mobile field while the watched text is not
 * blank.
 */
package app.login.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvivia.sattamatka.login.day_night.view.RegisterActivity;

public class RegisterTextWatcher implements TextWatcher {
    public final RegisterActivity activity;

    public RegisterTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is used only for the blank test, and the copied value comes from mobile. For example,
        // s "  " clears userId, while any non-blank s copies mobile's trimmed text.
        if (s.toString().trim().length() > 0) {
            activity.userId.setText(activity.mobile.getText().toString().trim());
        } else {
            activity.userId.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
