/*
 * Lists jodi chart rows in a vertical RecyclerView, fetched by one network request when the screen
 * initializes. The response goes from the RxJava observer into the view model's chartGames
 * LiveData, whose observer swaps the rows into the adapter and redraws. With no connection
 * reported, nothing is set up, so the list view and adapter stay unset.
 */
package com.obvivia.sattamatka.sm_features.charts.view;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.util.AppUtils;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.JodiChartGameDTO;

import app.base.BaseActivity;
import app.jodi.view.JodiChartSetAdapterTask;
import app.jodi.adapter.JodiChartAdapter;
import app.jodi.viewmodel.JodiChartViewModel;
import app.network.ApiService;
import app.network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.ViewModelProvider;

public class JodiChartActivity extends BaseActivity implements View.OnClickListener {
    public JodiChartAdapter adapter;
    public Context context;
    /**
     * Starts empty so the adapter gets a non-null list before the first response; each LiveData
     * update replaces it wholesale.
     */
    public List<JodiChartGameDTO> games = new ArrayList<>();
    public RecyclerView recyclerView;
    public JodiChartViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_jodichart;
    }

    @Override
    public void initViews() {
        this.context = this;
        this.viewModel = new ViewModelProvider(this).get(JodiChartViewModel.class);
        this.viewModel.context = this.context;
        if (AppUtils.isNetworkConnected(this.context)) {
            this.recyclerView = findViewById(R.id.rvDayList);
            // Registered before the request goes out so its value can reach the adapter; the
            // callback replaces the adapter's list reference instead of merging rows.
            this.viewModel.chartGames.observe(this, new Observer<List<JodiChartGameDTO>>() {
                @Override
                public void onChanged(List<JodiChartGameDTO> gameDTOS) {
                    JodiChartActivity.this.games = gameDTOS;
                    JodiChartActivity.this.adapter.games = JodiChartActivity.this.games;
                    JodiChartActivity.this.adapter.notifyDataSetChanged();
                }
            });
            AppUtils.showProgress(this.context);
            this.adapter = new JodiChartAdapter(this.context, this.games, this.viewModel);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Posted to the view's message queue, so the task runs on the main thread after
            // initViews returns and can use the adapter built above through the activity it is
            // handed.
            this.recyclerView.post(new JodiChartSetAdapterTask(this));
            this.viewModel.apiService = RetrofitClient.getRetrofit(this.viewModel.context).create(ApiService.class);
            AppUtils.showProgress(this.viewModel.context);
            JsonObject requestBody = new JsonObject();
            // Only the saved session id is sent; an empty string goes when none is stored.
            requestBody.addProperty("sessionid", BaseActivity.preferences.getString("sessionid", ""));
            // The call runs on the io scheduler and its callbacks return on the main thread, which
            // LiveData.setValue requires.
            this.viewModel.apiService.getJodiChart(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<List<JodiChartGameDTO>>() {
                        @Override
                        public void onNext(List<JodiChartGameDTO> rows) {
                            // Publishing through LiveData, not touching the adapter here, leaves
                            // the redraw to the observer above.
                            viewModel.chartGames.setValue(rows);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both the error and completion paths hide the spinner; onNext alone
                            // leaves it showing until one of them follows.
                            AppUtils.hideProgress();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            AppUtils.hideProgress();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
    }
}
