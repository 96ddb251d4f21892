/*
 * Drives the CB screen, where bets are an amount on digits plus two toggles, zalrorio and bikhre,
 * confirmed with OK. The value buttons show 7 and 5 for each selected digit, and at amount 10 each
 * saved bet carries zalrorioValue 70 and bikhreValue 50. The setup answers todayGame with number 7
 * already taken today, and waits until that digit's button is disabled before any tap. One test
 * traces a full save. The other covers refused taps, removal of a bet, and the balance and network
 * checks.
 */
package com.obvivia.sattamatka.sm_features.zalrorio_bhikre.view;

import static org.junit.Assert.assertEquals;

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
public class ZalrorioBhikreScreenActivityTest extends TestSupport {

    private ZalrorioBhikreScreenActivity screen;

    @Before
    public void open() throws Exception {
        // The pipe values name game MILAN of type CB in state CLOSE for player p1, as the
        // assertions on the requests show.
        playing("MILAN|CB|NIGHT|CLOSE|p1|s1", "0");
        reply("{\"status\":\"showgame\",\"balance\":\"300\",\"winning\":\"0\","
                + "\"todaygame\":[{\"numberSelected\":\"7\"}]}");
        screen = start(ZalrorioBhikreScreenActivity.class);
        idleUntil(() -> !screen.number7Button.isEnabled());
    }

    @Test
    public void buildsZalrorioBhikreBetsAndSavesThem() throws Exception {
        JsonObject asked = request("players/todayGame");
        assertEquals("CB", asked.get("gametype").getAsString());
        assertEquals("CLOSE", asked.get("gamestate").getAsString());
        assertEquals("300", text(screen, R.id.txtMainBalance));

        tap(screen, R.id.btn1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.btnAmt10, R.id.btn1, R.id.btn2);
        // With two digits at 10, zalrorio shows 2 × 7 = 14 and bikhre shows 2 × 5 = 10.
        assertEquals("14", text(screen, R.id.btnZalrorioValue));
        assertEquals("10", text(screen, R.id.btnBikhreValue));
        tap(screen, R.id.btnZalrorio, R.id.btnBikhre, R.id.imgOK);
        // With both toggles on, each digit stakes 70 + 50 = 120, so the two digits make 240.
        assertEquals("240", text(screen, R.id.txtTotalGame));

        // The save reply's 60 is 300 minus 240. Both sides of betjson are parsed before comparing,
        // so key order inside a bet does not matter.
        JsonObject sent = saveBets(screen, "60", "0");
        assertEquals("p1", sent.get("name").getAsString());
        assertEquals(JsonParser.parseString("[{\"amount\":\"10\",\"numberSelected\":\"1\",\"zalrorioValue\":\"70\",\"bikhreValue\":\"50\"},"
                + "{\"amount\":\"10\",\"numberSelected\":\"2\",\"zalrorioValue\":\"70\",\"bikhreValue\":\"50\"}]"),
                JsonParser.parseString(sent.get("betjson").getAsString()));
        assertEquals("60", prefs().getString("main_balance", null));
        assertEquals("60", text(screen, R.id.txtMainBalance));
        assertEquals("0", text(screen, R.id.txtTotalGame));
        assertEquals(0, screen.viewModel.betList.size());

        // after the save a new digit counts alone; bikhre switched off and confirmed again counts no more
        tap(screen, R.id.btn1);
        // A single digit after the save shows one digit's zalrorio, 7, so the digits saved before
        // no longer count.
        assertEquals("7", text(screen, R.id.btnZalrorioValue));
        tap(screen, R.id.btnBikhre, R.id.imgOK);
        // 50 is one digit's bikhre of 5 at amount 10, so the amount chosen before the save still
        // holds.
        assertEquals("50", text(screen, R.id.txtTotalGame));
        tap(screen, R.id.btnBikhre, R.id.imgOK);
        assertEquals("0", text(screen, R.id.txtTotalGame));
    }

    @Test
    public void tapRulesAndBalanceCheck() {
        // a number taken today, a toggle without a digit, a digit already bet at another amount: no bet
        tap(screen, R.id.btnAmt5, R.id.btn7, R.id.btnBikhre);
        // Digit 7 was taken today, so tapping it makes no bet, and the bikhre tap without a digit
        // leaves its tag at "unselect".
        assertEquals("unselect", screen.bikhreButton.getTag());
        // Digit 4 is bet at 5. At 20 the second tap on 4 is refused, leaving one bet of 5.
        tap(screen, R.id.btn4, R.id.btnAmt20, R.id.btn4);
        assertEquals(1, screen.viewModel.betList.size());
        assertEquals("5", screen.viewModel.betList.get(0).amount);
        // Back at amount 5, tapping 4 again removes its bet.
        tap(screen, R.id.btnAmt5, R.id.btn4);
        assertEquals(0, screen.viewModel.betList.size());

        tap(screen, R.id.btnAmt50, R.id.btn8, R.id.btnZalrorio, R.id.imgOK);
        // Digit 8 with zalrorio at 50 stakes 7 × 50 = 350, over the balance 300.
        assertEquals("350", text(screen, R.id.txtTotalGame));
        tap(screen, R.id.btnSaveGame);
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());

        tap(screen, R.id.btnAmt20, R.id.btn9, R.id.btnBikhre, R.id.imgOK);
        // Digit 9 with bikhre at 20 adds 5 × 20 = 100, so the total is 350 + 100 = 450.
        assertEquals("450", text(screen, R.id.txtTotalGame));
        // With the stored balance set to exactly the total of 450, the balance check passes. The
        // save then stops at the connection toast because there is no network.
        store("main_balance", "450");
        setNetwork(null);
        tap(screen, R.id.btnSaveGame);
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
    }
}
