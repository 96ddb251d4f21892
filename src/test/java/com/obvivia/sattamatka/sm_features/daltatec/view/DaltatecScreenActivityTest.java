/*
 * Checks the Daltatec betting screen for one game, given to every test by playing(). On opening,
 * the screen asks players/todayGame, stores the balances and locks numbers already taken today.
 * Taps then pick an amount and numbers, keeping a running total and a list of bets in the view
 * model. Save checks the total against the stored balance and the network before posting. Only a
 * "betcreated" status clears the bets and stores the new balance; other statuses leave them
 * unchanged.
 */
package com.obvivia.sattamatka.sm_features.daltatec.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.net.NetworkInfo;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DaltatecScreenActivityTest extends TestSupport {

    @Before
    public void setUp() {
        // Every test plays the same game, whose six fields, joined by "|", are what the requests
        // are compared with through fields().
        playing("KALYAN|DALTATEC|day|OPEN|u1|s1", "100");
    }

    /** Opens the screen; it asks for today's game with the game and player fields, answered with the given reply. */
    private DaltatecScreenActivity open(String todayGame) throws Exception {
        reply(todayGame);
        DaltatecScreenActivity screen = start(DaltatecScreenActivity.class);
        assertEquals("KALYAN|DALTATEC|day|OPEN|u1|s1", fields(request("players/todayGame")));
        // Waits for the today-game result so the balance and locked numbers are applied before the
        // test taps.
        idleUntil(() -> screen.viewModel.gameResult.getValue() != null);
        return screen;
    }

    @Test
    public void takenNumbersLockedThenBetsBuiltAndSaved() throws Exception {
        DaltatecScreenActivity screen = open("{\"status\":\"showgame\",\"balance\":\"500\",\"winning\":\"30\","
                + "\"todaygame\":[{\"numberSelected\":\"7\"}]}");
        assertEquals("500", screen.mainBalanceText.getText().toString());
        assertEquals("30", prefs().getString("winning_balance", null));
        // A number listed in todaygame is disabled and tagged "reserved", so it cannot be bet
        // again today.
        assertFalse(screen.number7Button.isEnabled());
        assertEquals("reserved", screen.number7Button.getTag());

        tap(screen, R.id.btn1);
        // A number tapped before an amount is refused with a toast and keeps its "unselect" tag.
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        assertEquals("unselect", screen.number1Button.getTag());

        tap(screen, R.id.btnAmt10, R.id.btn1, R.id.btn2);
        // At amount 10, numbers 1 and 2 make two bets: 10 + 10 = 20.
        assertEquals("20", screen.totalGameText.getText().toString());
        // 1 is already bet at 10: refused at 20; 3 is taken at 20
        tap(screen, R.id.btnAmt20, R.id.btn1, R.id.btn3);
        // Number 1 stays at 10 and number 3 adds 20: 10 + 10 + 20 = 40.
        assertEquals("40", screen.totalGameText.getText().toString());
        // back at 10, a second tap on 2 removes its bet
        tap(screen, R.id.btnAmt10, R.id.btn2);
        // Removing number 2's bet of 10 leaves 40 − 10 = 30, from number 1 at 10 and number 3 at
        // 20.
        assertEquals("30", screen.totalGameText.getText().toString());
        assertEquals("unselect", screen.number2Button.getTag());

        JsonObject body = saveBets(screen, "470", "30");
        assertEquals("KALYAN|DALTATEC|day|OPEN|u1|s1", fields(body));
        // The bets go as a JSON string in the order they were placed, each with its amount and
        // number.
        assertEquals("[{\"amount\":\"10\",\"numberSelected\":\"1\"},{\"amount\":\"20\",\"numberSelected\":\"3\"}]",
                body.get("betjson").getAsString());
        assertEquals("470", prefs().getString("main_balance", null));
        assertEquals("470", screen.mainBalanceText.getText().toString());
        // After a created bet the total is reset, the bets are cleared and number 1 is free again,
        // while the reserved 7 keeps its tag.
        assertEquals("0", screen.totalGameText.getText().toString());
        assertEquals(0, screen.viewModel.bets.size());
        assertEquals("unselect", screen.number1Button.getTag());
        assertEquals("reserved", screen.number7Button.getTag());
    }

    @Test
    public void saveNeedsATotalTheBalanceCoversANetworkAndACreatedBet() throws Exception {
        // A balance of 15 is below the 20 that two bets at 10 will cost.
        DaltatecScreenActivity screen = open("{\"status\":\"showgame\",\"balance\":\"15\",\"winning\":\"0\",\"todaygame\":[]}");
        tap(screen, R.id.btnSaveGame);
        // Save with no bets shows no toast and sends nothing.
        assertNull(ShadowToast.getTextOfLatestToast());

        tap(screen, R.id.btnAmt10, R.id.btn1, R.id.btn2);
        tap(screen, R.id.btnSaveGame);
        // A total of 20 above the balance of 15 is refused before any network check.
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());

        // Raising the stored balance to 100 lets save pass the balance check, so the check reads
        // the stored main_balance.
        store("main_balance", "100");
        NetworkInfo network = setNetwork(null);
        tap(screen, R.id.btnSaveGame);
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        // Offline, save sends nothing; the one request so far is the today-game request.
        assertEquals(1, server.getRequestCount());

        // another status than "betcreated" keeps the bets and the stored balance
        setNetwork(network);
        reply("{\"status\":\"insufficientbalance\",\"balance\":\"5\",\"winning\":\"0\"}");
        tap(screen, R.id.btnSaveGame);
        idleUntil(() -> screen.viewModel.betResult.getValue() != null);
        // Both bets and the total of 20 remain for another try, and the stored 100 is not replaced
        // by the reply's 5.
        assertEquals(2, screen.viewModel.bets.size());
        assertEquals("20", screen.totalGameText.getText().toString());
        assertEquals("100", prefs().getString("main_balance", null));
    }

    @Test
    public void automaticDateTimeAndTimeZoneAreRequired() throws Exception {
        // With the time zone not set to automatic, the screen shows a toast instead of loading.
        setting(Settings.Global.AUTO_TIME_ZONE, 0);
        Robolectric.buildActivity(DaltatecScreenActivity.class).setup();
        assertEquals("Time zone is not set to automatic in settings", ShadowToast.getTextOfLatestToast());
        setting(Settings.Global.AUTO_TIME, 0);
        Robolectric.buildActivity(DaltatecScreenActivity.class).setup();
        // With both settings off, the date-time message is the latest toast.
        assertEquals("Date Time is not set to automatic in settings", ShadowToast.getTextOfLatestToast());
        // Neither opening sent a request, so both settings must be automatic before the game is
        // fetched.
        assertEquals(0, server.getRequestCount());
    }
}
