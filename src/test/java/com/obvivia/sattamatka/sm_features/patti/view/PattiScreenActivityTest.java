/*
 * Drives the patti screen, where an amount is chosen first and a digit then fills the single-patti
 * (sp) and jodi-patti (jp) buttons. Each patti shown has digits whose sum ends in the chosen
 * digit. Taps on those buttons add or remove bets, and the save sends them as betjson. open()
 * starts each test against a "showgame" reply and checks the todayGame request and the stored
 * balances. The tests then walk through the tap rules, the removal of bets and the balance check.
 */
package com.obvivia.sattamatka.sm_features.patti.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PattiScreenActivityTest extends TestSupport {

    @Before
    public void setUp() {
        // open() checks that the todayGame request carries exactly these six pipe values, and the
        // save body carries the same six.
        playing("MILAN|PATTI|night|CLOSE|u2|s2", "100");
    }

    /** Opens the screen; it asks for today's game with the game and player fields, answered with the given balances. */
    private PattiScreenActivity open(String balance) throws Exception {
        reply("{\"status\":\"showgame\",\"balance\":\"" + balance + "\",\"winning\":\"9\"}");
        PattiScreenActivity screen = start(PattiScreenActivity.class);
        assertEquals("MILAN|PATTI|night|CLOSE|u2|s2", fields(request("players/todayGame")));
        idleUntil(() -> screen.todayGame != null);
        assertEquals(balance, screen.mainBalanceText.getText().toString());
        assertEquals(balance, prefs().getString("main_balance", null));
        assertEquals("9", prefs().getString("winning_balance", null));
        return screen;
    }

    private static String total(PattiScreenActivity screen) {
        return screen.totalGameText.getText().toString();
    }

    @Test
    public void pattiBetsBuiltByAmountDigitAndSectionThenSaved() throws Exception {
        PattiScreenActivity screen = open("500");

        // With no amount, a digit tap only toasts and leaves selectedDigit null.
        tap(screen, R.id.btn1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        assertNull(screen.selectedDigit);
        tap(screen, R.id.btnAmt10, R.id.btn1);
        // For digit 1, 137 sums to 1+3+7 = 11 and 119 to 1+1+9 = 11, both ending in 1.
        assertEquals("137", screen.singlePattiButton1.getText().toString());
        assertEquals("119", screen.jodiPattiButton1.getText().toString());
        // SP1 and SP2 (137 and 128) at 10 each make the total 20.
        tap(screen, R.id.btnSP1, R.id.btnSP2);
        assertEquals("20", total(screen));
        // 137 is already bet at 10: refused at 20; jodi patti 119 is taken at 20
        tap(screen, R.id.btnAmt20, R.id.btnSP1, R.id.btnJP1);
        assertEquals("40", total(screen));
        assertEquals(3, screen.viewModel.bets.size());
        // back at 10, a second tap on 128 removes its bet
        tap(screen, R.id.btnAmt10, R.id.btnSP2);
        // Removing 128's 10 leaves 40 - 10 = 30, so the bets are now 137 at 10 and 119 at 20.
        assertEquals("30", total(screen));
        // digit 3's single pattis add up to 3
        tap(screen, R.id.btn3);
        // 346 sums to 3+4+6 = 13. Changing the digit to 3 keeps the bets made under digit 1, as
        // the saved betjson shows.
        assertEquals("346", screen.singlePattiButton8.getText().toString());

        // The save reply's 470 is 500 minus 30. betjson is compared as exact text, so both bet
        // order and key order inside each bet matter.
        JsonObject body = saveBets(screen, "470", "9");
        assertEquals("MILAN|PATTI|night|CLOSE|u2|s2", fields(body));
        assertEquals("[{\"amount\":\"10\",\"numberSelected\":\"1\",\"sectionHeader\":\"sp\",\"sectionValue\":\"137\"},"
                        + "{\"amount\":\"20\",\"numberSelected\":\"1\",\"sectionHeader\":\"jp\",\"sectionValue\":\"119\"}]",
                body.get("betjson").getAsString());
        // After the save both balance views show 470, and the total, bet list and chosen amount
        // are reset.
        assertEquals("470", prefs().getString("main_balance", null));
        assertEquals("470", screen.mainBalanceText.getText().toString());
        assertEquals("0", total(screen));
        assertEquals(0, screen.viewModel.bets.size());
        assertNull(screen.selectedAmount);
    }

    @Test
    public void pattiTapNeedsADigitAndSaveNeedsTheBalance() throws Exception {
        // A balance of 15 covers one bet of 10 but not two.
        PattiScreenActivity screen = open("15");
        // With an amount but no digit, the sp tap gives the same "Please Select Amount" toast and
        // adds no bet.
        tap(screen, R.id.btnAmt10, R.id.btnSP1);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.viewModel.bets.size());
        // Saving with no bets also toasts that text.
        tap(screen, R.id.btnSaveGame);
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());

        // Digit 5 with two sp bets at 10 makes 20, over 15, so the save is refused before a call.
        // The only request is still open()'s todayGame.
        tap(screen, R.id.btn5, R.id.btnSP1, R.id.btnSP2);
        tap(screen, R.id.btnSaveGame);
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());

        // two equal bets side by side go with one removal
        int bets = screen.viewModel.bets.size();
        screen.viewModel.addBet("20", "5", "sp", "159");
        screen.viewModel.addBet("20", "5", "sp", "159");
        screen.viewModel.removeBet("20", "5", "sp", "159");
        // With n bets before, the two adds make n + 2 and the single removal brings the count back
        // to n.
        assertEquals(bets, screen.viewModel.bets.size());
    }
}
