/*
 * Drives the jodi screen under Robolectric with arrows for the left and right digits, OK to
 * confirm a pair and a save that sends the bets. The setup answers todayGame with "showgame" and
 * balance 200, then waits until the screen holds that reply, so no tap runs before it arrives.
 * Each test then chooses an amount, moves the digits, confirms pairs and either saves or is
 * refused. After a save, the balance comes from the save reply and the screen's bet state is
 * emptied.
 */
package com.obvivia.sattamatka.sm_features.open_to_jodi.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DorviLioScreenActivityTest extends TestSupport {

    private DorviLioScreenActivity screen;

    @Before
    public void open() throws Exception {
        // The first two pipe fields are the game name TIME and the type JODI, as the assertions on
        // the todayGame request and the saved body show.
        playing("TIME|JODI|DAY|OPEN|p1|s1", "0");
        reply("{\"status\":\"showgame\",\"balance\":\"200\",\"winning\":\"1\"}");
        screen = start(DorviLioScreenActivity.class);
        idleUntil(() -> screen.todayGame != null);
    }

    @Test
    public void buildsJodiPairsAndSavesThem() throws Exception {
        assertEquals("JODI", request("players/todayGame").get("gametype").getAsString());
        assertEquals("200", text(screen, R.id.txtMainBalance));
        assertEquals("200", prefs().getString("main_balance", null));

        // Without an amount the arrow only toasts and does not move the digit: three more taps
        // after choosing 20 give exactly 3, not 4.
        tap(screen, R.id.imgLeftArrowUp);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.btnAmt20);
        tapTimes(screen, R.id.imgLeftArrowUp, 3);
        // The arrows stop at the ends instead of wrapping. Right goes from 0 to 1, and the two
        // down taps stop at 0, not 9.
        tap(screen, R.id.imgRightArrowUp);
        tapTimes(screen, R.id.imgRightArrowDown, 2);
        assertEquals("3", text(screen, R.id.btnLeftNum));
        assertEquals("0", text(screen, R.id.btnRightNum));
        // OK stores the pair 30 at 20. Amount 5 and one more right-up give 31 at 5, so the total
        // is 20 + 5 = 25.
        tap(screen, R.id.imgOK, R.id.btnAmt5, R.id.imgRightArrowUp, R.id.imgOK);
        assertEquals("25", text(screen, R.id.txtTotalGame));
        // The history list shows the new entries only once the main looper has run; its second
        // child is the second bet, 31.
        shadowOf(getMainLooper()).idle();
        assertEquals("31", text(screen.historyList.getChildAt(1), R.id.txtHistoryItem));

        // The save reply's balance 175 is 200 minus 25. Both sides of betjson are parsed before
        // comparing, so key order inside a bet does not matter, but bet order does.
        JsonObject sent = saveBets(screen, "175", "1");
        assertEquals("TIME", sent.get("gamename").getAsString());
        assertEquals(JsonParser.parseString("[{\"amount\":\"20\",\"leftValue\":\"3\",\"rightValue\":\"0\"},"
                + "{\"amount\":\"5\",\"leftValue\":\"3\",\"rightValue\":\"1\"}]"),
                JsonParser.parseString(sent.get("betjson").getAsString()));
        // After the save the balance is both stored and shown, and the digits, total, chosen
        // amount and bet list go back to empty.
        assertEquals("175", prefs().getString("main_balance", null));
        assertEquals("175", text(screen, R.id.txtMainBalance));
        assertEquals("0", text(screen, R.id.txtTotalGame));
        assertEquals("0", text(screen, R.id.btnLeftNum));
        assertNull(screen.selectedAmount);
        assertEquals(0, screen.viewModel.bets.size());
    }

    @Test
    public void arrowsStayWithinDigitsAndBalanceIsChecked() {
        tap(screen, R.id.imgOK);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.btnAmt100);
        // Twelve up taps stop at 9, where wrapping would give 2. On the right, ten ups and eleven
        // downs end at 0.
        tapTimes(screen, R.id.imgLeftArrowUp, 12);
        tapTimes(screen, R.id.imgRightArrowUp, 10);
        tapTimes(screen, R.id.imgRightArrowDown, 11);
        assertEquals("9", text(screen, R.id.btnLeftNum));
        assertEquals("0", text(screen, R.id.btnRightNum));

        // The same pair 90 confirmed three times counts three times: 3 × 100 = 300.
        tapTimes(screen, R.id.imgOK, 3);
        assertEquals("300", text(screen, R.id.txtTotalGame));
        // 300 is over the balance 200, so the save is refused before any call. The request count
        // stays at 1, the setup's todayGame call.
        tap(screen, R.id.btnSaveGame);
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }
}
