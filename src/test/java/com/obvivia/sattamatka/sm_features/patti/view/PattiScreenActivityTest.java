package com.obvivia.sattamatka.sm_features.patti.view;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PattiScreenActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.prefs().edit().putString("game_name", "MILAN").putString("game_type", "PATTI")
                .putString("game_mode", "night").putString("game_state", "CLOSE").putString("userId", "u2")
                .putString("sessionid", "s2").putString("main_balance", "100").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the screen; it asks for today's game with the game and player fields, answered with the given balances. */
    private PattiScreenActivity open(String balance) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"showgame\",\"balance\":\"" + balance + "\",\"winning\":\"9\"}"));
        PattiScreenActivity screen = Robolectric.buildActivity(PattiScreenActivity.class).setup().get();
        assertEquals("MILAN|PATTI|night|CLOSE|u2|s2", fields(request("/public/api/v1/players/todayGame")));
        TestSupport.idleUntil(() -> screen.todayGame != null);
        assertEquals(balance, screen.mainBalanceText.getText().toString());
        assertEquals(balance, TestSupport.prefs().getString("main_balance", null));
        assertEquals("9", TestSupport.prefs().getString("winning_balance", null));
        return screen;
    }

    private JsonObject request(String path) throws Exception {
        RecordedRequest request = server.takeRequest(5, SECONDS);
        assertEquals(path, request.getPath());
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    private static String fields(JsonObject body) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"gamename", "gametype", "gamemode", "gamestate", "name", "sessionid"})
            text.append(text.length() > 0 ? "|" : "").append(body.get(key).getAsString());
        return text.toString();
    }

    private static void tap(PattiScreenActivity screen, int... ids) {
        for (int id : ids) screen.findViewById(id).performClick();
    }

    private static String total(PattiScreenActivity screen) {
        return screen.totalGameText.getText().toString();
    }

    @Test
    public void pattiBetsBuiltByAmountDigitAndSectionThenSaved() throws Exception {
        PattiScreenActivity screen = open("500");

        tap(screen, R.id.btn1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        assertNull(screen.selectedDigit);
        tap(screen, R.id.btnAmt10, R.id.btn1);
        assertEquals("137", screen.singlePattiButton1.getText().toString());
        assertEquals("119", screen.jodiPattiButton1.getText().toString());
        tap(screen, R.id.btnSP1, R.id.btnSP2);
        assertEquals("20", total(screen));
        // 137 is already bet at 10: refused at 20; jodi patti 119 is taken at 20
        tap(screen, R.id.btnAmt20, R.id.btnSP1, R.id.btnJP1);
        assertEquals("40", total(screen));
        assertEquals(3, screen.viewModel.bets.size());
        // back at 10, a second tap on 128 removes its bet
        tap(screen, R.id.btnAmt10, R.id.btnSP2);
        assertEquals("30", total(screen));
        // digit 3's single pattis add up to 3
        tap(screen, R.id.btn3);
        assertEquals("346", screen.singlePattiButton8.getText().toString());

        server.enqueue(new MockResponse().setBody("{\"status\":\"betcreated\",\"balance\":\"470\",\"winning\":\"9\"}"));
        tap(screen, R.id.btnSaveGame);
        JsonObject body = request("/public/api/v1/players/createBet");
        assertEquals("MILAN|PATTI|night|CLOSE|u2|s2", fields(body));
        assertEquals("[{\"amount\":\"10\",\"numberSelected\":\"1\",\"sectionHeader\":\"sp\",\"sectionValue\":\"137\"},"
                        + "{\"amount\":\"20\",\"numberSelected\":\"1\",\"sectionHeader\":\"jp\",\"sectionValue\":\"119\"}]",
                body.get("betjson").getAsString());
        TestSupport.idleUntil(() -> "Bet saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("470", TestSupport.prefs().getString("main_balance", null));
        assertEquals("470", screen.mainBalanceText.getText().toString());
        assertEquals("0", total(screen));
        assertEquals(0, screen.viewModel.bets.size());
        assertNull(screen.selectedAmount);
    }

    @Test
    public void pattiTapNeedsADigitAndSaveNeedsTheBalance() throws Exception {
        PattiScreenActivity screen = open("15");
        tap(screen, R.id.btnAmt10, R.id.btnSP1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.viewModel.bets.size());
        tap(screen, R.id.btnSaveGame);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());

        tap(screen, R.id.btn5, R.id.btnSP1, R.id.btnSP2);
        tap(screen, R.id.btnSaveGame);
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }
}
