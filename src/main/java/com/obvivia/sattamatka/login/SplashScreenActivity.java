/*
 * Shows a full-screen splash and, on every resume, decides how to continue. With no network it
 * shows a dialog that cannot be cancelled, whose Retry button goes through handleDialogClick back
 * into checkAndProceed. With network it stores the Firebase instance token in the
 * "SattaMatkaPrefs" preferences and requests a session. The session request is sent only when both
 * automatic date-time and automatic time zone are on; otherwise a toast is shown and the screen
 * stays. SplashSessionObserver receives the session result on the main thread.
 */
package com.obvivia.sattamatka.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import app.splash.SplashDialogClickListener;
import app.splash.SplashSessionObserver;
import app.network.RetrofitClient;
import app.network.SessionApi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.SMSessionDTO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Static and reassigned on every checkAndProceed call; the token callback reads it when it
     * fires, which may be after later checks.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public SessionApi sessionApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);


    }

    /**
     * Retry from the offline dialog runs the whole check again.
     */
    public static void handleDialogClick(SplashScreenActivity activity) {
        activity.checkAndProceed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the check on every return to the foreground, so a user who turns on network or
        // automatic time in settings and comes back gets a retry without the dialog.
        checkAndProceed();
    }

    public final void checkAndProceed() {

        prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        if (AppUtils.isNetworkConnected(SplashScreenActivity.this)) {
            try {
                // The token arrives asynchronously, so the session request below is sent without
                // waiting for it; the listener is bound to this activity and is dropped when the
                // activity stops.
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(SplashScreenActivity.this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("smfcm_token", newToken);
                        prefsEditor.commit();
                    }
                });
            } catch (Exception e) {
                // the token is simply not stored when it cannot be requested
            }
            // A fresh SessionApi is built on each check.
            sessionApi = RetrofitClient.getRetrofit(this).create(SessionApi.class);
            if (AppUtils.isAutoDateTimeEnabled(this)) {
                if (AppUtils.isAutoTimeZoneEnabled(this)) {
                Observable<SMSessionDTO> sessionDTOObservable = sessionApi.getSession();
                // A null observable means no request is made and no progress indicator is shown.
                if (sessionDTOObservable != null) {
                    // Progress is shown before subscribing; nothing in this class hides it, so
                    // that is left to the observer.
                    AppUtils.showProgress(SplashScreenActivity.this);
                    sessionDTOObservable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashSessionObserver(SplashScreenActivity.this));
                }
                }
                else
                {
                    Toast.makeText(this, "Time zone is not set to automatic in settings", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            else
            {
                Toast.makeText(this, "Date Time is not set to automatic in settings", Toast.LENGTH_SHORT)
                        .show();
            }
        }
        else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Satta Matka");
            // Because the dialog cannot be cancelled, Retry is the only way to close it.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setMessage("Please check internet connection");

            SplashDialogClickListener clickListener = new SplashDialogClickListener(SplashScreenActivity.this);
            dialogBuilder.setPositiveButton("Retry", clickListener);
            dialogBuilder.setIcon(R.mipmap.ic_launcher);

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }

    }
}
