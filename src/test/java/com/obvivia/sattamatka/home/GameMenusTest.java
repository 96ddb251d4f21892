/*
 * Checks the two game menus, the open and close feature screens. Tapping each entry must store its
 * game type in the shared preferences and start that game's screen, and the back entry must finish
 * the menu. ENTRIES, TYPES and SCREENS are read together by index, so entry i, type i and screen i
 * must stay aligned. The close menu has no DorviLio entry, and checkMenu allows a missing entry
 * only at the JODI position.
 */
package com.obvivia.sattamatka.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.sm_features.daltatec.view.DaltatecScreenActivity;
import com.obvivia.sattamatka.sm_features.group_patti.view.LanteTorScreenActivity;
import com.obvivia.sattamatka.sm_features.open_to_jodi.view.DorviLioScreenActivity;
import com.obvivia.sattamatka.sm_features.patti.view.PattiScreenActivity;
import com.obvivia.sattamatka.sm_features.zalrorio_bhikre.view.ZalrorioBhikreScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameMenusTest extends TestSupport {

    /**
     * Parallel to TYPES and SCREENS: inserting or reordering one array without the other two makes
     * every later index check the wrong game.
     */
    private static final int[] ENTRIES = {R.id.llDaltatec, R.id.llDorviLio, R.id.llPatti, R.id.llLanteTor, R.id.llZalrorioBikhre};
    private static final String[] TYPES = {"DALTATEC", "JODI", "PATTI", "GP", "CB"};
    private static final Class<?>[] SCREENS = {DaltatecScreenActivity.class, DorviLioScreenActivity.class, PattiScreenActivity.class,
            LanteTorScreenActivity.class, ZalrorioBhikreScreenActivity.class};

    /** Each entry stores game_type and opens its game; back closes the menu. */
    private void checkMenu(Activity menu) throws Exception {
        for (int i = 0; i < ENTRIES.length; i++) {
            // A missing view passes only if its type is JODI, so a game dropped from a menu by
            // mistake still fails. For example, on the close menu index 1 finds no llDorviLio,
            // TYPES[1] is "JODI", and the loop goes on to index 2.
            if (menu.findViewById(ENTRIES[i]) == null) {
                assertEquals("JODI", TYPES[i]);
                continue;
            }
            tap(menu, ENTRIES[i]);
            assertEquals(TYPES[i], prefs().getString("game_type", null));
            // next idles until the tap has started a screen and then takes that intent, so the
            // next entry sees only its own.
            assertEquals(SCREENS[i].getName(), next(menu));
        }
        tap(menu, R.id.llBack);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void openAndCloseMenusStoreTheGameType() throws Exception {
        OpenFeaturesActivity open = start(OpenFeaturesActivity.class);
        checkMenu(open);
        CloseFeaturesActivity close = start(CloseFeaturesActivity.class);
        // This is what makes the close menu take checkMenu's null branch.
        assertNull(close.findViewById(R.id.llDorviLio));
        checkMenu(close);
    }
}
