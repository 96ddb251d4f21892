/*
 * The screen inflates the layout from getLayoutResId and fills every field once in initViews from
 * BaseActivity's preferences. A balance stored while this screen is open therefore shows only when
 * the screen is opened again.
 */
package com.obvivia.sattamatka.sm_features.profile.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivia.sattamatka.R;

import app.base.BaseActivity;

/**
 * Shows what the app keeps of the player: the user id, the player id and both balances.
 */
public class UserProfileActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout backLayout;
    public TextView userIdText;
    public TextView playerIdText;
    public TextView mainBalanceText;
    public TextView winBalanceText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void initViews() {
        backLayout = findViewById(R.id.llBack);
        backLayout.setOnClickListener(this);
        userIdText = findViewById(R.id.txtUserId);
        userIdText.setText(preferences.getString("userId", ""));
        playerIdText = findViewById(R.id.txtPlayerId);
        playerIdText.setText(preferences.getString("playerid", ""));
        mainBalanceText = findViewById(R.id.txtMainBalance);
        // Balances fall back to "0" when nothing is stored, while the two ids fall back to an
        // empty string.
        mainBalanceText.setText(preferences.getString("main_balance", "0"));
        winBalanceText = findViewById(R.id.txtWinBalance);
        winBalanceText.setText(preferences.getString("winning_balance", "0"));
    }

    @Override
    public void onClick(View view) {
        // The back row is the only view this class registers, so any click that reaches here
        // closes the screen.
        finish();
    }
}
