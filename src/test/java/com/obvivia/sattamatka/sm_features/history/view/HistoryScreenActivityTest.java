/*
 * Checks the play-history screen, which asks players/playerHistory for the stored player, today's
 * date and a shift. It shows one row per name in the reply's "hist" list. Each row sums the game's
 * bets into open and close cells per game type, each cell listing one line per bet and then the
 * total amount. The day and night buttons ask again with the other shift and swap their styles.
 * The helpers build replies from raw JSON and read a row's cell after laying out the list.
 */
package com.obvivia.sattamatka.sm_features.history.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreenActivityTest extends TestSupport {

    @Before
    public void setUp() {
        store("userId", "u1", "sessionid", "s1");
    }

    /**
     * Builds one bet; extra is raw JSON inserted before the amount, holding a number or a left and
     * right value.
     */
    private static String bet(String game, String mode, String state, String type, String extra, String amount) {
        return "{\"gamename\":\"" + game + "\",\"gamemode\":\"" + mode + "\",\"gamestate\":\"" + state
                + "\",\"gametype\":\"" + type + "\"," + extra + ",\"amount\":\"" + amount + "\"}";
    }

    /**
     * The "hist" list fixes the rows, KALYAN then MILAN; only DALTATEC and JODI lists are sent, so
     * any PATTI cells have nothing to show.
     */
    private static String history(String daltatec, String jodi) {
        return "{\"status\":\"playerdetails\",\"history\":{\"hist\":[{\"dnname\":\"KALYAN\"},"
                + "{\"dnname\":\"MILAN\"}],\"DALTATEC\":[" + daltatec + "],\"JODI\":[" + jodi + "]}}";
    }

    private static String cell(HistoryScreenActivity activity, int row, int id) {
        // Measured and laid out with a 4000-pixel height before each read, so the RecyclerView has
        // bound both rows and getChildAt finds them.
        activity.historyList.measure(0, 0);
        activity.historyList.layout(0, 0, 480, 4000);
        return text(activity.historyList.getChildAt(row), id);
    }

    @Test
    public void showsEachGamesOpenAndCloseBetsAndSumsAndSwitchesMode() throws Exception {
        // At noon the first request is for the DAY shift, as the body below shows.
        setLocalTime(12, 0);
        reply(history(bet("KALYAN", "DAY", "OPEN", "DALTATEC", "\"numberSelected\":\"5\"", "10") + ","
                        + bet("KALYAN", "DAY", "OPEN", "DALTATEC", "\"numberSelected\":\"7\"", "25") + ","
                        + bet("KALYAN", "DAY", "CLOSE", "DALTATEC", "\"numberSelected\":\"3\"", "20") + ","
                        + bet("KALYAN", "NIGHT", "OPEN", "DALTATEC", "\"numberSelected\":\"9\"", "40"),
                bet("KALYAN", "DAY", "OPEN", "JODI", "\"leftValue\":\"3\",\"rightValue\":\"7\"", "20") + ","
                        + bet("MILAN", "DAY", "CLOSE", "JODI", "\"leftValue\":\"1\",\"rightValue\":\"2\"", "30")));
        HistoryScreenActivity activity = start(HistoryScreenActivity.class);
        idleUntil(() -> activity.historyList.getAdapter() != null && activity.historyAdapter.getItemCount() == 2);

        // The date is today's in yyyy-MM-dd form, and the shift is sent last.
        assertEquals("{\"name\":\"u1\",\"sessionid\":\"s1\",\"gamedate\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                + "\",\"shift\":\"DAY\"}", body("players/playerHistory"));
        assertEquals("KALYAN", cell(activity, 0, R.id.txtGameName));
        // KALYAN's day open bets of 10 and 25 are listed ",\n"-separated and summed to 35; the
        // NIGHT bet of 40 is left out on the day view.
        assertEquals("5 -> 10,\n7 -> 25\nAmt. 35", cell(activity, 0, R.id.txtDaltatecOpenTotal));
        assertEquals("3 -> 20\nAmt. 20", cell(activity, 0, R.id.txtDaltatecCloseTotal));
        // Jodi bets show as left:right, here 3:7.
        assertEquals("3:7 -> 20\nAmt. 20", cell(activity, 0, R.id.txtJodiOpenTotal));
        // A cell with no bets still shows an empty line and "Amt. 0".
        assertEquals("\nAmt. 0", cell(activity, 0, R.id.txtJodiCloseTotal));
        assertEquals("MILAN", cell(activity, 1, R.id.txtGameName));
        assertEquals("\nAmt. 0", cell(activity, 1, R.id.txtDaltatecOpenTotal));
        assertEquals("1:2 -> 30\nAmt. 30", cell(activity, 1, R.id.txtJodiCloseTotal));
        // No PATTI list in the reply: its cells stay empty.
        assertEquals("", cell(activity, 0, R.id.txtPattiOpenTotal));

        // Night: asked again with the other shift, the buttons restyled, the night bets shown.
        reply(history(bet("KALYAN", "NIGHT", "OPEN", "DALTATEC", "\"numberSelected\":\"9\"", "40"), ""));
        activity.nightButton.performClick();
        // With night chosen, the day button turns white on the blue background and night gets a
        // black colour background.
        assertEquals(0xFFFFFFFF, activity.dayButton.getCurrentTextColor());
        assertEquals(R.drawable.hs_blue_btn_bg, shadowOf(activity.dayButton.getBackground()).getCreatedFromResId());
        assertEquals(0xFF000000, ((ColorDrawable) activity.nightButton.getBackground()).getColor());
        assertTrue(body("players/playerHistory").endsWith("\"shift\":\"NIGHT\"}"));
        // The row count is 2 before and after the switch, so the wait also needs row 0 to stop
        // showing the day bet that starts with "5".
        idleUntil(() -> activity.historyAdapter.getItemCount() == 2
                && !cell(activity, 0, R.id.txtDaltatecOpenTotal).startsWith("5"));
        assertEquals("9 -> 40\nAmt. 40", cell(activity, 0, R.id.txtDaltatecOpenTotal));

        reply(history("", ""));
        // Going back to day restores black text on the yellow background, with night returning to
        // blue.
        activity.dayButton.performClick();
        assertEquals(0xFF000000, activity.dayButton.getCurrentTextColor());
        assertEquals(R.drawable.hs_yellow_btn_bg, shadowOf(activity.dayButton.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.hs_blue_btn_bg, shadowOf(activity.nightButton.getBackground()).getCreatedFromResId());
        assertTrue(body("players/playerHistory").endsWith("\"shift\":\"DAY\"}"));
    }
}
