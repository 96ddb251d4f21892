/*
 * Checks the day and night game listings. Each test pins the local time and serves two games built
 * by the adapter rules helper. It waits for the list and gives it a layout pass so the first row
 * exists. It then checks the requested shift, the row's name, code and 12-hour times, and the
 * preferences that Open and Close store before opening their menus. History and back are checked
 * last.
 */
package com.obvivia.sattamatka.login.day_night.view;

import static app.login.view.adapter.GameAdapterRulesTest.game;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.home.CloseFeaturesActivity;
import com.obvivia.sattamatka.home.OpenFeaturesActivity;
import com.obvivia.sattamatka.sm_features.history.view.HistoryScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameListingActivityTest extends TestSupport {

    @Before
    public void setUp() {
        // Both listings show this stored balance in their header.
        store("main_balance", "700");
    }

    /** The list's first row once the reply is shown; checks the request and the row's name, code and times. */
    private View firstRow(RecyclerView list, String shift, String times) throws Exception {
        // The adapter is set once the reply is handled off the main thread; two items mean both
        // served games arrived.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass the list has no child views, so getChildAt(0) below
        // would be null. The width is fixed at 480 and the height is left unbounded so both rows
        // can be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // The request is read only after the rows exist; its path must carry the listing's shift
        // as a query.
        body("getDaynight?shift=" + shift);
        View row = list.getChildAt(0);
        assertEquals("KALYAN", text(row, R.id.txtGameName));
        assertEquals("KL", text(row, R.id.txtGameCode));
        // Times come back in 12-hour form: "14:30" and "15:30" show as "2:30 PM - 3:30 PM".
        assertEquals(times, text(row, R.id.txtGameTime));
        return row;
    }

    /** Open and Close store the game and open their menu. */
    private void openAndClose(Activity screen, View row, String start) throws Exception {
        // Enabled at the local time each test pins, half an hour before the first game starts.
        assertTrue(row.findViewById(R.id.btnOpen).isEnabled());
        row.findViewById(R.id.btnOpen).performClick();
        assertEquals("open", prefs().getString("game_state", null));
        assertEquals("KALYAN", prefs().getString("game_name", null));
        assertEquals(start, prefs().getString("game_open_time", null));
        assertEquals(OpenFeaturesActivity.class.getName(), next(screen));
        assertTrue(row.findViewById(R.id.btnClose).isEnabled());
        row.findViewById(R.id.btnClose).performClick();
        assertEquals("close", prefs().getString("game_state", null));
        assertEquals(start, prefs().getString("game_close_time", null));
        assertEquals(CloseFeaturesActivity.class.getName(), next(screen));

        tap(screen, R.id.txtHistory);
        assertEquals(HistoryScreenActivity.class.getName(), next(screen));
        tap(screen, R.id.llBack);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dayListShowsTheGamesAndOpenCloseStoreTheGame() throws Exception {
        // 14:00 is before the first game's 14:30 start, the time at which the Open and Close
        // buttons are checked as enabled.
        setLocalTime(14, 0);
        // Serialised to a JSON array, which is the listing reply the screen requests.
        reply(new Gson().toJson(Arrays.asList(game("14:30", "15:30"), game("15:00", "16:00"))));
        DayListingActivity screen = start(DayListingActivity.class);
        assertEquals("DAY GAME", screen.txtGameMode.getText().toString());
        assertEquals("700", screen.txtBalance.getText().toString());
        openAndClose(screen, firstRow(screen.dayList, "day", "2:30 PM - 3:30 PM"), "14:30");
    }

    @Test
    public void nightListShowsTheGamesAndOpenCloseStoreTheGame() throws Exception {
        setLocalTime(21, 0);
        // The end time past midnight checks the wrap in display: "00:20" becomes "12:20 AM".
        reply(new Gson().toJson(Arrays.asList(game("21:30", "00:20"), game("22:00", "00:30"))));
        NightListingActivity screen = start(NightListingActivity.class);
        assertEquals("NIGHT GAME", screen.gameModeText.getText().toString());
        assertEquals("700", screen.balanceText.getText().toString());
        openAndClose(screen, firstRow(screen.nightList, "night", "9:30 PM - 12:20 AM"), "21:30");
    }
}
