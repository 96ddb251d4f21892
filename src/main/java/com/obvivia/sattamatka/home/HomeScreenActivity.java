/*
 * Shows the main and winning balances and opens the other feature screens or logs out. Balances
 * are first drawn from values cached in preferences. onResume then asks BalanceViewModel to load
 * fresh figures when a connection is up. The LiveData observer set up in initViews writes those
 * figures back to preferences and redraws both texts from there, so preferences stay the single
 * source for what is shown. Logout clears every stored preference and goes to the splash screen.
 */
package com.obvivia.sattamatka.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import app.base.BaseActivity;
import app.balance.BalanceViewModel;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.login.SplashScreenActivity;
import com.obvivia.sattamatka.login.day_night.view.DayNightSelectorActivity;
import com.obvivia.sattamatka.retro_model.BalanceDTO;
import com.obvivia.sattamatka.sm_features.charts.view.JodiChartListActivity;
import com.obvivia.sattamatka.sm_features.charts.view.PanelChartListActivity;
import com.obvivia.sattamatka.sm_features.history.view.HistoryScreenActivity;
import com.obvivia.sattamatka.sm_features.payments.view.AddMoneyActivity;
import com.obvivia.sattamatka.sm_features.payments.view.WithdrawMoneyActivity;
import com.obvivia.sattamatka.sm_features.profile.view.UserProfileActivity;
import androidx.lifecycle.ViewModelProvider;

public class HomeScreenActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout balanceLayout;
    public TextView mainBalanceText;
    public TextView winBalanceText;
    public Context context;
    public ImageView logoutImage;
    public TextView playText;
    public TextView profileText;
    public TextView historyText;
    public TextView addText;
    public TextView withdrawText;
    public TextView jodiChartText;
    public TextView panelChartText;


    public BalanceViewModel balanceViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_homescreen;
    }

    @Override
    public void initViews() {
        // Kept in a field because onResume uses it for the network check and the toast, so
        // initViews must set it before onResume reads it.
        context = HomeScreenActivity.this;
        // obtain the balance view model scoped to this activity
        balanceViewModel = new ViewModelProvider(this).get(BalanceViewModel.class);
        balanceViewModel.context = context;

        //* * * * * Balance Conatiner
        balanceLayout = findViewById(R.id.llBalance);
        balanceLayout.setVisibility(View.VISIBLE);

        //Main Balance
        mainBalanceText = findViewById(R.id.txtMainBalance);
        mainBalanceText.setTypeface(boldTypeface);
        // Shows the last stored figure at once, or "0" when nothing is stored yet, until a fresh
        // load reaches the observer below.
        mainBalanceText.setText(preferences.getString("main_balance", "0"));

        LinearLayout winningLayout = findViewById(R.id.llWinAmount);

        //Win Amount
        winBalanceText = findViewById(R.id.txtWinBalance);
        winBalanceText.setTypeface(boldTypeface);
        winBalanceText.setText(preferences.getString("winning_balance", "0"));
        //* * * * * Balance Conatiner

        //Logout
        logoutImage = findViewById(R.id.imgLogout);
        logoutImage.setOnClickListener(this);

        //Profile Text
        profileText = findViewById(R.id.imgProfile);
        profileText.setTypeface(boldTypeface);
        //History Text
        historyText = findViewById(R.id.imgHistory);
        historyText.setTypeface(boldTypeface);
        //Add Text
        addText = findViewById(R.id.imgAdd);
        addText.setTypeface(boldTypeface);
        //Play Text
        playText = findViewById(R.id.imgPlay);
        playText.setTypeface(boldTypeface);
        //Withdraw Text
        withdrawText = findViewById(R.id.imgWithdraw);
        withdrawText.setTypeface(boldTypeface);
        //Jodi Text
        jodiChartText = findViewById(R.id.imgJodiChart);
        jodiChartText.setTypeface(boldTypeface);
        //Panel Text
        panelChartText = findViewById(R.id.imgPanelChart);
        panelChartText.setTypeface(boldTypeface);

        profileText.setOnClickListener(this);
        historyText.setOnClickListener(this);
        addText.setOnClickListener(this);
        playText.setOnClickListener(this);
        withdrawText.setOnClickListener(this);
        jodiChartText.setOnClickListener(this);
        panelChartText.setOnClickListener(this);


        // With this activity as lifecycle owner, LiveData delivers updates only while it is
        // started or resumed and removes the observer when it is destroyed.
        balanceViewModel.balanceLiveData.observe(this, new Observer<BalanceDTO>() {
            @Override
            public void onChanged(BalanceDTO balanceDTO) {
                // A null result leaves both stored values and texts unchanged; otherwise only the
                // first entry of the balance list is read.
                if (balanceDTO != null) {
                    // A null field is stored as "0". For example, a null winning and a balance of
                    // "150" store "0" and "150", and the texts then show those.
                    if (balanceDTO.getBalanceDataDTO().get(0).getWinning() != null) {
                        preferencesEditor.putString("winning_balance", balanceDTO.getBalanceDataDTO().get(0).getWinning());
                    } else {
                        preferencesEditor.putString("winning_balance", "0");
                    }

                    if (balanceDTO.getBalanceDataDTO().get(0).getBalance() != null) {
                        preferencesEditor.putString("main_balance", balanceDTO.getBalanceDataDTO().get(0).getBalance());
                    } else {
                        preferencesEditor.putString("main_balance", "0");
                    }
                    preferencesEditor.commit();


                    // Texts are read back from preferences rather than set from the DTO, so the
                    // screen always matches what was stored, "0" fallbacks included.
                    mainBalanceText.setText(preferences.getString("main_balance", "0"));
                    winBalanceText.setText(preferences.getString("winning_balance", "0"));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Stays null only on paths that return before startActivity: logout and unknown ids.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.imgPlay:
                intent = new Intent(HomeScreenActivity.this, DayNightSelectorActivity.class);
                break;
            case R.id.imgProfile:
                intent = new Intent(HomeScreenActivity.this, UserProfileActivity.class);
                break;
            case R.id.imgHistory:
                intent = new Intent(HomeScreenActivity.this, HistoryScreenActivity.class);
                break;
            case R.id.imgAdd:
                intent = new Intent(HomeScreenActivity.this, AddMoneyActivity.class);
                break;
            case R.id.imgWithdraw:
                intent = new Intent(HomeScreenActivity.this, WithdrawMoneyActivity.class);
                break;
            case R.id.imgJodiChart:
                intent = new Intent(HomeScreenActivity.this, JodiChartListActivity.class);
                break;
            case R.id.imgPanelChart:
                intent = new Intent(HomeScreenActivity.this, PanelChartListActivity.class);
                break;
            case R.id.imgLogout:
                // clear() drops every key, balances and game_type included. After the commit, the
                // splash screen starts and finish() removes this screen, so back does not lead
                // here.
                preferencesEditor.clear();
                preferencesEditor.commit();
                Intent logoutIntent = new Intent(HomeScreenActivity.this, SplashScreenActivity.class);
                startActivity(logoutIntent);
                this.finish();
                return;
            default:
                // Ids with no screen return here, so startActivity is never handed a null intent.
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // refresh the balance only when a connection is available
        if (AppUtils.isNetworkConnected(context)) {
            // The result arrives through balanceLiveData, so the observer registered in initViews
            // updates preferences and texts.
            balanceViewModel.loadBalance();
        } else {
            // Offline, the cached preference values stay on screen.
            Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
