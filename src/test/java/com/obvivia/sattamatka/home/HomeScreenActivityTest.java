/*
 * Drives the home screen against the per-test local server. It checks that balances are fetched on
 * creation and again on every resume, then shown and stored. It also checks that each icon opens
 * its screen and that logout wipes the preferences. The offline test shows the stored figures and
 * a message with no request at all.
 */
package com.obvivia.sattamatka.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest extends TestSupport {

    @Test
    public void homeRefreshesBalancesOnEveryResumeNavigatesAndLogsOut() throws Exception {
        store("userId", "ravi", "sessionid", "S1");
        reply(balance("700", "30"));
        // The controller is kept, instead of calling start, so the same instance can be paused and
        // resumed below.
        ActivityController<HomeScreenActivity> controller = Robolectric.buildActivity(HomeScreenActivity.class).setup();
        HomeScreenActivity home = controller.get();
        // The reply is handled off the main thread, so the test idles the looper until the figure
        // appears rather than asserting at once.
        idleUntil(() -> "700".equals(home.mainBalanceText.getText().toString()));
        assertEquals("30", home.winBalanceText.getText().toString());
        assertEquals("700", prefs().getString("main_balance", null));
        // The raw text is compared, so the key order and the stored session and user values must
        // match exactly.
        assertEquals("{\"sessionid\":\"S1\",\"name\":\"ravi\"}", body("players/balance"));

        // back on the screen: asked again, the new figures shown and stored
        reply(balance("650", "80"));
        // A pause and resume of the same instance must send a second players/balance request; it
        // takes the 650/80 reply queued above.
        controller.pause().resume();
        idleUntil(() -> "650".equals(home.mainBalanceText.getText().toString()));
        assertEquals("80", home.winBalanceText.getText().toString());
        assertEquals("80", prefs().getString("winning_balance", null));

        // entries[i] must open screens[i]; next consumes each started intent, so a tap that opens
        // nothing fails in idleUntil.
        int[] entries = {R.id.imgPlay, R.id.imgProfile, R.id.imgHistory, R.id.imgAdd, R.id.imgWithdraw, R.id.imgJodiChart, R.id.imgPanelChart};
        Class<?>[] screens = {DayNightSelectorActivity.class, UserProfileActivity.class, HistoryScreenActivity.class, AddMoneyActivity.class,
                WithdrawMoneyActivity.class, JodiChartListActivity.class, PanelChartListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(home, entries[i]);
            assertEquals(screens[i].getName(), next(home));
        }

        tap(home, R.id.imgLogout);
        // Logout empties all preferences, not just the user fields.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(SplashScreenActivity.class.getName(), next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineHomeShowsTheStoredBalancesAndItsMessage() {
        store("main_balance", "120");
        // With no active network the screen shows the stored main balance at once, toasts, and
        // sends nothing.
        setNetwork(null);
        HomeScreenActivity home = start(HomeScreenActivity.class);
        assertEquals("120", home.mainBalanceText.getText().toString());
        // winning_balance was never stored here, so "0" is what the screen shows in its absence.
        assertEquals("0", home.winBalanceText.getText().toString());
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
