package com.obvivia.sattamatka.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.home.HomeScreenActivity;
import com.obvivia.sattamatka.login.day_night.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.payment.dialog.UpdateBottomSheet;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void session(String version) {
        server.enqueue(new MockResponse().setBody("{\"sessionid\":\"s-1\",\"sessiontime\":\"22:00\",\"appversion\":\""
                + version + "\",\"appurl\":\"http://example.org/app.apk\"}"));
    }

    /** Starts the splash and waits until it opens the next screen. */
    private Intent nextScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void sameVersionWithoutUserOpensLoginAndStoresSession() throws Exception {
        session("1.0");
        Intent next = nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/public/api/v1/getSession", server.takeRequest().getPath());
        assertEquals("s-1", TestSupport.prefs().getString("sessionid", ""));
        assertEquals("22:00", TestSupport.prefs().getString("sessiontime", ""));
        assertTrue(!TestSupport.prefs().getString("smfcm_token", "").isEmpty());
    }

    @Test
    public void userOfTodayOpensHomeAndUserOfAnotherDayIsCleared() throws Exception {
        String today = new SimpleDateFormat("dd:MM:yyyy").format(new Date());
        TestSupport.prefs().edit().putString("userId", "u1").putString("today_date", today).commit();
        session("1.0");
        assertEquals(HomeScreenActivity.class.getName(), nextScreen().getComponent().getClassName());

        TestSupport.prefs().edit().putString("today_date", "01:01:2000").commit();
        session("1.0");
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("", TestSupport.prefs().getString("userId", "x"));
    }

    @Test
    public void anotherVersionShowsTheUpdateSheetWhoseDownloadOpensTheLink() throws Exception {
        session("2.0");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        final UpdateBottomSheet[] sheet = new UpdateBottomSheet[1];
        TestSupport.idleUntil(() -> (sheet[0] = (UpdateBottomSheet) splash.getSupportFragmentManager()
                .findFragmentByTag("ModalBottomSheet")) != null && sheet[0].getView() != null);
        TextView note = sheet[0].getView().findViewById(R.id.txtNote);
        assertTrue(note.getText().toString().contains("Version 2.0"));
        sheet[0].getView().findViewById(R.id.btnOk).performClick();
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://example.org/app.apk", download.getDataString());
    }

    @Test
    public void offlineShowsRetryDialogThatChecksAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) androidx.test.core.app.ApplicationProvider
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, server.getRequestCount());

        shadowOf(cm).setActiveNetworkInfo(online);
        session("1.0");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void manualDateTimeOrTimeZoneStopsBeforeTheRequest() {
        Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals("Date Time is not set to automatic in settings", ShadowToast.getTextOfLatestToast());

        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals("Time zone is not set to automatic in settings", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
