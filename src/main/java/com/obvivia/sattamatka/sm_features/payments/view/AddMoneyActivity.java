/*
 * Lets the user ask for money to be added to the main balance. initViews binds the views, shows
 * the balance cached in preferences and observes the view model's addMoneyData and balanceData.
 * onClick validates the amount and sends an addMoney request, and onResume sends a getBalance
 * request; both run on an IO thread and hand the reply to a callback that holds the view model.
 * initViews has to run before onResume and onClick, since both read context and viewModel, which
 * are set only there.
 */
package com.obvivia.sattamatka.sm_features.payments.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.payment.dialog.AddMoneyDismissListener;
import app.payment.viewmodel.AddMoneyBalanceCallback;
import app.payment.viewmodel.AddMoneyCallback;
import app.payment.viewmodel.AddMoneyViewModel;
import app.network.ApiService;
import app.network.RetrofitClient;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.util.AppUtils;
import com.google.gson.JsonObject;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.AddMoneyDTO;
import com.obvivia.sattamatka.retro_model.BalanceDTO;
import androidx.lifecycle.ViewModelProvider;
import app.util.ViewUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddMoneyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Same object as this activity, kept so the anonymous observers and callbacks can reach it as
     * a plain Context.
     */
    public Context context;
    public AddMoneyViewModel viewModel;
    public TextView backTextView, mainBalanceView;
    public LinearLayout backLayout, balanceLayout;
    public EditText amountInput;
    public Button addMoneyButton;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_money;
    }

    @Override
    public void initViews() {
        context = this;
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes. Its context is set right after because Retrofit and the progress indicator are
        // built from model.context.
        viewModel = new ViewModelProvider(this).get(AddMoneyViewModel.class);
        viewModel.context = context;

        backTextView = findViewById(R.id.txtBack);
        backTextView.setTypeface(boldTypeface);
        backLayout = findViewById(R.id.llBack);
        backLayout.setOnClickListener(this);

        balanceLayout = findViewById(R.id.llBalance);
        balanceLayout.setVisibility(View.VISIBLE);

        mainBalanceView = findViewById(R.id.txtMainBalance);
        mainBalanceView.setTypeface(boldTypeface);
        // Until the refresh from onResume arrives, the last stored balance is shown, or "0" if
        // none was ever stored.
        mainBalanceView.setText(preferences.getString("main_balance", "0"));

        amountInput = findViewById(R.id.etAmt);
        addMoneyButton = findViewById(R.id.btnAddMoney);
        addMoneyButton.setOnClickListener(this);

        // Bound to this activity's lifecycle, so replies are delivered only while it is started. A
        // null reply gets the server error toast, and code "200", compared without case, opens the
        // helpline dialog.
        viewModel.addMoneyData.observe(this, new Observer<AddMoneyDTO>() {
            @Override
            public void onChanged(AddMoneyDTO response) {
                if (response != null) {
                    if (response.getCode().equalsIgnoreCase("200")) {
                        // Helpline dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Satta Matka");
                        builder.setMessage("Please contact helpline for adding SM Balance" + "\n\n" + "+910000000000");
                        // OK is handled by AddMoneyDismissListener, which receives this activity.
                        builder.setPositiveButton("OK", new AddMoneyDismissListener(AddMoneyActivity.this));
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.show();

                    } else {
                        // Any other code shows the reply's status text as a toast.
                        Toast.makeText(context, response.getStatus().toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Server Error, please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Only the first entry of the balance list is read. Both balances are stored, then the
        // view is redrawn from preferences so screen and storage agree. Any exception, such as an
        // empty list, is caught and the old text stays.
        viewModel.balanceData.observe(this, new Observer<BalanceDTO>() {
            @Override
            public void onChanged(BalanceDTO data) {
                if (data != null) {
                    try {
                        preferencesEditor.putString("winning_balance", data.getBalanceDataDTO().get(0).getWinning());
                        preferencesEditor.putString("main_balance", data.getBalanceDataDTO().get(0).getBalance());
                        // commit writes synchronously before the value is read back on the next
                        // line.
                        preferencesEditor.commit();
                        mainBalanceView.setText(preferences.getString("main_balance", "0"));
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                this.finish();
                break;
            case R.id.btnAddMoney:
                String amount;
                // An empty amount stops here, before any network check or request.
                if (ViewUtils.isEmpty(amountInput)) {
                    Toast.makeText(this.context, "Please Enter Amount", Toast.LENGTH_SHORT).show();
                } else {
                    if (AppUtils.isNetworkConnected(context)) {
                        AddMoneyViewModel model = viewModel;
                        amount = ViewUtils.getTrimmedText(amountInput);
                        // A new ApiService is created for each request and stored on the view
                        // model.
                        model.apiService = RetrofitClient.getRetrofit(model.context).create(ApiService.class);
                        AppUtils.showProgress(model.context);
                        ApiService service = model.apiService;
                        JsonObject request = new JsonObject();
                        // A missing session id or user id is sent as an empty string.
                        request.addProperty("sessionid", preferences.getString("sessionid", ""));
                        request.addProperty("name", preferences.getString("userId", ""));
                        request.addProperty("amount", amount);
                        // For user "u1" and amount "500" the message is "request from u1 to add
                        // 500".
                        request.addProperty("message", "request from " + preferences.getString("userId", "") + " to add " + amount);
                        // The request is subscribed on Schedulers.io() and observed on
                        // the main thread. The reply reaches addMoneyData through
                        // AddMoneyCallback.
                        service.addMoney(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddMoneyCallback(model));

                    } else {
                        Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is fetched on every resume, so it refreshes after returning from other
        // screens. If there is no network, only the connection toast is shown.
        if (AppUtils.isNetworkConnected(context)) {
            AddMoneyViewModel model = viewModel;
            model.apiService = RetrofitClient.getRetrofit(model.context).create(ApiService.class);
            AppUtils.showProgress(model.context);
            // AppUtils.getBalanceRequest builds the body, and the reply goes to
            // AddMoneyBalanceCallback, which holds the view model.
            model.apiService.getBalance(AppUtils.getBalanceRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddMoneyBalanceCallback(model));
        } else {
            Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }


    }
}
