package com.obvivia.sattamatka.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.login.SplashScreenActivity;
import com.obvivia.sattamatka.login.day_night.view.DayNightSelectorActivity;
import com.obvivia.sattamatka.sm_features.charts.view.JodiChartListActivity;
import com.obvivia.sattamatka.sm_features.charts.view.PanelChartListActivity;
import com.obvivia.sattamatka.sm_features.history.view.HistoryScreenActivity;
import com.obvivia.sattamatka.sm_features.payments.view.AddMoneyActivity;
import com.obvivia.sattamatka.sm_features.payments.view.WithdrawMoneyActivity;
import com.obvivia.sattamatka.sm_features.profile.view.UserProfileActivity;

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
public class HomeScreenActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A balance reply as players/balance gives it. */
    public static MockResponse balance(String main, String winning) {
        return new MockResponse().setBody("{\"balance\":[{\"balance\":\"" + main + "\",\"winning\":\"" + winning + "\"}]}");
    }

    @Test
    public void homeRefreshesBalancesOnEveryResumeNavigatesAndLogsOut() throws Exception {
        TestSupport.prefs().edit().putString("userId", "ravi").putString("sessionid", "S1").commit();
        server.enqueue(balance("700", "30"));
        ActivityController<HomeScreenActivity> controller = Robolectric.buildActivity(HomeScreenActivity.class).setup();
        HomeScreenActivity home = controller.get();
        TestSupport.idleUntil(() -> "700".equals(home.mainBalanceText.getText().toString()));
        assertEquals("30", home.winBalanceText.getText().toString());
        assertEquals("700", TestSupport.prefs().getString("main_balance", null));
        RecordedRequest request = server.takeRequest();
        assertEquals("/public/api/v1/players/balance", request.getPath());
        assertEquals("{\"sessionid\":\"S1\",\"name\":\"ravi\"}", request.getBody().readUtf8());

        // back on the screen: asked again, the new figures shown and stored
        server.enqueue(balance("650", "80"));
        controller.pause().resume();
        TestSupport.idleUntil(() -> "650".equals(home.mainBalanceText.getText().toString()));
        assertEquals("80", home.winBalanceText.getText().toString());
        assertEquals("80", TestSupport.prefs().getString("winning_balance", null));

        int[] entries = {R.id.imgPlay, R.id.imgProfile, R.id.imgHistory, R.id.imgAdd, R.id.imgWithdraw, R.id.imgJodiChart, R.id.imgPanelChart};
        Class<?>[] screens = {DayNightSelectorActivity.class, UserProfileActivity.class, HistoryScreenActivity.class, AddMoneyActivity.class,
                WithdrawMoneyActivity.class, JodiChartListActivity.class, PanelChartListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        home.findViewById(R.id.imgLogout).performClick();
        assertTrue(TestSupport.prefs().getAll().isEmpty());
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineHomeShowsTheStoredBalancesAndItsMessage() {
        TestSupport.prefs().edit().putString("main_balance", "120").commit();
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        assertEquals("120", home.mainBalanceText.getText().toString());
        assertEquals("0", home.winBalanceText.getText().toString());
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
