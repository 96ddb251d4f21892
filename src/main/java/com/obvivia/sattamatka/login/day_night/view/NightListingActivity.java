/*
 * Shows the list of night games and reloads it from the server each time the screen resumes.
 * onResume resets the view model's list state, then asks the server for the "night" games only
 * when the network is up and the automatic time zone setting is on. The reply is handled by
 * NightListObserver on the main thread, and the activity watches the view model's nightListResult
 * to push each new list into the adapter. The activity writes the view model's context,
 * apiService, nightListResult and nightList fields directly, so the view model depends on onResume
 * having run.
 */
package com.obvivia.sattamatka.login.day_night.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.util.AppUtils;
import app.login.view.NightListingAdapterSetter;
import app.login.view.adapter.NightGameAdapter;
import app.viewmodel.NightListObserver;
import app.viewmodel.NightListViewModel;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.base.BaseActivity;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.DayNightGameDTO;
import com.obvivia.sattamatka.sm_features.history.view.HistoryScreenActivity;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NightListingActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout backLayout, typeLayout, headerBox;
    public RecyclerView nightList;
    public TextView backText, gameTitle, balanceText, balanceLabel, gameModeText, historyText;
    public List<DayNightGameDTO> games;
    /**
     * Created once in initViews; onResume swaps several of its public fields on every resume
     * instead of asking for a new view model.
     */
    public NightListViewModel viewModel;
    public Context context;
    public NightGameAdapter adapter;
    public ImageView gameModeIcon;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_night_listing;
    }

    @Override
    public void initViews() {
        context = this;
        // ViewModelProvider gives back the same instance across configuration changes for this
        // activity; onResume reads both fields set here, so initViews must run before it.
        viewModel = new ViewModelProvider(this).get(NightListViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh LiveData each resume means the observer added below is bound to this new
        // instance; observers added on earlier resumes stay attached to the replaced object.
        viewModel.nightListResult = new MutableLiveData<>();
        viewModel.nightList = new ArrayList<>();
        games = new ArrayList<>();
        if (AppUtils.isNetworkConnected(context)) {
            viewModel.context = context;
            if (AppUtils.isAutoTimeZoneEnabled(context)) {
                viewModel.apiService = RetrofitClient.getRetrofit(viewModel.context).create(ApiService.class);
                AppUtils.showProgress(viewModel.context);
                // The request runs on an IO thread, but its result is delivered to the main
                // thread. onResume itself runs on the main thread, so the result cannot arrive
                // until onResume returns, and by then the observer and adapter below already
                // exist.
                viewModel.apiService.getDayNight("night")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NightListObserver(viewModel));
            } else {
                Toast.makeText(context, "Time zone is not set to automatic in settings", Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isAutoTimeZoneEnabled(context)) {
                headerBox = findViewById(R.id.llBoxHeader);
                typeLayout = findViewById(R.id.llType);
                historyText = findViewById(R.id.txtHistory);
                historyText.setOnClickListener(this);
                typeLayout.setBackgroundColor(getResources().getColor(R.color.col_txt_black));
                headerBox.setBackground(getResources().getDrawable(R.drawable.box_head_yellow));
                historyText.setBackground(getResources().getDrawable(R.drawable.box_foot_yellow));
                nightList = findViewById(R.id.rvNightList);
                backLayout = findViewById(R.id.llBack);
                backLayout.setOnClickListener(this);
                backText = findViewById(R.id.txtBack);
                backText.setTypeface(boldTypeface);
                gameTitle = findViewById(R.id.txtGameTitle);
                gameTitle.setVisibility(View.GONE);
                balanceText = findViewById(R.id.txtBalance);
                // If "main_balance" was never stored, the TextView gets null and shows empty text.
                balanceText.setText(preferences.getString("main_balance", null));
                balanceLabel = findViewById(R.id.txtBalanceLabel);
                balanceText.setTextColor(getResources().getColor(R.color.col_txt_black));
                balanceLabel.setTextColor(getResources().getColor(R.color.col_txt_black));
                historyText.setTextColor(getResources().getColor(R.color.col_txt_black));
                gameModeText = findViewById(R.id.txtGameMode);
                gameModeText.setText("NIGHT GAME");
                gameModeText.setTextColor(getResources().getColor(R.color.col_white));
                gameModeIcon = findViewById(R.id.imgGameMode);
                gameModeIcon.setImageResource(R.drawable.moon_icon);
                viewModel.nightListResult.observe(this, new Observer<List<DayNightGameDTO>>() {
                    @Override
                    public void onChanged(List<DayNightGameDTO> dayNightGameDTOS) {
                        // The incoming list replaces both the activity's copy and the adapter's,
                        // so both point at the same list object.
                        games = dayNightGameDTOS;
                        adapter.games = dayNightGameDTOS;
                        // tell the adapter's observers that the data changed
                        adapter.notifyDataSetChanged();
                    }
                });
                AppUtils.showProgress(context);
                // The adapter starts with the empty list made at the top of onResume and shows
                // nothing until the observer swaps in the server's list.
                adapter = new NightGameAdapter(context, games, viewModel);
                LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                nightList.setLayoutManager(manager);
                nightList.setItemAnimator(new DefaultItemAnimator());
                // The posted NightListingAdapterSetter runs on the main thread after onResume
                // returns, once the layout manager and adapter set above are in place.
                nightList.post(new NightListingAdapterSetter(this));
                return;
            }
            // Reached only when the network is up but the automatic time zone setting is off.
            Toast.makeText(context, "Time zone is not set to automatic in settings", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBack: {
                finish();
                break;
            }
            case R.id.txtHistory: {
                // The history screen is started without finishing this one, so coming back runs
                // onResume again and reloads the list.
                startActivity(new Intent(NightListingActivity.this, HistoryScreenActivity.class));
                break;
            }
        }
    }
}
