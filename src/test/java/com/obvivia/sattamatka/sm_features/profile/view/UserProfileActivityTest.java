package com.obvivia.sattamatka.sm_features.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @Test
    public void profileShowsWhatTheAppKeepsOfThePlayerAndGoesBack() {
        TestSupport.prefs().edit().putString("userId", "ravi").putString("playerid", "SM1001")
                .putString("main_balance", "700").commit();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        assertEquals("ravi", profile.userIdText.getText().toString());
        assertEquals("SM1001", profile.playerIdText.getText().toString());
        assertEquals("700", profile.mainBalanceText.getText().toString());
        assertEquals("0", profile.winBalanceText.getText().toString());
        profile.findViewById(R.id.llBack).performClick();
        assertTrue(profile.isFinishing());
    }
}
