/*
 * Lists the same day and night markets as the jodi chart menu, reusing that menu's layout, but
 * each label opens the market's panel chart page in the web view screen. The balance row works the
 * same way: every onResume fetches the balance through BalanceDetailViewModel, a LiveData observer
 * stores the winning and main amounts in shared preferences, and the main balance label is
 * refreshed from them. Each click writes ChartWebViewActivity.url and then starts that activity,
 * which reads the field once.
 */
package com.obvivia.sattamatka.sm_features.charts.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.BalanceDTO;

import app.base.BaseActivity;
import app.jodi.viewmodel.BalanceDetailViewModel;
import app.jodi.viewmodel.BalanceObserver;
import app.network.ApiService;
import app.network.RetrofitClient;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PanelChartListActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout backLayout;
    public TextView backText;
    public LinearLayout balanceLayout;
    public Context context;
    public TextView jantaBazarDayText;
    public TextView jantaNightText;
    public TextView kalyanDayText;
    public TextView mainBalanceText;
    public TextView mainMumbaiNightText;
    public TextView mainRatanDayText;
    public TextView mainRatanNightText;
    public TextView milanDayText;
    public TextView milanNightText;
    public TextView mirajDayText;
    public TextView mirajNightText;
    public TextView rajdhaniDayText;
    public TextView saiBazarDayText;
    public TextView saiBazarNightText;
    public TextView timeBazarDayText;
    /**
     * Must have its context assigned before onResume, which passes it to RetrofitClient and to the
     * progress indicator.
     */
    public BalanceDetailViewModel viewModel;

    @Override
    public int getLayoutResId() {
        // Shares the jodi list's layout, so both screens rely on the same view ids below.
        return R.layout.activity_jodichart_list;
    }

    @Override
    public void initViews() {
        this.context = this;
        // Scoped to this activity through ViewModelProvider; context is set right after because
        // onResume builds the API service from it.
        this.viewModel = new ViewModelProvider(this).get(BalanceDetailViewModel.class);
        this.viewModel.context = this.context;
        this.balanceLayout = findViewById(R.id.llBalance);
        // Shown explicitly so the balance row appears on this screen.
        this.balanceLayout.setVisibility(View.VISIBLE);
        this.mainBalanceText = findViewById(R.id.txtMainBalance);
        this.mainBalanceText.setTypeface(this.boldTypeface);
        // Shows the last saved main balance, or "0" if none is stored, until the network result
        // replaces it.
        this.mainBalanceText.setText(BaseActivity.preferences.getString("main_balance", "0"));
        this.backText = findViewById(R.id.txtBack);
        this.backText.setTypeface(this.boldTypeface);
        this.backLayout = findViewById(R.id.llBack);
        // This activity is the single click listener for the back row and all fourteen market
        // labels.
        this.backLayout.setOnClickListener(this);
        this.saiBazarDayText = findViewById(R.id.txtSaiBazarDay);
        this.saiBazarDayText.setTypeface(this.boldTypeface);
        this.saiBazarDayText.setOnClickListener(this);
        this.timeBazarDayText = findViewById(R.id.txtTimeBazarDay);
        this.timeBazarDayText.setTypeface(this.boldTypeface);
        this.timeBazarDayText.setOnClickListener(this);
        this.jantaBazarDayText = findViewById(R.id.txtJantaBazarDay);
        this.jantaBazarDayText.setTypeface(this.boldTypeface);
        this.jantaBazarDayText.setOnClickListener(this);
        this.milanDayText = findViewById(R.id.txtMilanDay);
        this.milanDayText.setTypeface(this.boldTypeface);
        this.milanDayText.setOnClickListener(this);
        this.mirajDayText = findViewById(R.id.txtMirajDay);
        this.mirajDayText.setTypeface(this.boldTypeface);
        this.mirajDayText.setOnClickListener(this);
        this.rajdhaniDayText = findViewById(R.id.txtRajdhaniDay);
        this.rajdhaniDayText.setTypeface(this.boldTypeface);
        this.rajdhaniDayText.setOnClickListener(this);
        this.mainRatanDayText = findViewById(R.id.txtMainRatanDay);
        this.mainRatanDayText.setTypeface(this.boldTypeface);
        this.mainRatanDayText.setOnClickListener(this);
        this.kalyanDayText = findViewById(R.id.txtKalyanDay);
        this.kalyanDayText.setTypeface(this.boldTypeface);
        this.kalyanDayText.setOnClickListener(this);
        this.saiBazarNightText = findViewById(R.id.txtSaiBazarNight);
        this.saiBazarNightText.setTypeface(this.boldTypeface);
        this.saiBazarNightText.setOnClickListener(this);
        this.milanNightText = findViewById(R.id.txtMilanNight);
        this.milanNightText.setTypeface(this.boldTypeface);
        this.milanNightText.setOnClickListener(this);
        this.mirajNightText = findViewById(R.id.txtMirajNight);
        this.mirajNightText.setTypeface(this.boldTypeface);
        this.mirajNightText.setOnClickListener(this);
        this.mainMumbaiNightText = findViewById(R.id.txtMainMumbaiNight);
        this.mainMumbaiNightText.setTypeface(this.boldTypeface);
        this.mainMumbaiNightText.setOnClickListener(this);
        this.mainRatanNightText = findViewById(R.id.txtMainRatanNight);
        this.mainRatanNightText.setTypeface(this.boldTypeface);
        this.mainRatanNightText.setOnClickListener(this);
        this.jantaNightText = findViewById(R.id.txtJantaNight);
        this.jantaNightText.setTypeface(this.boldTypeface);
        this.jantaNightText.setOnClickListener(this);
        // The callback runs for each new balance while the activity is at least started; both
        // amounts are persisted before the label changes.
        this.viewModel.balance.observe(this, new Observer<BalanceDTO>() {
            @Override
            public void onChanged(BalanceDTO balanceDTO) {
                // Null values are skipped and the label keeps its current text.
                if (balanceDTO != null) {
                    try {
                        // Reads index 0 of the balance data list; a null or empty list raises an
                        // exception that the empty catch absorbs, so nothing is saved or shown for
                        // that response.
                        BaseActivity.preferencesEditor.putString("winning_balance", balanceDTO.getBalanceDataDTO().get(0).getWinning());
                        BaseActivity.preferencesEditor.putString("main_balance", balanceDTO.getBalanceDataDTO().get(0).getBalance());
                        // The main balance is read back from preferences after commit rather than
                        // taken from the DTO, so the label shows exactly what was stored.
                        BaseActivity.preferencesEditor.commit();
                        PanelChartListActivity.this.mainBalanceText.setText(BaseActivity.preferences.getString("main_balance", "0"));
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after a chart page closes, so the balance
        // is refetched each time.
        if (AppUtils.isNetworkConnected(this.context)) {
            BalanceDetailViewModel balanceViewModel = this.viewModel;
            // The service is recreated from the Retrofit client for the stored context before each
            // request.
            balanceViewModel.apiService = RetrofitClient.getRetrofit(balanceViewModel.context).create(ApiService.class);
            AppUtils.showProgress(balanceViewModel.context);
            // The shared balance request body is sent; the io scheduler makes the call and the
            // main thread receives it through a BalanceObserver given this view model.
            balanceViewModel.apiService.getBalance(AppUtils.getBalanceRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BalanceObserver(balanceViewModel));
        } else {
            // Without a connection no request is made and only a toast is shown.
            Toast.makeText(this.context, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each market case assigns the static url and then starts the web view screen; the
        // assignment must come first because that screen reads the field in initViews.
        Intent intent;
        switch (v.getId()) {
            // The back row ends this activity and starts nothing.
            case R.id.llBack:
                finish();
                return;
            case R.id.txtJantaBazarDay:
                // Panel pages mirror the jodi ones with panel in place of jodi, keeping the host
                // prefix that the web view screen swaps for the current server address.
                ChartWebViewActivity.url = "http://203.0.113.10/janta-bazar-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtJantaNight:
                ChartWebViewActivity.url = "http://203.0.113.10/janta-night-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            // Kalyan, like the day labels of Sai Bazar, Time Bazar and Janta Bazar, opens a page
            // with no day suffix.
            case R.id.txtKalyanDay:
                ChartWebViewActivity.url = "http://203.0.113.10/kalyan-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtMainMumbaiNight:
                ChartWebViewActivity.url = "http://203.0.113.10/main-mumbai-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtMainRatanDay:
                ChartWebViewActivity.url = "http://203.0.113.10/main-ratan-day-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            // The night label of this market opens the page with no day or night suffix; its day
            // label uses the day-suffixed page.
            case R.id.txtMainRatanNight:
                ChartWebViewActivity.url = "http://203.0.113.10/main-ratan-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtMilanDay:
                ChartWebViewActivity.url = "http://203.0.113.10/milan-day-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtMilanNight:
                ChartWebViewActivity.url = "http://203.0.113.10/milan-night-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtMirajDay:
                ChartWebViewActivity.url = "http://203.0.113.10/miraj-day-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtMirajNight:
                ChartWebViewActivity.url = "http://203.0.113.10/miraj-night-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtRajdhaniDay:
                ChartWebViewActivity.url = "http://203.0.113.10/rajdhani-day-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtSaiBazarDay:
                ChartWebViewActivity.url = "http://203.0.113.10/sai-bazar-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtSaiBazarNight:
                ChartWebViewActivity.url = "http://203.0.113.10/sai-bazar-night-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            case R.id.txtTimeBazarDay:
                ChartWebViewActivity.url = "http://203.0.113.10/time-bazar-panel-chart.html";
                intent = new Intent(this, ChartWebViewActivity.class);
                startActivity(intent);
                return;
            // Any unregistered view id leaves the screen unchanged.
            default:
                return;
        }
    }
}
