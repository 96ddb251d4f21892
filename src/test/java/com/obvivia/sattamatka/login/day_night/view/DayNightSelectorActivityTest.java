/*
 * Exercises the day/night selector. On start it refreshes the balance from players/balance,
 * showing and storing the new figures. The day and night buttons store game_mode before opening
 * their listing, and logout clears all preferences and returns to login. With an empty balance
 * list the stored figures stay.
 */
package com.obvivia.sattamatka.login.day_night.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvivia.sattamatka.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class DayNightSelectorActivityTest extends TestSupport {

    @Test
    public void selectorRefreshesTheBalanceStoresTheModeAndLogsOut() throws Exception {
        store("userId", "ravi");
        reply(balance("700", "30"));
        DayNightSelectorActivity selector = start(DayNightSelectorActivity.class);
        // The reply is handled off the main thread, so the looper is idled until the new figure is
        // shown.
        idleUntil(() -> "700".equals(selector.mainBalanceText.getText().toString()));
        assertEquals("30", prefs().getString("winning_balance", null));
        body("players/balance");

        // The mode must be in the preferences by the time the listing opens, so it is checked
        // before next.
        selector.dayGameButton.performClick();
        assertEquals("day", prefs().getString("game_mode", null));
        assertEquals(DayListingActivity.class.getName(), next(selector));
        selector.nightGameButton.performClick();
        assertEquals("night", prefs().getString("game_mode", null));
        assertEquals(NightListingActivity.class.getName(), next(selector));

        selector.logoutImage.performClick();
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), next(selector));
        assertTrue(selector.isFinishing());
    }

    @Test
    public void anEmptyBalanceListLeavesTheStoredBalanceShown() throws Exception {
        store("main_balance", "50", "winning_balance", "5");
        reply("{\"balance\":[]}");
        DayNightSelectorActivity selector = start(DayNightSelectorActivity.class);
        // Checked before any idling: the stored winning figure is shown at once, not after the
        // reply.
        assertEquals("5", selector.winBalanceText.getText().toString());
        // An empty list changes no text, so the wait uses the request count and the closed loader.
        // Without it the assertions below could pass before the reply is handled.
        idleUntil(() -> server.getRequestCount() == 1 && AppUtils.progressDialog == null);
        assertEquals("50", selector.mainBalanceText.getText().toString());
        assertEquals("50", prefs().getString("main_balance", null));
        selector.backLayout.performClick();
        assertTrue(selector.isFinishing());
    }
}
