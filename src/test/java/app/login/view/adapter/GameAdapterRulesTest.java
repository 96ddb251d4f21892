package app.login.view.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The adapters' Open/Close rules, with a lead (closetime) of 20 minutes and game times set relative
 * to now. The local clock is set to a chosen time of day (through the default time zone), so that
 * "now + n minutes" stays on the same day.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAdapterRulesTest extends TestSupport {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** "HH:mm", minutes from now. */
    public static String at(int minutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        return String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    public static DayNightGameDTO game(String start, String end) {
        DayNightGameDTO game = new DayNightGameDTO();
        game.name = "KALYAN";
        game.gamecode = "KL";
        game.starttime = start;
        game.endtime = end;
        game.closetime = "20";
        return game;
    }

    /** Per row "O"/"-" for Open and "C"/"-" for Close, each lock icon checked against its button. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private String states(RecyclerView.Adapter adapter, boolean is24h, String sessionTime) {
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, is24h ? "24" : "12");
        prefs().edit().putString("sessiontime", sessionTime).commit();
        StringBuilder states = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, i);
            Button open = holder.itemView.findViewById(R.id.btnOpen);
            Button close = holder.itemView.findViewById(R.id.btnClose);
            assertEquals(open.isEnabled() ? View.INVISIBLE : View.VISIBLE, holder.itemView.findViewById(R.id.imgOpen).getVisibility());
            assertEquals(close.isEnabled() ? View.INVISIBLE : View.VISIBLE, holder.itemView.findViewById(R.id.imgClose).getVisibility());
            states.append(i == 0 ? "" : " ").append(open.isEnabled() ? "O" : "-").append(close.isEnabled() ? "C" : "-");
        }
        return states.toString();
    }

    private List<DayNightGameDTO> eitherSideOfTheLead() {
        return new ArrayList<>(Arrays.asList(game(at(25), at(85)), game(at(15), at(85)), game(at(-60), at(25)), game(at(-60), at(15))));
    }

    @Test
    public void dayGamesOpenAndCloseUpToTheLeadUnlessRestricted() {
        setLocalTime(14, 0);
        DayGameAdapter adapter = new DayGameAdapter(context, eitherSideOfTheLead(), null);
        for (boolean is24h : new boolean[]{false, true}) {
            assertEquals("OC -C -C --", states(adapter, is24h, ""));
            assertEquals("OC -C -C --", states(adapter, is24h, at(5)));
            assertEquals("-- -- -- --", states(adapter, is24h, at(-5)));
        }
        // a morning game (12-hour clock) opens from 8 o'clock only
        setLocalTime(7, 0);
        adapter.games = eitherSideOfTheLead();
        assertEquals("-- -- -- --", states(adapter, false, ""));
        setLocalTime(9, 0);
        adapter.games = eitherSideOfTheLead();
        assertEquals("OC -C -C --", states(adapter, false, ""));
    }

    @Test
    public void nightGamesOpenAndCloseUpToTheLeadUnlessRestricted() {
        setLocalTime(21, 0);
        List<DayNightGameDTO> games = eitherSideOfTheLead();
        NightGameAdapter adapter = new NightGameAdapter(context, games, null);
        for (boolean is24h : new boolean[]{false, true}) {
            assertEquals("OC -C -C --", states(adapter, is24h, at(5)));
            assertEquals("-- -- -- --", states(adapter, is24h, at(-5)));
        }
        // ending after midnight (either clock): Close stays open through the evening up to an end of 00:30
        games.add(game(at(25), "00:20"));
        games.add(game(at(25), "00:45"));
        for (boolean is24h : new boolean[]{false, true}) {
            assertEquals("OC -C -C -- OC O-", states(adapter, is24h, ""));
            assertEquals("-- -- -- -- -- --", states(adapter, is24h, at(-5)));
        }
        // at noon the after-midnight window does not apply
        setLocalTime(12, 10);
        adapter.games = new ArrayList<>(Arrays.asList(game(at(25), "00:20")));
        for (boolean is24h : new boolean[]{false, true}) {
            assertEquals("OC", states(adapter, is24h, ""));
        }
    }
}
