package com.obvivia.sattamatka.login.day_night.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivia.sattamatka.TestSupport;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/** What the auth screen tests share: a server per test, its requests, toasts and started screens. */
abstract class AuthTest {
    MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** The next request, checked for its path; its JSON body. */
    JsonObject request(String path) throws InterruptedException {
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/public/api/v1/" + path, r.getPath());
        return JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject();
    }

    /** Taps the view and returns the toast it leads to, waiting for a reply when there is one. */
    static String tap(View view) throws InterruptedException {
        ShadowToast.reset();
        view.performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity starts another screen; that screen's class name. */
    static String next(Activity activity) throws InterruptedException {
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
