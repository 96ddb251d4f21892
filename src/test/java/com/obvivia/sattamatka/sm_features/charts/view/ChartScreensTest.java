package com.obvivia.sattamatka.sm_features.charts.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ChartScreensTest {
    static final int[] ENTRIES = {R.id.txtSaiBazarDay, R.id.txtTimeBazarDay, R.id.txtJantaBazarDay, R.id.txtMilanDay,
            R.id.txtMirajDay, R.id.txtRajdhaniDay, R.id.txtMainRatanDay, R.id.txtKalyanDay, R.id.txtSaiBazarNight,
            R.id.txtMilanNight, R.id.txtMirajNight, R.id.txtMainMumbaiNight, R.id.txtMainRatanNight, R.id.txtJantaNight};
    static final String[] PAGES = {"sai-bazar", "time-bazar", "janta-bazar", "milan-day", "miraj-day", "rajdhani-day",
            "main-ratan-day", "kalyan", "sai-bazar-night", "milan-night", "miraj-night", "main-mumbai", "main-ratan", "janta-night"};
    static final String BALANCE = "{\"balance\":[{\"balance\":\"750\",\"winning\":\"20\"}]}";

    MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.prefs().edit().putString("sessionid", "s1").putString("userId", "9876543210").putString("main_balance", "500").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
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
        server.enqueue(new MockResponse().setBody(BALANCE));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(list).create();
        Activity activity = controller.get();
        TextView balance = activity.findViewById(R.id.txtMainBalance);
        assertEquals("500", balance.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBalance).getVisibility());
        controller.start().resume().visible();
        TestSupport.idleUntil(() -> balance.getText().toString().equals("750"));
        assertEquals("20", TestSupport.prefs().getString("winning_balance", ""));
        RecordedRequest request = server.takeRequest();
        assertEquals("/public/api/v1/players/balance", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"name\":\"9876543210\""));
        for (int i = 0; i < ENTRIES.length; i++) {
            activity.findViewById(ENTRIES[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            ChartWebViewActivity page = Robolectric.buildActivity(ChartWebViewActivity.class, next).setup().get();
            assertEquals(server.url("/" + PAGES[i] + "-" + kind + "-chart.html").toString(), shadowOf(page.webView).getLastLoadedUrl());
        }
        activity.findViewById(R.id.llBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chartListsWarnOfflineAndWhenTheBalanceFails() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Activity panel = Robolectric.buildActivity(PanelChartListActivity.class).setup().get();
        TestSupport.idleUntil(() -> "HTTP 500 Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("500", ((TextView) panel.findViewById(R.id.txtMainBalance)).getText().toString());

        Context context = panel.getApplicationContext();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(JodiChartListActivity.class).setup();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void jodiChartShowsTheServersRows() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"daterange\":\"01/01/2024 to 07/01/2024\",\"mon\":\"12\",\"tue\":\"34\","
                + "\"wed\":\"56\",\"thu\":\"78\",\"fri\":\"90\",\"sat\":\"**\",\"sun\":\"21\"},{\"daterange\":\"08/01/2024 to 14/01/2024\","
                + "\"mon\":\"43\",\"tue\":\"**\",\"wed\":\"**\",\"thu\":\"**\",\"fri\":\"**\",\"sat\":\"**\",\"sun\":\"**\"}]"));
        JodiChartActivity activity = Robolectric.buildActivity(JodiChartActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvDayList);
        TestSupport.idleUntil(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("01/01/2024 to 07/01/2024", ((TextView) first.findViewById(R.id.txtDateRange)).getText().toString());
        assertEquals("12", ((TextView) first.findViewById(R.id.txtMon)).getText().toString());
        assertEquals("21", ((TextView) first.findViewById(R.id.txtSun)).getText().toString());
        assertEquals("43", ((TextView) list.getChildAt(1).findViewById(R.id.txtMon)).getText().toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("/public/api/v1/jodiChart", request.getPath());
        assertEquals("{\"sessionid\":\"s1\"}", request.getBody().readUtf8());
    }

    @Test
    public void jodiChartWarnsWhenTheRequestFails() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(JodiChartActivity.class).setup();
        TestSupport.idleUntil(() -> "HTTP 500 Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void panelChartBackFinishes() {
        PanelChartActivity activity = Robolectric.buildActivity(PanelChartActivity.class).setup().get();
        activity.findViewById(R.id.llBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
