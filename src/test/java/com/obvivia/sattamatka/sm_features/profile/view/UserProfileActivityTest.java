/*
 * Checks that the profile screen shows the stored user id, player id and main balance, and shows 0
 * for the winning balance when none is stored. It also checks that tapping the back control
 * finishes the activity.
 */
package com.obvivia.sattamatka.sm_features.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest extends TestSupport {

    @Test
    public void profileShowsWhatTheAppKeepsOfThePlayerAndGoesBack() {
        store("userId", "ravi", "playerid", "SM1001", "main_balance", "700");
        UserProfileActivity profile = start(UserProfileActivity.class);
        assertEquals("ravi", profile.userIdText.getText().toString());
        assertEquals("SM1001", profile.playerIdText.getText().toString());
        assertEquals("700", profile.mainBalanceText.getText().toString());
        assertEquals("0", profile.winBalanceText.getText().toString());
        tap(profile, R.id.llBack);
        assertTrue(profile.isFinishing());
    }
}
