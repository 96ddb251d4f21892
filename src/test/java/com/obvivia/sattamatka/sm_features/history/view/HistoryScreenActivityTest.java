package com.obvivia.sattamatka.sm_features.history.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreenActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.prefs().edit().putString("userId", "u1").putString("sessionid", "s1").commit();
    }

    @After
    public void tearDown() throws Exception {
        // The loader is static: a reply still on its way would close it in the next test.
        TestSupport.idleUntil(() -> AppUtils.progressDialog == null);
        server.shutdown();
    }

    private static String bet(String game, String mode, String state, String type, String extra, String amount) {
        return "{\"gamename\":\"" + game + "\",\"gamemode\":\"" + mode + "\",\"gamestate\":\"" + state
                + "\",\"gametype\":\"" + type + "\"," + extra + ",\"amount\":\"" + amount + "\"}";
    }

    private static MockResponse reply(String daltatec, String jodi) {
        return new MockResponse().setBody("{\"status\":\"playerdetails\",\"history\":{\"hist\":[{\"dnname\":\"KALYAN\"},"
                + "{\"dnname\":\"MILAN\"}],\"DALTATEC\":[" + daltatec + "],\"JODI\":[" + jodi + "]}}");
    }

    private static String cell(HistoryScreenActivity activity, int row, int id) {
        activity.historyList.measure(0, 0);
        activity.historyList.layout(0, 0, 480, 4000);
        return ((TextView) activity.historyList.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachGamesOpenAndCloseBetsAndSumsAndSwitchesMode() throws Exception {
        server.enqueue(reply(bet("KALYAN", "DAY", "OPEN", "DALTATEC", "\"numberSelected\":\"5\"", "10") + ","
                        + bet("KALYAN", "DAY", "OPEN", "DALTATEC", "\"numberSelected\":\"7\"", "25") + ","
                        + bet("KALYAN", "DAY", "CLOSE", "DALTATEC", "\"numberSelected\":\"3\"", "20") + ","
                        + bet("KALYAN", "NIGHT", "OPEN", "DALTATEC", "\"numberSelected\":\"9\"", "40"),
                bet("KALYAN", "DAY", "OPEN", "JODI", "\"leftValue\":\"3\",\"rightValue\":\"7\"", "20") + ","
                        + bet("MILAN", "DAY", "CLOSE", "JODI", "\"leftValue\":\"1\",\"rightValue\":\"2\"", "30")));
        HistoryScreenActivity activity = Robolectric.buildActivity(HistoryScreenActivity.class).setup().get();
        TestSupport.idleUntil(() -> activity.historyList.getAdapter() != null && activity.historyAdapter.getItemCount() == 2);

        RecordedRequest request = server.takeRequest();
        assertEquals("/public/api/v1/players/playerHistory", request.getPath());
        assertEquals("{\"name\":\"u1\",\"sessionid\":\"s1\",\"gamedate\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                + "\",\"shift\":\"DAY\"}", request.getBody().readUtf8());
        assertEquals("KALYAN", cell(activity, 0, R.id.txtGameName));
        assertEquals("5 -> 10,\n7 -> 25\nAmt. 35", cell(activity, 0, R.id.txtDaltatecOpenTotal));
        assertEquals("3 -> 20\nAmt. 20", cell(activity, 0, R.id.txtDaltatecCloseTotal));
        assertEquals("3:7 -> 20\nAmt. 20", cell(activity, 0, R.id.txtJodiOpenTotal));
        assertEquals("\nAmt. 0", cell(activity, 0, R.id.txtJodiCloseTotal));
        assertEquals("MILAN", cell(activity, 1, R.id.txtGameName));
        assertEquals("\nAmt. 0", cell(activity, 1, R.id.txtDaltatecOpenTotal));
        assertEquals("1:2 -> 30\nAmt. 30", cell(activity, 1, R.id.txtJodiCloseTotal));
        // No PATTI list in the reply: its cells stay empty.
        assertEquals("", cell(activity, 0, R.id.txtPattiOpenTotal));

        // Night: asked again with the other shift, the buttons restyled, the night bets shown.
        server.enqueue(reply(bet("KALYAN", "NIGHT", "OPEN", "DALTATEC", "\"numberSelected\":\"9\"", "40"), ""));
        activity.nightButton.performClick();
        assertEquals(0xFFFFFFFF, activity.dayButton.getCurrentTextColor());
        assertEquals(R.drawable.hs_blue_btn_bg, shadowOf(activity.dayButton.getBackground()).getCreatedFromResId());
        assertEquals(0xFF000000, ((ColorDrawable) activity.nightButton.getBackground()).getColor());
        assertTrue(server.takeRequest().getBody().readUtf8().endsWith("\"shift\":\"NIGHT\"}"));
        TestSupport.idleUntil(() -> activity.historyAdapter.getItemCount() == 2
                && !cell(activity, 0, R.id.txtDaltatecOpenTotal).startsWith("5"));
        assertEquals("9 -> 40\nAmt. 40", cell(activity, 0, R.id.txtDaltatecOpenTotal));

        server.enqueue(reply("", ""));
        activity.dayButton.performClick();
        assertEquals(0xFF000000, activity.dayButton.getCurrentTextColor());
        assertEquals(R.drawable.hs_yellow_btn_bg, shadowOf(activity.dayButton.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.hs_blue_btn_bg, shadowOf(activity.nightButton.getBackground()).getCreatedFromResId());
        assertTrue(server.takeRequest().getBody().readUtf8().endsWith("\"shift\":\"DAY\"}"));
    }
}
