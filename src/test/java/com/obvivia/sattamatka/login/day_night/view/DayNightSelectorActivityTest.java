package com.obvivia.sattamatka.login.day_night.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.home.HomeScreenActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DayNightSelectorActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void selectorRefreshesTheBalanceStoresTheModeAndLogsOut() throws Exception {
        TestSupport.prefs().edit().putString("userId", "ravi").commit();
        server.enqueue(HomeScreenActivityTest.balance("700", "30"));
        DayNightSelectorActivity selector = Robolectric.buildActivity(DayNightSelectorActivity.class).setup().get();
        TestSupport.idleUntil(() -> "700".equals(selector.mainBalanceText.getText().toString()));
        assertEquals("30", TestSupport.prefs().getString("winning_balance", null));
        assertEquals("/public/api/v1/players/balance", server.takeRequest().getPath());

        selector.dayGameButton.performClick();
        assertEquals("day", TestSupport.prefs().getString("game_mode", null));
        assertEquals(DayListingActivity.class.getName(), shadowOf(selector).getNextStartedActivity().getComponent().getClassName());
        selector.nightGameButton.performClick();
        assertEquals("night", TestSupport.prefs().getString("game_mode", null));
        assertEquals(NightListingActivity.class.getName(), shadowOf(selector).getNextStartedActivity().getComponent().getClassName());

        selector.logoutImage.performClick();
        assertTrue(TestSupport.prefs().getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(selector).getNextStartedActivity().getComponent().getClassName());
        assertTrue(selector.isFinishing());
    }

    @Test
    public void anEmptyBalanceListLeavesTheStoredBalanceShown() throws Exception {
        TestSupport.prefs().edit().putString("main_balance", "50").putString("winning_balance", "5").commit();
        server.enqueue(new MockResponse().setBody("{\"balance\":[]}"));
        DayNightSelectorActivity selector = Robolectric.buildActivity(DayNightSelectorActivity.class).setup().get();
        assertEquals("5", selector.winBalanceText.getText().toString());
        TestSupport.idleUntil(() -> server.getRequestCount() == 1 && AppUtils.progressDialog == null);
        assertEquals("50", selector.mainBalanceText.getText().toString());
        assertEquals("50", TestSupport.prefs().getString("main_balance", null));
        selector.backLayout.performClick();
        assertTrue(selector.isFinishing());
    }
}
