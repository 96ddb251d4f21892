/*
 * Checks the chart screens: the jodi and panel lists, a jodi chart table and the panel chart's
 * back button. Both lists share one routine. It first shows the cached balance, then the balance
 * from the server, then opens each market's chart page, and back finishes the list. ENTRIES and
 * PAGES pair each market view with its page name, and the page address joins that name, the chart
 * kind and the mock server's base. The failure tests check the toasts for a server error and for
 * no network, and that nothing is sent offline.
 */
package com.obvivia.sattamatka.sm_features.charts.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class ChartScreensTest extends TestSupport {
    /**
     * ENTRIES and PAGES are parallel, 14 each: the i-th view must open the i-th page, so a market
     * added to one array needs its match at the same index in the other.
     */
    static final int[] ENTRIES = {R.id.txtSaiBazarDay, R.id.txtTimeBazarDay, R.id.txtJantaBazarDay, R.id.txtMilanDay,
            R.id.txtMirajDay, R.id.txtRajdhaniDay, R.id.txtMainRatanDay, R.id.txtKalyanDay, R.id.txtSaiBazarNight,
            R.id.txtMilanNight, R.id.txtMirajNight, R.id.txtMainMumbaiNight, R.id.txtMainRatanNight, R.id.txtJantaNight};
    static final String[] PAGES = {"sai-bazar", "time-bazar", "janta-bazar", "milan-day", "miraj-day", "rajdhani-day",
            "main-ratan-day", "kalyan", "sai-bazar-night", "milan-night", "miraj-night", "main-mumbai", "main-ratan", "janta-night"};

    @Before
    public void setUp() {
        // A stored session, user id and balance of "500"; each list must show this balance before
        // any reply arrives.
        store("sessionid", "s1", "userId", "9876543210", "main_balance", "500");
    }

    @Test
    public void jodiChartListShowsBalanceAndOpensEachChartPage() throws Exception {
        checkList(JodiChartListActivity.class, "jodi");
    }

    @Test
    public void panelChartListShowsBalanceAndOpensEachChartPage() throws Exception {
        checkList(PanelChartListActivity.class, "panel");
    }

    /** The cached balance, then the server's; each market opens its chart page at the setting's address; back finishes. */
    void checkList(Class<? extends Activity> list, String kind) throws Exception {
        // The balance reply offers 750 main and 20 winning, so a change from the cached 500 proves
        // the server value was applied.
        reply(balance("750", "20"));
        // Only created, not started, so the cached "500" can be read before the balance reply
        // replaces it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(list).create();
        Activity activity = controller.get();
        TextView balance = activity.findViewById(R.id.txtMainBalance);
        assertEquals("500", balance.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBalance).getVisibility());
        controller.start().resume().visible();
        idleUntil(() -> balance.getText().toString().equals("750"));
        // The winning part of the reply is written to preferences as "winning_balance".
        assertEquals("20", prefs().getString("winning_balance", ""));
        // The balance request names the player by the stored userId under "name".
        assertTrue(body("players/balance").contains("\"name\":\"9876543210\""));
        for (int i = 0; i < ENTRIES.length; i++) {
            tap(activity, ENTRIES[i]);
            ChartWebViewActivity page = Robolectric.buildActivity(ChartWebViewActivity.class, nextIntent(activity)).setup().get();
            // The page address is base, page name, kind and "-chart.html": for i = 7 and kind
            // "jodi" it is "/kalyan-jodi-chart.html" on the mock server.
            assertEquals(server.url("/" + PAGES[i] + "-" + kind + "-chart.html").toString(), shadowOf(page.webView).getLastLoadedUrl());
        }
        tap(activity, R.id.llBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chartListsWarnOfflineAndWhenTheBalanceFails() throws Exception {
        // A 500 answer to the balance request shows the HTTP status line as a toast and leaves the
        // cached "500" on screen.
        server.enqueue(new MockResponse().setResponseCode(500));
        Activity panel = start(PanelChartListActivity.class);
        awaitToast("HTTP 500 Server Error");
        assertEquals("500", text(panel, R.id.txtMainBalance));

        // With no network the jodi list shows the offline toast and asks nothing, so the count
        // stays at the panel list's one request.
        setNetwork(null);
        Robolectric.buildActivity(JodiChartListActivity.class).setup();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void jodiChartShowsTheServersRows() throws Exception {
        // Two weekly rows; "**" marks days with no result and is passed through as plain text.
        reply("[{\"daterange\":\"01/01/2024 to 07/01/2024\",\"mon\":\"12\",\"tue\":\"34\","
                + "\"wed\":\"56\",\"thu\":\"78\",\"fri\":\"90\",\"sat\":\"**\",\"sun\":\"21\"},{\"daterange\":\"08/01/2024 to 14/01/2024\","
                + "\"mon\":\"43\",\"tue\":\"**\",\"wed\":\"**\",\"thu\":\"**\",\"fri\":\"**\",\"sat\":\"**\",\"sun\":\"**\"}]");
        JodiChartActivity activity = Robolectric.buildActivity(JodiChartActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvDayList);
        // The list is read only once both rows are bound, since the reply is handled after setup
        // returns.
        idleUntil(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("01/01/2024 to 07/01/2024", text(first, R.id.txtDateRange));
        assertEquals("12", text(first, R.id.txtMon));
        assertEquals("21", text(first, R.id.txtSun));
        assertEquals("43", text(list.getChildAt(1), R.id.txtMon));
        // The jodi chart request carries only the stored session id.
        assertEquals("{\"sessionid\":\"s1\"}", body("jodiChart"));
    }

    @Test
    public void jodiChartWarnsWhenTheRequestFails() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(JodiChartActivity.class).setup();
        awaitToast("HTTP 500 Server Error");
    }

    @Test
    public void panelChartBackFinishes() {
        PanelChartActivity activity = start(PanelChartActivity.class);
        tap(activity, R.id.llBack);
        assertTrue(activity.isFinishing());
    }
}
