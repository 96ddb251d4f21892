package com.obvivia.sattamatka.sm_features.open_to_jodi.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
public class DorviLioScreenActivityTest {

    private MockWebServer server;
    private DorviLioScreenActivity screen;

    @Before
    public void open() throws Exception {
        server = TestSupport.startServer();
        TestSupport.prefs().edit().putString("userId", "p1").putString("sessionid", "s1").putString("game_name", "TIME")
                .putString("game_type", "JODI").putString("game_mode", "DAY").putString("game_state", "OPEN")
                .putString("main_balance", "0").commit();
        server.enqueue(new MockResponse().setBody("{\"status\":\"showgame\",\"balance\":\"200\",\"winning\":\"1\"}"));
        screen = Robolectric.buildActivity(DorviLioScreenActivity.class).setup().get();
        TestSupport.idleUntil(() -> screen.todayGame != null);
    }

    @After
    public void close() throws Exception {
        server.shutdown();
    }

    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void buildsJodiPairsAndSavesThem() throws Exception {
        RecordedRequest today = server.takeRequest();
        assertEquals("/public/api/v1/players/todayGame", today.getPath());
        assertEquals("JODI", JsonParser.parseString(today.getBody().readUtf8()).getAsJsonObject().get("gametype").getAsString());
        assertEquals("200", text(R.id.txtMainBalance));
        assertEquals("200", TestSupport.prefs().getString("main_balance", null));

        tap(R.id.imgLeftArrowUp, 1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        tap(R.id.btnAmt20, 1);
        tap(R.id.imgLeftArrowUp, 3);
        tap(R.id.imgRightArrowUp, 1);
        tap(R.id.imgRightArrowDown, 2);
        assertEquals("3", text(R.id.btnLeftNum));
        assertEquals("0", text(R.id.btnRightNum));
        tap(R.id.imgOK, 1);
        tap(R.id.btnAmt5, 1);
        tap(R.id.imgRightArrowUp, 1);
        tap(R.id.imgOK, 1);
        assertEquals("25", text(R.id.txtTotalGame));
        shadowOf(getMainLooper()).idle();
        assertEquals("31", ((TextView) screen.historyList.getChildAt(1).findViewById(R.id.txtHistoryItem)).getText().toString());

        server.enqueue(new MockResponse().setBody("{\"status\":\"betcreated\",\"balance\":\"175\",\"winning\":\"1\"}"));
        tap(R.id.btnSaveGame, 1);
        TestSupport.idleUntil(() -> "Bet saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest bet = server.takeRequest();
        assertEquals("/public/api/v1/players/createBet", bet.getPath());
        JsonObject sent = JsonParser.parseString(bet.getBody().readUtf8()).getAsJsonObject();
        assertEquals("TIME", sent.get("gamename").getAsString());
        assertEquals(JsonParser.parseString("[{\"amount\":\"20\",\"leftValue\":\"3\",\"rightValue\":\"0\"},"
                + "{\"amount\":\"5\",\"leftValue\":\"3\",\"rightValue\":\"1\"}]"),
                JsonParser.parseString(sent.get("betjson").getAsString()));
        assertEquals("175", TestSupport.prefs().getString("main_balance", null));
        assertEquals("175", text(R.id.txtMainBalance));
        assertEquals("0", text(R.id.txtTotalGame));
        assertEquals("0", text(R.id.btnLeftNum));
        assertNull(screen.selectedAmount);
        assertEquals(0, screen.viewModel.bets.size());
    }

    @Test
    public void arrowsStayWithinDigitsAndBalanceIsChecked() {
        tap(R.id.imgOK, 1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        tap(R.id.btnAmt100, 1);
        tap(R.id.imgLeftArrowUp, 12);
        tap(R.id.imgRightArrowUp, 10);
        tap(R.id.imgRightArrowDown, 11);
        assertEquals("9", text(R.id.btnLeftNum));
        assertEquals("0", text(R.id.btnRightNum));

        tap(R.id.imgOK, 3);
        assertEquals("300", text(R.id.txtTotalGame));
        tap(R.id.btnSaveGame, 1);
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }
}
