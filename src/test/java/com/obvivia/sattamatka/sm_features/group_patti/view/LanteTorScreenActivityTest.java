/*
 * Checks the group-patti screen, which opens on today's game and locks numbers already taken.
 * Digits are picked at a chosen amount, and SP and JP switch on point bets that count once
 * confirmed with OK. SP counts 12 and JP 9 per selected digit, and the total adds those points
 * times the amount. Save checks the stored balance and the network, and only a created bet clears
 * the list and stores the new balance.
 */
package com.obvivia.sattamatka.sm_features.group_patti.view;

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
public class LanteTorScreenActivityTest extends TestSupport {

    private LanteTorScreenActivity screen;

    @Before
    public void open() throws Exception {
        // The game fields put "GP" as the game type and "p1" as the player, both checked in the
        // today-game request below.
        playing("KALYAN|GP|DAY|OPEN|p1|s1", "900");
        reply("{\"status\":\"showgame\",\"balance\":\"1000\",\"winning\":\"5\","
                + "\"todaygame\":[{\"numberSelected\":\"3\"}]}");
        screen = start(LanteTorScreenActivity.class);
        // Number 3 from todaygame is disabled once the reply is applied, which marks the screen as
        // ready.
        idleUntil(() -> !screen.btnDigit3.isEnabled());
    }

    @Test
    public void buildsGroupPattiBetsAndSavesThem() throws Exception {
        JsonObject asked = request("players/todayGame");
        assertEquals("GP", asked.get("gametype").getAsString());
        assertEquals("p1", asked.get("name").getAsString());
        assertEquals("1000", text(screen, R.id.txtMainBalance));

        tap(screen, R.id.btn1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.btnAmt10, R.id.btn1, R.id.btn2);
        // Two digits give SP 2 × 12 = 24 and JP 2 × 9 = 18.
        assertEquals("24", text(screen, R.id.btnSPValue));
        assertEquals("18", text(screen, R.id.btnJPValue));
        tap(screen, R.id.btnSP, R.id.btnJP, R.id.imgOK);
        // Confirmed at amount 10, each digit carries SP 12 × 10 = 120 and JP 9 × 10 = 90, so the
        // total is 2 × 210 = 420.
        assertEquals("420", text(screen, R.id.txtTotalGame));

        JsonObject sent = saveBets(screen, "580", "5");
        assertEquals("KALYAN", sent.get("gamename").getAsString());
        // Both sides are parsed before the comparison, so key order in the sent JSON does not
        // matter.
        assertEquals(JsonParser.parseString("[{\"amount\":\"10\",\"numberSelected\":\"1\",\"spValue\":\"120\",\"jpValue\":\"90\"},"
                + "{\"amount\":\"10\",\"numberSelected\":\"2\",\"spValue\":\"120\",\"jpValue\":\"90\"}]"),
                JsonParser.parseString(sent.get("betjson").getAsString()));
        assertEquals("580", prefs().getString("main_balance", null));
        assertEquals("580", text(screen, R.id.txtMainBalance));
        assertEquals("0", text(screen, R.id.txtTotalGame));
        assertEquals(0, screen.viewModel.betList.size());

        // after the save a new digit counts alone; SP switched off and confirmed again counts no more
        tap(screen, R.id.btn1);
        // One digit gives SP 12; the amount 10 is still chosen after the save.
        assertEquals("12", text(screen, R.id.btnSPValue));
        tap(screen, R.id.btnSP, R.id.imgOK);
        // SP 12 × 10 gives a total of 120.
        assertEquals("120", text(screen, R.id.txtTotalGame));
        tap(screen, R.id.btnSP, R.id.imgOK);
        // Confirming with SP off sets the bet's spValue to "0", so the total falls back to 0 while
        // the digit stays in the list.
        assertEquals("0", text(screen, R.id.txtTotalGame));
        assertEquals("0", screen.viewModel.betList.get(0).spValue);
    }

    @Test
    public void tapRulesBalanceAndRefusedBet() throws Exception {
        // a number taken today, SP without a digit, a digit already bet at another amount: no bet
        tap(screen, R.id.btnAmt5, R.id.btn3, R.id.btnSP);
        // SP is not selected, since the only digit tapped was the taken 3.
        assertEquals("unselect", screen.btnSinglePoint.getTag());
        tap(screen, R.id.btn4, R.id.btnAmt20, R.id.btn4);
        assertEquals(1, screen.viewModel.betList.size());
        // Digit 4 bet at 5 is not changed by a second tap at 20, so one bet of 5 remains.
        assertEquals("5", screen.viewModel.betList.get(0).amount);

        tap(screen, R.id.btnAmt100, R.id.btn5, R.id.btnSP, R.id.imgOK);
        // Digit 5 with SP at 100 gives 12 × 100 = 1200; digit 4 has no points confirmed and adds
        // nothing.
        assertEquals("1200", text(screen, R.id.txtTotalGame));
        tap(screen, R.id.btnSaveGame);
        // The total of 1200 is refused against the cached balance.
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());

        store("main_balance", "5000");
        reply("{\"status\":\"insufficientbalance\",\"balance\":\"0\",\"winning\":\"0\"}");
        tap(screen, R.id.btnSaveGame);
        idleUntil(() -> screen.viewModel.createBetResponse.getValue() != null);
        // A status other than a created bet keeps both bets, the total of 1200 and the stored
        // 5000.
        assertEquals(2, screen.viewModel.betList.size());
        assertEquals("1200", text(screen, R.id.txtTotalGame));
        assertEquals("5000", prefs().getString("main_balance", null));

        setNetwork(null);
        tap(screen, R.id.btnSaveGame);
        // The offline check runs after the balance check, which now passes with 5000.
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
    }
}
