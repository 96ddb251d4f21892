/*
 * Covers the splash screen's start-up decisions. With automatic date, time and time zone on and a
 * network, it asks getSession and stores the session. It then opens login or home, depending on
 * whether a user is stored for today, or shows an update sheet when the reply's version differs.
 * Offline it shows a retry dialog. A manual time setting stops it with a toast before any request.
 */
package com.obvivia.sattamatka.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.home.HomeScreenActivity;
import com.obvivia.sattamatka.login.day_night.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.payment.dialog.UpdateBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest extends TestSupport {

    /**
     * Queues the getSession reply. With "1.0" the splash goes on to a next screen; with "2.0" it
     * shows the update sheet instead.
     */
    private void session(String version) {
        reply("{\"sessionid\":\"s-1\",\"sessiontime\":\"22:00\",\"appversion\":\""
                + version + "\",\"appurl\":\"http://example.org/app.apk\"}");
    }

    /** Starts the splash and waits until it opens the next screen. */
    private static Intent nextScreen() throws Exception {
        // nextIntent idles until the splash starts a screen and returns that intent.
        return nextIntent(start(SplashScreenActivity.class));
    }

    @Test
    public void sameVersionWithoutUserOpensLoginAndStoresSession() throws Exception {
        session("1.0");
        Intent next = nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        body("getSession");
        assertEquals("s-1", prefs().getString("sessionid", ""));
        assertEquals("22:00", prefs().getString("sessiontime", ""));
        // Only checked for being non-empty; its value is not compared.
        assertTrue(!prefs().getString("smfcm_token", "").isEmpty());
    }

    @Test
    public void userOfTodayOpensHomeAndUserOfAnotherDayIsCleared() throws Exception {
        // Pins the local time to noon, so the date formatted here cannot fall on the other side of
        // midnight from the one the splash computes moments later.
        setLocalTime(12, 0);
        // Same dd:MM:yyyy form as stored in today_date, so a plain string comparison decides
        // whether the user is from today.
        String today = new SimpleDateFormat("dd:MM:yyyy").format(new Date());
        store("userId", "u1", "today_date", today);
        session("1.0");
        assertEquals(HomeScreenActivity.class.getName(), nextScreen().getComponent().getClassName());

        // A past date makes the stored user stale. The "x" default proves userId is left present
        // but empty, not removed.
        store("today_date", "01:01:2000");
        session("1.0");
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("", prefs().getString("userId", "x"));
    }

    @Test
    public void anotherVersionShowsTheUpdateSheetWhoseDownloadOpensTheLink() throws Exception {
        session("2.0");
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        // A one-element array lets the lambda hand the found sheet out. The wait also needs its
        // view, which exists only after the fragment has been created.
        final UpdateBottomSheet[] sheet = new UpdateBottomSheet[1];
        idleUntil(() -> (sheet[0] = (UpdateBottomSheet) splash.getSupportFragmentManager()
                .findFragmentByTag("ModalBottomSheet")) != null && sheet[0].getView() != null);
        assertTrue(text(sheet[0].getView(), R.id.txtNote).contains("Version 2.0"));
        sheet[0].getView().findViewById(R.id.btnOk).performClick();
        // The download button starts the view intent directly, so no idling is needed before
        // reading it.
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://example.org/app.apk", download.getDataString());
    }

    @Test
    public void offlineShowsRetryDialogThatChecksAgain() throws Exception {
        // The replaced network is kept so the same one can be restored for the retry.
        NetworkInfo online = setNetwork(null);
        Activity splash = start(SplashScreenActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, server.getRequestCount());

        setNetwork(online);
        // The reply must be queued before the retry button, because the check it repeats sends
        // getSession at once.
        session("1.0");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(splash));
    }

    @Test
    public void manualDateTimeOrTimeZoneStopsBeforeTheRequest() {
        // Each manual setting gives its own toast; the request count after both shows neither
        // reached the server.
        setting(Settings.Global.AUTO_TIME, 0);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals("Date Time is not set to automatic in settings", ShadowToast.getTextOfLatestToast());

        setting(Settings.Global.AUTO_TIME, 1);
        setting(Settings.Global.AUTO_TIME_ZONE, 0);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals("Time zone is not set to automatic in settings", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
