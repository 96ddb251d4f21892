/*
 * Shows the player's past results for one of two modes, "DAY" or "NIGHT", in a vertical list.
 * initViews builds the view model, wires the views and asks the view model to load history for the
 * current gameMode. The detailsLiveData observer then hands each "playerdetails" response to the
 * adapter. The two mode buttons switch gameMode, drop the view model's cached history, restyle
 * themselves and load again, so the list changes only when a new response reaches the observer.
 */
package com.obvivia.sattamatka.sm_features.history.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.util.AppUtils;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.SMPlayerHistoryDTO;

import app.base.BaseActivity;
import app.history.ui.HistoryAdapterAttacher;
import app.history.ui.details.PlayerHistoryAdapter;
import app.playerhistory.PlayerHistoryViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

public class HistoryScreenActivity extends BaseActivity implements View.OnClickListener {

    //UI members
    public LinearLayout backLayout;
    public TextView backText;
    public Button dayButton, nightButton;
    public RecyclerView historyList;
    public PlayerHistoryAdapter historyAdapter;

    //Members required for logic
    public Context context;
    /**
     * Starts as "DAY", so the first load and the adapter's first mode are the day history; onClick
     * changes it, and the observer copies it into the adapter on each response.
     */
    public String gameMode = "DAY";
    public PlayerHistoryViewModel viewModel;



    @Override
    public int getLayoutResId() {
        return R.layout.activity_history;
    }


    @Override
    public void initViews() {

        context = HistoryScreenActivity.this;
        // ViewModelProvider returns the same view model across configuration changes, so the next
        // two assignments overwrite the context and live data left there by an earlier instance of
        // this activity.
        viewModel = new ViewModelProvider(this).get(PlayerHistoryViewModel.class);
        viewModel.context = context;
        viewModel.detailsLiveData = new MutableLiveData<>();

        // Views are looked up and listeners set only when AppUtils.isAutoTimeZoneEnabled(context) returns true. Otherwise
        // the screen shows just the time zone toast and every view field stays null.
        if (AppUtils.isAutoTimeZoneEnabled(context)) {

            backLayout = findViewById(R.id.llBack);
            backLayout.setOnClickListener(this);

            backText = findViewById(R.id.txtBack);
            backText.setTypeface(boldTypeface);

            dayButton = findViewById(R.id.btnDay);
            dayButton.setTypeface(boldTypeface);
            dayButton.setOnClickListener(this);

            nightButton = findViewById(R.id.btnNight);
            nightButton.setTypeface(boldTypeface);
            nightButton.setOnClickListener(this);

            historyList = findViewById(R.id.rvHistory);

            // The adapter gets the reference held in viewModel.history at this moment; later
            // reassignments of that field, as in onClick, do not reach it, so new data only
            // arrives through playerHistory in the observer.
            historyAdapter = new PlayerHistoryAdapter(context, viewModel.history, viewModel, gameMode);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            historyList.setLayoutManager(layoutManager);
            historyList.setItemAnimator(new DefaultItemAnimator());
            // Queued with View.post, so the attacher runs later on the UI thread, after initViews
            // has returned.
            historyList.post(new HistoryAdapterAttacher(this));


            // Registering the observer after this call still works, because LiveData hands its
            // latest value to an observer that registers later.
            viewModel.loadHistory(gameMode);

            viewModel.detailsLiveData.observe(HistoryScreenActivity.this, new Observer<SMPlayerHistoryDTO>() {
                @Override
                public void onChanged(SMPlayerHistoryDTO smPlayerFromServerDTO) {

                    if(null != smPlayerFromServerDTO) {
                        // Only a status equal to "playerdetails", ignoring case, updates the list;
                        // any other status leaves what is shown.
                        if (smPlayerFromServerDTO.getStatus().equalsIgnoreCase("playerdetails")) {

                            historyAdapter.playerHistory = smPlayerFromServerDTO;
                            historyAdapter.gameMode = gameMode;
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });



        } else {

            Toast.makeText(context, "Time zone is not set to automatic in settings", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.llBack:

                finish();
                break;

            case R.id.btnDay:

                gameMode = "DAY";
                // Fresh empty lists and a null history drop the previous mode's cached rows before
                // the reload, and removeAllViews clears the rows on screen until the new response
                // arrives.
                viewModel.historyRows = new ArrayList<>();
                viewModel.historyItems = new ArrayList<>();
                viewModel.history = null;
                historyList.removeAllViews();
                // The selected mode button gets black text on the yellow drawable, the other white
                // text on the blue drawable.
                dayButton.setTextColor(getResources().getColor(R.color.col_txt_black));
                dayButton.setBackground(getResources().getDrawable(R.drawable.hs_yellow_btn_bg));
                nightButton.setTextColor(getResources().getColor(R.color.col_white));
                nightButton.setBackground(getResources().getDrawable(R.drawable.hs_blue_btn_bg));
                viewModel.loadHistory(gameMode);

                break;

            case R.id.btnNight:

                gameMode = "NIGHT";
                viewModel.historyRows = new ArrayList<>();
                viewModel.historyItems = new ArrayList<>();
                viewModel.history = null;
                historyList.removeAllViews();
                // Here the night button gets white text on a plain black background color rather
                // than a drawable.
                dayButton.setTextColor(getResources().getColor(R.color.col_white));
                dayButton.setBackground(getResources().getDrawable(R.drawable.hs_blue_btn_bg));
                nightButton.setTextColor(getResources().getColor(R.color.col_white));
                nightButton.setBackgroundColor(getResources().getColor(R.color.col_txt_black));
                viewModel.loadHistory(gameMode);

                break;
        }
    }
}
