/*
 * Lists the day games. Each resume replaces the view model's result LiveData and list, sends a
 * "day" request whose DayListObserver feeds the view model, and observes the new LiveData to push
 * received games into the adapter. The header, balance and back/history controls are bound in the
 * same pass. Network, automatic date-time and automatic time zone are checked in that order, and a
 * failing check shows a toast. viewModel comes from initViews, which must run before onResume.
 */
package com.obvivia.sattamatka.login.day_night.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import app.base.BaseActivity;
import app.login.view.DayListingAdapterSetter;
import app.login.view.adapter.DayGameAdapter;
import app.viewmodel.DayListObserver;
import app.viewmodel.DayListViewModel;
import app.network.ApiService;
import app.network.RetrofitClient;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.DayNightGameDTO;
import com.obvivia.sattamatka.sm_features.history.view.HistoryScreenActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModelProvider;

public class DayListingActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public DayListViewModel viewModel;
    public RecyclerView dayList;
    public DayGameAdapter adapter;
    public List<DayNightGameDTO> games;
    public TextView txtBack, txtGameTitle, txtBalance, txtHistory, txtGameMode;
    public LinearLayout llBack;
    public ImageView imgGameMode;
    public LinearLayout llBoxHeader;

    @Override
    public void initViews() {

        context = this;

        viewModel = new ViewModelProvider(this).get(DayListViewModel.class);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Replacing the LiveData leaves observers registered on earlier resumes attached to the
        // old object, so only the observer added below receives this request's results.
        viewModel.dayListResult = new MutableLiveData<>();

        // The view model's list and the local games list both start empty on every resume.
        viewModel.dayList = new ArrayList<DayNightGameDTO>();

        games = new ArrayList<>();

        if (AppUtils.isNetworkConnected(context)) {
            viewModel.context = context;
            if (AppUtils.isAutoDateTimeEnabled(context)) {
                if (AppUtils.isAutoTimeZoneEnabled(context)) {
                    viewModel.apiService = RetrofitClient.getRetrofit(viewModel.context).create(ApiService.class);
                    AppUtils.showProgress(viewModel.context);
                    viewModel.apiService.getDayNight("day").subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new DayListObserver(viewModel));
                } else {
                    Toast.makeText(context, "Time zone is not set to automatic in settings", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Date Time is not set to automatic in settings", Toast.LENGTH_SHORT).show();
            }

            // Time zone is checked again on its own. When date-time is not automatic but time zone
            // is, the views and an empty adapter are still set up even though no request was sent.
            if (AppUtils.isAutoTimeZoneEnabled(context)) {
            llBoxHeader = findViewById(R.id.llBoxHeader);
            txtHistory = findViewById(R.id.txtHistory);
            txtHistory.setOnClickListener(this);
            llBoxHeader.setBackground(getResources().getDrawable(R.drawable.box_head_black));
            txtHistory.setBackground(getResources().getDrawable(R.drawable.box_footer_black));
            dayList = findViewById(R.id.rvDayList);
            llBack = findViewById(R.id.llBack);
            llBack.setOnClickListener(this);
            txtBack = findViewById(R.id.txtBack);
            txtBack.setTypeface(boldTypeface);
            txtGameTitle = findViewById(R.id.txtGameTitle);
            txtGameTitle.setVisibility(View.GONE);
            txtBalance = findViewById(R.id.txtBalance);
            // Shows the cached main balance; with no stored value the text is set to null and
            // appears empty.
            txtBalance.setText(preferences.getString("main_balance", null));
            txtGameMode = findViewById(R.id.txtGameMode);
            txtGameMode.setText("DAY GAME");
            imgGameMode = findViewById(R.id.imgGameMode);
            imgGameMode.setImageResource(R.drawable.sun_icon);
            // A new MutableLiveData holds no value, so this callback fires only when a result is
            // posted. That result arrives through the main-thread scheduler after onResume
            // returns, and by then the adapter created below exists.
            viewModel.dayListResult.observe(this, new Observer<List<DayNightGameDTO>>() {
                @Override
                public void onChanged(List<DayNightGameDTO> dayGames) {

                    games = dayGames;
                    // The adapter's list reference is swapped rather than copied into, and the
                    // whole list is then refreshed.
                    adapter.games = games;
                    adapter.notifyDataSetChanged();

                }
            });

            AppUtils.showProgress(context);
            adapter = new DayGameAdapter(context, games, viewModel);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            dayList.setLayoutManager(mLayoutManager);
            dayList.setItemAnimator(new DefaultItemAnimator());
            // Posting defers DayListingAdapterSetter until the list view's queued main-thread work
            // runs, after this method has finished.
            dayList.post(new DayListingAdapterSetter(DayListingActivity.this));
            }
            else
            {
                Toast.makeText(context, "Time zone is not set to automatic in settings", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View view) {

        // Clicks on any other view are ignored.
        switch (view.getId()) {

            case R.id.llBack:

                finish();

                break;

            case R.id.txtHistory:
                Intent historyIntent = new Intent(this, HistoryScreenActivity.class);
                startActivity(historyIntent);

                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_day_listing;
    }
}
