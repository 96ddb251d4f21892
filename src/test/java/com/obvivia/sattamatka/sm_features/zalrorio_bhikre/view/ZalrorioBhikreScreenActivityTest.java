package com.obvivia.sattamatka.sm_features.zalrorio_bhikre.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ZalrorioBhikreScreenActivityTest {

    private MockWebServer server;
    private ZalrorioBhikreScreenActivity screen;

    @Before
    public void open() throws Exception {
        server = TestSupport.startServer();
        TestSupport.prefs().edit().putString("userId", "p1").putString("sessionid", "s1").putString("game_name", "MILAN")
                .putString("game_type", "CB").putString("game_mode", "NIGHT").putString("game_state", "CLOSE")
                .putString("main_balance", "0").commit();
        server.enqueue(new MockResponse().setBody("{\"status\":\"showgame\",\"balance\":\"300\",\"winning\":\"0\","
                + "\"todaygame\":[{\"numberSelected\":\"7\"}]}"));
        screen = Robolectric.buildActivity(ZalrorioBhikreScreenActivity.class).setup().get();
        TestSupport.idleUntil(() -> !screen.number7Button.isEnabled());
    }

    @After
    public void close() throws Exception {
        server.shutdown();
    }

    private void tap(int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void buildsZalrorioBhikreBetsAndSavesThem() throws Exception {
        RecordedRequest today = server.takeRequest();
        assertEquals("/public/api/v1/players/todayGame", today.getPath());
        JsonObject asked = JsonParser.parseString(today.getBody().readUtf8()).getAsJsonObject();
        assertEquals("CB", asked.get("gametype").getAsString());
        assertEquals("CLOSE", asked.get("gamestate").getAsString());
        assertEquals("300", text(R.id.txtMainBalance));

        tap(R.id.btn1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        tap(R.id.btnAmt10, R.id.btn1, R.id.btn2);
        assertEquals("14", text(R.id.btnZalrorioValue));
        assertEquals("10", text(R.id.btnBikhreValue));
        tap(R.id.btnZalrorio, R.id.btnBikhre, R.id.imgOK);
        assertEquals("240", text(R.id.txtTotalGame));

        server.enqueue(new MockResponse().setBody("{\"status\":\"betcreated\",\"balance\":\"60\",\"winning\":\"0\"}"));
        tap(R.id.btnSaveGame);
        TestSupport.idleUntil(() -> "Bet saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest bet = server.takeRequest();
        assertEquals("/public/api/v1/players/createBet", bet.getPath());
        JsonObject sent = JsonParser.parseString(bet.getBody().readUtf8()).getAsJsonObject();
        assertEquals("p1", sent.get("name").getAsString());
        assertEquals(JsonParser.parseString("[{\"amount\":\"10\",\"numberSelected\":\"1\",\"zalrorioValue\":\"70\",\"bikhreValue\":\"50\"},"
                + "{\"amount\":\"10\",\"numberSelected\":\"2\",\"zalrorioValue\":\"70\",\"bikhreValue\":\"50\"}]"),
                JsonParser.parseString(sent.get("betjson").getAsString()));
        assertEquals("60", TestSupport.prefs().getString("main_balance", null));
        assertEquals("60", text(R.id.txtMainBalance));
        assertEquals("0", text(R.id.txtTotalGame));
        assertEquals(0, screen.viewModel.betList.size());
    }

    @Test
    public void tapRulesAndBalanceCheck() {
        // a number taken today, a toggle without a digit, a digit already bet at another amount: no bet
        tap(R.id.btnAmt5, R.id.btn7, R.id.btnBikhre);
        assertEquals("unselect", screen.bikhreButton.getTag());
        tap(R.id.btn4, R.id.btnAmt20, R.id.btn4);
        assertEquals(1, screen.viewModel.betList.size());
        assertEquals("5", screen.viewModel.betList.get(0).amount);
        tap(R.id.btnAmt5, R.id.btn4);
        assertEquals(0, screen.viewModel.betList.size());

        tap(R.id.btnAmt50, R.id.btn8, R.id.btnZalrorio, R.id.imgOK);
        assertEquals("350", text(R.id.txtTotalGame));
        tap(R.id.btnSaveGame);
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());

        tap(R.id.btnAmt20, R.id.btn9, R.id.btnBikhre, R.id.imgOK);
        assertEquals("450", text(R.id.txtTotalGame));
        TestSupport.prefs().edit().putString("main_balance", "450").commit();
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(R.id.btnSaveGame);
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
    }
}
