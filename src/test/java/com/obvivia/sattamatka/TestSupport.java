package com.obvivia.sattamatka;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.network.RetrofitClient;
import okhttp3.mockwebserver.MockWebServer;

/** Shared by the screen tests: a local server behind the app's setting, the phone's defaults, waiting for replies. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A MockWebServer that the app's server setting points at; automatic date/time and time zone on. */
    public static MockWebServer startServer() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start();
        System.setProperty("sattamatka.server", server.url("/").toString());
        RetrofitClient.retrofit = null;
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        return server;
    }

    public static SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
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
}
