/*
 * Lets a signed-in player pick day or night games, shows the main and winning balances, and logs
 * out. Balances are shown first from preferences and then refreshed: onResume calls loadBalance
 * when online, and the balanceLiveData observer registered in initViews writes the first balance
 * entry back to preferences and to both texts. The chosen mode is saved as "game_mode" before the
 * matching listing activity starts.
 */
package com.obvivia.sattamatka.login.day_night.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import app.balance.BalanceViewModel;
import app.base.BaseActivity;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.BalanceDTO;
import androidx.lifecycle.ViewModelProvider;

public class DayNightSelectorActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout backLayout;
    public Button dayGameButton, nightGameButton;
    public BalanceViewModel balanceViewModel;
    public TextView mainBalanceText, winBalanceText;
    public ImageView logoutImage;
    public Context context;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        mainBalanceText = findViewById(R.id.txtMainBalance);
        // Cached values, defaulting to "0", appear right away, so the text is not blank while the
        // refresh is pending or when offline.
        mainBalanceText.setText(preferences.getString("main_balance", "0"));

        winBalanceText = findViewById(R.id.txtWinningBalance);
        winBalanceText.setText(preferences.getString("winning_balance", "0"));

        // Uses context and balanceViewModel set in initViews, so initViews must have run before
        // the first resume.
        if (AppUtils.isNetworkConnected(context)) {
            balanceViewModel.loadBalance();
        } else {
            Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_daynightselection;
    }

    @Override
    public void initViews() {

        context = this;

        balanceViewModel = new ViewModelProvider(this).get(BalanceViewModel.class);

        // Set here because loadBalance is called only later, from onResume.
        balanceViewModel.context = context;

        backLayout = findViewById(R.id.llBack);
        backLayout.setOnClickListener(this);
        dayGameButton = findViewById(R.id.btnDayGame);
        dayGameButton.setOnClickListener(this);
        nightGameButton = findViewById(R.id.btnNightGame);
        nightGameButton.setOnClickListener(this);
        logoutImage = findViewById(R.id.imgLogout);
        logoutImage.setOnClickListener(this);

        balanceViewModel.balanceLiveData.observe(this, new Observer<BalanceDTO>() {
            @Override
            public void onChanged(BalanceDTO balanceDTO) {

                if (balanceDTO != null) {

                    try {
                        // Only the first entry of the balance list is read; an empty or null list
                        // throws and ends in the catch below before commit runs.
                        preferencesEditor.putString("winning_balance", balanceDTO.getBalanceDataDTO().get(0).getWinning());
                        preferencesEditor.putString("main_balance", balanceDTO.getBalanceDataDTO().get(0).getBalance());
                        preferencesEditor.commit();

                        // Both balance texts show the values just stored.
                        mainBalanceText.setText(preferences.getString("main_balance", "0"));
                        winBalanceText.setText(preferences.getString("winning_balance", "0"));

                    } catch (Exception e) {
                        // an incomplete balance response leaves the shown balance as it is
                    }

                }
            }
        });

    }

    @Override
    public void onClick(View view) {

        Intent gameIntent = null;

        switch (view.getId()) {

            case R.id.llBack:
                finish();
                break;
            case R.id.btnDayGame:
                // game_mode is committed synchronously before the listing starts, so the next
                // screen can read it at once.
                preferencesEditor.putString("game_mode", "day");
                preferencesEditor.commit();
                gameIntent = new Intent(this, DayListingActivity.class);
                startActivity(gameIntent);
                break;
            case R.id.btnNightGame:
                preferencesEditor.putString("game_mode", "night");
                preferencesEditor.commit();
                gameIntent = new Intent(this, NightListingActivity.class);
                startActivity(gameIntent);
                break;
            case R.id.imgLogout:
                // clear() removes every key in this activity's preferences on commit, not only the
                // session values, before returning to login.
                preferencesEditor.clear();
                preferencesEditor.commit();
                Intent logout = new Intent(this, LoginActivity.class);
                startActivity(logout);
                // Finishing here keeps back navigation from login from returning to this screen.
                finish();
                break;

        }
    }
}
