package com.obvivia.sattamatka;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.network.RetrofitClient;
import app.util.AppUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the screen tests share (they extend it): a local server per test behind the app's setting, with
 * the phone's defaults; its replies and requests; taps, texts, toasts and started screens; waiting for replies.
 */
public abstract class TestSupport {
    protected MockWebServer server;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUpServer() throws Exception {
        server = startServer();
    }

    @After
    public void tearDownServer() throws Exception {
        TimeZone.setDefault(zone);
        // The loader is static: a reply still on its way would close it in the next test.
        idleUntil(() -> AppUtils.progressDialog == null);
        server.shutdown();
    }

    /** A MockWebServer that the app's server setting points at; automatic date/time and time zone on. */
    public static MockWebServer startServer() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start();
        System.setProperty("sattamatka.server", server.url("/").toString());
        RetrofitClient.retrofit = null;
        setting(Settings.Global.AUTO_TIME, 1);
        setting(Settings.Global.AUTO_TIME_ZONE, 1);
        return server;
    }

    public static SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
    }

    /** Stores string preferences: key, value, key, value, ... */
    public static void store(String... keysAndValues) {
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < keysAndValues.length; i += 2) editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        editor.commit();
    }

    /** Stores the game and player the betting screens read ("gamename|gametype|gamemode|gamestate|name|sessionid") and the balance. */
    public static void playing(String game, String balance) {
        String[] v = game.split("\\|");
        store("game_name", v[0], "game_type", v[1], "game_mode", v[2], "game_state", v[3], "userId", v[4], "sessionid", v[5],
                "main_balance", balance);
    }

    /** A request's game and player fields, as {@link #playing} takes them. */
    public static String fields(JsonObject body) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"gamename", "gametype", "gamemode", "gamestate", "name", "sessionid"})
            text.append(text.length() > 0 ? "|" : "").append(body.get(key).getAsString());
        return text.toString();
    }

    /** A Settings.Global value (automatic date/time, time zone). */
    public static void setting(String name, int value) {
        Settings.Global.putInt(ApplicationProvider.getApplicationContext().getContentResolver(), name, value);
    }

    /** Sets the active network (null: offline); the one it replaces. */
    public static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo old = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return old;
    }

    /** Makes the local time of day hour:minute (within its minute), through a fixed-offset default zone (reset after the test). */
    public static void setLocalTime(int hour, int minute) {
        long minutes = Math.round(((hour * 60 + minute) * 60000L + 30000 - System.currentTimeMillis() % 86400000L) / 60000.0);
        int offset = (int) ((minutes + 1440 + 720) % 1440 - 720);
        String id = String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60);
        TimeZone.setDefault(new SimpleTimeZone(offset * 60000, id));
    }

    /** Replies arrive on Schedulers.io(): runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met in time");
    }

    /** Queues a JSON reply. */
    protected void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** A players/balance reply. */
    public static String balance(String main, String winning) {
        return "{\"balance\":[{\"balance\":\"" + main + "\",\"winning\":\"" + winning + "\"}]}";
    }

    /** The next request, checked for its path under /public/api/v1/; its body. */
    protected String body(String path) throws InterruptedException {
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/public/api/v1/" + path, r.getPath());
        return r.getBody().readUtf8();
    }

    /** The next request, checked for its path; its JSON body. */
    protected JsonObject request(String path) throws InterruptedException {
        return JsonParser.parseString(body(path)).getAsJsonObject();
    }

    /** Creates, starts and resumes the screen. */
    public static <A extends Activity> A start(Class<A> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps the views with these ids in turn. */
    public static void tap(Activity screen, int... ids) {
        for (int id : ids) screen.findViewById(id).performClick();
    }

    /** Taps the view with this id so many times. */
    public static void tapTimes(Activity screen, int id, int times) {
        for (int i = 0; i < times; i++) tap(screen, id);
    }

    /** Taps the view and returns the toast it leads to, waiting for a reply when there is one. */
    public static String toast(View view) throws InterruptedException {
        ShadowToast.reset();
        view.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Saves the bets, answered with these balances, and waits until they are saved (the request, with its session id,
     * kept out of the log); the createBet request's JSON body.
     */
    protected JsonObject saveBets(Activity screen, String balance, String winning) throws InterruptedException {
        reply("{\"status\":\"betcreated\",\"balance\":\"" + balance + "\",\"winning\":\"" + winning + "\"}");
        tap(screen, R.id.btnSaveGame);
        awaitToast("Bet saved successfully");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("sessionid"));
        return request("players/createBet");
    }

    /** Waits until this toast is shown. */
    public static void awaitToast(String text) throws InterruptedException {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Presses the back key. */
    public static void back(Activity screen) {
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Waits until the activity starts another screen; its intent. */
    public static Intent nextIntent(Activity activity) throws InterruptedException {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the activity starts another screen; that screen's class name. */
    public static String next(Activity activity) throws InterruptedException {
        return nextIntent(activity).getComponent().getClassName();
    }
}
