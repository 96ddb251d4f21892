/*
 * Dismisses the dialog, then passes the stored activity to SplashScreenActivity.handleDialogClick.
 * which is ignored, so every button behaves the same.
 */
package app.splash;

import android.content.DialogInterface;

import com.obvivia.sattamatka.login.SplashScreenActivity;

public class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;

    public SplashDialogClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SplashScreenActivity.handleDialogClick(activity);
    }
}
