package com.obvivia.sattamatka.login.day_night.view;

import static app.login.view.adapter.GameAdapterRulesTest.game;
import static app.login.view.adapter.GameAdapterRulesTest.setLocalTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.home.CloseFeaturesActivity;
import com.obvivia.sattamatka.home.OpenFeaturesActivity;
import com.obvivia.sattamatka.sm_features.history.view.HistoryScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class GameListingActivityTest {

    private MockWebServer server;
    private TimeZone savedZone;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        savedZone = TimeZone.getDefault();
        TestSupport.prefs().edit().putString("main_balance", "700").commit();
    }

    @After
    public void tearDown() throws Exception {
        TimeZone.setDefault(savedZone);
        server.shutdown();
    }

    /** The list's first row once the reply is shown; checks the request and the row's name, code and times. */
    private View firstRow(RecyclerView list, String shift, String times) throws Exception {
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        assertEquals("/public/api/v1/getDaynight?shift=" + shift, server.takeRequest().getPath());
        View row = list.getChildAt(0);
        assertEquals("KALYAN", ((TextView) row.findViewById(R.id.txtGameName)).getText().toString());
        assertEquals("KL", ((TextView) row.findViewById(R.id.txtGameCode)).getText().toString());
        assertEquals(times, ((TextView) row.findViewById(R.id.txtGameTime)).getText().toString());
        return row;
    }

    /** Open and Close store the game and open their menu. */
    private void openAndClose(Activity screen, View row, String start) {
        assertTrue(row.findViewById(R.id.btnOpen).isEnabled());
        row.findViewById(R.id.btnOpen).performClick();
        assertEquals("open", TestSupport.prefs().getString("game_state", null));
        assertEquals("KALYAN", TestSupport.prefs().getString("game_name", null));
        assertEquals(start, TestSupport.prefs().getString("game_open_time", null));
        assertEquals(OpenFeaturesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(row.findViewById(R.id.btnClose).isEnabled());
        row.findViewById(R.id.btnClose).performClick();
        assertEquals("close", TestSupport.prefs().getString("game_state", null));
        assertEquals(start, TestSupport.prefs().getString("game_close_time", null));
        assertEquals(CloseFeaturesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.txtHistory).performClick();
        assertEquals(HistoryScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.llBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dayListShowsTheGamesAndOpenCloseStoreTheGame() throws Exception {
        setLocalTime(14, 0);
        server.enqueue(new MockResponse().setBody(new Gson().toJson(Arrays.asList(game("14:30", "15:30"), game("15:00", "16:00")))));
        DayListingActivity screen = Robolectric.buildActivity(DayListingActivity.class).setup().get();
        assertEquals("DAY GAME", screen.txtGameMode.getText().toString());
        assertEquals("700", screen.txtBalance.getText().toString());
        openAndClose(screen, firstRow(screen.dayList, "day", "2:30 PM - 3:30 PM"), "14:30");
    }

    @Test
    public void nightListShowsTheGamesAndOpenCloseStoreTheGame() throws Exception {
        setLocalTime(21, 0);
        server.enqueue(new MockResponse().setBody(new Gson().toJson(Arrays.asList(game("21:30", "00:20"), game("22:00", "00:30")))));
        NightListingActivity screen = Robolectric.buildActivity(NightListingActivity.class).setup().get();
        assertEquals("NIGHT GAME", screen.gameModeText.getText().toString());
        assertEquals("700", screen.balanceText.getText().toString());
        openAndClose(screen, firstRow(screen.nightList, "night", "9:30 PM - 00:20 AM"), "21:30");
    }
}
