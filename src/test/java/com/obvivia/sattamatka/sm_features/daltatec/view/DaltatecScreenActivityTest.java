package com.obvivia.sattamatka.sm_features.daltatec.view;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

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
public class DaltatecScreenActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.prefs().edit().putString("game_name", "KALYAN").putString("game_type", "DALTATEC")
                .putString("game_mode", "day").putString("game_state", "OPEN").putString("userId", "u1")
                .putString("sessionid", "s1").putString("main_balance", "100").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the screen; it asks for today's game with the game and player fields, answered with the given reply. */
    private DaltatecScreenActivity open(String todayGame) throws Exception {
        server.enqueue(new MockResponse().setBody(todayGame));
        DaltatecScreenActivity screen = Robolectric.buildActivity(DaltatecScreenActivity.class).setup().get();
        JsonObject body = request("/public/api/v1/players/todayGame");
        assertEquals("KALYAN|DALTATEC|day|OPEN|u1|s1", fields(body));
        TestSupport.idleUntil(() -> screen.viewModel.gameResult.getValue() != null);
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

    private static void tap(DaltatecScreenActivity screen, int... ids) {
        for (int id : ids) screen.findViewById(id).performClick();
    }

    @Test
    public void takenNumbersLockedThenBetsBuiltAndSaved() throws Exception {
        DaltatecScreenActivity screen = open("{\"status\":\"showgame\",\"balance\":\"500\",\"winning\":\"30\","
                + "\"todaygame\":[{\"numberSelected\":\"7\"}]}");
        assertEquals("500", screen.mainBalanceText.getText().toString());
        assertEquals("30", TestSupport.prefs().getString("winning_balance", null));
        assertFalse(screen.number7Button.isEnabled());
        assertEquals("reserved", screen.number7Button.getTag());

        tap(screen, R.id.btn1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        assertEquals("unselect", screen.number1Button.getTag());

        tap(screen, R.id.btnAmt10, R.id.btn1, R.id.btn2);
        assertEquals("20", screen.totalGameText.getText().toString());
        // 1 is already bet at 10: refused at 20; 3 is taken at 20
        tap(screen, R.id.btnAmt20, R.id.btn1, R.id.btn3);
        assertEquals("40", screen.totalGameText.getText().toString());
        // back at 10, a second tap on 2 removes its bet
        tap(screen, R.id.btnAmt10, R.id.btn2);
        assertEquals("30", screen.totalGameText.getText().toString());
        assertEquals("unselect", screen.number2Button.getTag());

        server.enqueue(new MockResponse().setBody("{\"status\":\"betcreated\",\"balance\":\"470\",\"winning\":\"30\"}"));
        tap(screen, R.id.btnSaveGame);
        JsonObject body = request("/public/api/v1/players/createBet");
        assertEquals("KALYAN|DALTATEC|day|OPEN|u1|s1", fields(body));
        assertEquals("[{\"amount\":\"10\",\"numberSelected\":\"1\"},{\"amount\":\"20\",\"numberSelected\":\"3\"}]",
                body.get("betjson").getAsString());
        TestSupport.idleUntil(() -> "Bet saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("470", TestSupport.prefs().getString("main_balance", null));
        assertEquals("470", screen.mainBalanceText.getText().toString());
        assertEquals("0", screen.totalGameText.getText().toString());
        assertEquals(0, screen.viewModel.bets.size());
        assertEquals("unselect", screen.number1Button.getTag());
        assertEquals("reserved", screen.number7Button.getTag());
    }

    @Test
    public void saveNeedsATotalTheBalanceCoversANetworkAndACreatedBet() throws Exception {
        DaltatecScreenActivity screen = open("{\"status\":\"showgame\",\"balance\":\"15\",\"winning\":\"0\",\"todaygame\":[]}");
        tap(screen, R.id.btnSaveGame);
        assertNull(ShadowToast.getTextOfLatestToast());

        tap(screen, R.id.btnAmt10, R.id.btn1, R.id.btn2);
        tap(screen, R.id.btnSaveGame);
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());

        TestSupport.prefs().edit().putString("main_balance", "100").commit();
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(screen, R.id.btnSaveGame);
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());

        // another status than "betcreated" keeps the bets and the stored balance
        shadowOf(connectivity).setActiveNetworkInfo(network);
        server.enqueue(new MockResponse().setBody("{\"status\":\"insufficientbalance\",\"balance\":\"5\",\"winning\":\"0\"}"));
        tap(screen, R.id.btnSaveGame);
        TestSupport.idleUntil(() -> screen.viewModel.betResult.getValue() != null);
        assertEquals(2, screen.viewModel.bets.size());
        assertEquals("20", screen.totalGameText.getText().toString());
        assertEquals("100", TestSupport.prefs().getString("main_balance", null));
    }

    @Test
    public void automaticDateTimeAndTimeZoneAreRequired() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0);
        Robolectric.buildActivity(DaltatecScreenActivity.class).setup();
        assertEquals("Time zone is not set to automatic in settings", ShadowToast.getTextOfLatestToast());
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        Robolectric.buildActivity(DaltatecScreenActivity.class).setup();
        assertEquals("Date Time is not set to automatic in settings", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
