package com.obvivia.sattamatka.sm_features.group_patti.view;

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
public class LanteTorScreenActivityTest {

    private MockWebServer server;
    private LanteTorScreenActivity screen;

    @Before
    public void open() throws Exception {
        server = TestSupport.startServer();
        TestSupport.prefs().edit().putString("userId", "p1").putString("sessionid", "s1").putString("game_name", "KALYAN")
                .putString("game_type", "GP").putString("game_mode", "DAY").putString("game_state", "OPEN")
                .putString("main_balance", "900").commit();
        server.enqueue(new MockResponse().setBody("{\"status\":\"showgame\",\"balance\":\"1000\",\"winning\":\"5\","
                + "\"todaygame\":[{\"numberSelected\":\"3\"}]}"));
        screen = Robolectric.buildActivity(LanteTorScreenActivity.class).setup().get();
        TestSupport.idleUntil(() -> !screen.btnDigit3.isEnabled());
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
    public void buildsGroupPattiBetsAndSavesThem() throws Exception {
        RecordedRequest today = server.takeRequest();
        assertEquals("/public/api/v1/players/todayGame", today.getPath());
        JsonObject asked = JsonParser.parseString(today.getBody().readUtf8()).getAsJsonObject();
        assertEquals("GP", asked.get("gametype").getAsString());
        assertEquals("p1", asked.get("name").getAsString());
        assertEquals("1000", text(R.id.txtMainBalance));

        tap(R.id.btn1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        tap(R.id.btnAmt10, R.id.btn1, R.id.btn2);
        assertEquals("24", text(R.id.btnSPValue));
        assertEquals("18", text(R.id.btnJPValue));
        tap(R.id.btnSP, R.id.btnJP, R.id.imgOK);
        assertEquals("420", text(R.id.txtTotalGame));

        server.enqueue(new MockResponse().setBody("{\"status\":\"betcreated\",\"balance\":\"580\",\"winning\":\"5\"}"));
        tap(R.id.btnSaveGame);
        TestSupport.idleUntil(() -> "Bet saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest bet = server.takeRequest();
        assertEquals("/public/api/v1/players/createBet", bet.getPath());
        JsonObject sent = JsonParser.parseString(bet.getBody().readUtf8()).getAsJsonObject();
        assertEquals("KALYAN", sent.get("gamename").getAsString());
        assertEquals(JsonParser.parseString("[{\"amount\":\"10\",\"numberSelected\":\"1\",\"spValue\":\"120\",\"jpValue\":\"90\"},"
                + "{\"amount\":\"10\",\"numberSelected\":\"2\",\"spValue\":\"120\",\"jpValue\":\"90\"}]"),
                JsonParser.parseString(sent.get("betjson").getAsString()));
        assertEquals("580", TestSupport.prefs().getString("main_balance", null));
        assertEquals("580", text(R.id.txtMainBalance));
        assertEquals("0", text(R.id.txtTotalGame));
        assertEquals(0, screen.viewModel.betList.size());
    }

    @Test
    public void tapRulesBalanceAndRefusedBet() throws Exception {
        // a number taken today, SP without a digit, a digit already bet at another amount: no bet
        tap(R.id.btnAmt5, R.id.btn3, R.id.btnSP);
        assertEquals("unselect", screen.btnSinglePoint.getTag());
        tap(R.id.btn4, R.id.btnAmt20, R.id.btn4);
        assertEquals(1, screen.viewModel.betList.size());
        assertEquals("5", screen.viewModel.betList.get(0).amount);

        tap(R.id.btnAmt100, R.id.btn5, R.id.btnSP, R.id.imgOK);
        assertEquals("1200", text(R.id.txtTotalGame));
        tap(R.id.btnSaveGame);
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());

        TestSupport.prefs().edit().putString("main_balance", "5000").commit();
        server.enqueue(new MockResponse().setBody("{\"status\":\"insufficientbalance\",\"balance\":\"0\",\"winning\":\"0\"}"));
        tap(R.id.btnSaveGame);
        TestSupport.idleUntil(() -> screen.viewModel.createBetResponse.getValue() != null);
        assertEquals(2, screen.viewModel.betList.size());
        assertEquals("1200", text(R.id.txtTotalGame));
        assertEquals("5000", TestSupport.prefs().getString("main_balance", null));

        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(R.id.btnSaveGame);
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
    }
}
