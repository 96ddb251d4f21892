/*
 * Lets the user request a withdrawal paid out by UPI or by bank transfer. paymentType starts as
 * "UPI", and the radio group reports changes to PaymentTypeListener. onClick checks the fields the
 * chosen type needs, packs the payout details into one message string and sends a withdraw request
 * on an IO thread. The reply is handed to WithdrawalCallback and observed through withdrawalData,
 * while onResume sends a getBalance request each time the screen comes back. initViews must run
 * first, since context and viewModel are set only there.
 */
package com.obvivia.sattamatka.sm_features.payments.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.payment.dialog.PaymentTypeListener;
import app.payment.dialog.WithdrawDismissListener;
import app.payment.viewmodel.WithdrawBalanceCallback;
import app.payment.viewmodel.WithdrawViewModel;
import app.payment.viewmodel.WithdrawalCallback;
import app.network.ApiService;
import app.network.RetrofitClient;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.util.AppUtils;
import com.google.gson.JsonObject;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.WithdrawalDTO;
import androidx.lifecycle.ViewModelProvider;
import app.util.ViewUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawMoneyActivity extends BaseActivity implements View.OnClickListener {
    public Button sendButton;
    public Context context;
    public TextView backTextView, mainBalanceView;
    public LinearLayout backLayout, balanceLayout;
    /**
     * Drives validation and the message format in onClick. "UPI" needs only the amount and the ID
     * field, "Bank" also needs account number and IFSC, and "n/a" blocks sending.
     */
    public String paymentType = "UPI";
    public WithdrawViewModel viewModel;
    public EditText amountInput, bankNameInput, accountNoInput, ifscInput;
    public RadioGroup paymentTypeGroup;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw_money;
    }

    @Override
    public void initViews() {
        this.context = this;
        this.viewModel = new ViewModelProvider(this).get(WithdrawViewModel.class);
        // The view model's context is what RetrofitClient and the progress indicator use in
        // onClick and onResume.
        this.viewModel.context = this.context;
        TextView titleTextView = findViewById(R.id.txtLabel);
        this.amountInput = findViewById(R.id.etAmt);
        this.bankNameInput = findViewById(R.id.etBankName);
        this.ifscInput = findViewById(R.id.etifsc);
        this.accountNoInput = findViewById(R.id.etAccountNo);
        this.sendButton = findViewById(R.id.btnSend);
        // The send button and the back row share this activity's onClick, which tells them apart
        // by view id.
        this.sendButton.setOnClickListener(this);
        this.backTextView = findViewById(R.id.txtBack);
        this.backTextView.setTypeface(boldTypeface);
        this.backLayout = findViewById(R.id.llBack);
        this.backLayout.setOnClickListener(this);
        this.balanceLayout = findViewById(R.id.llBalance);
        this.balanceLayout.setVisibility(View.VISIBLE);
        this.mainBalanceView = findViewById(R.id.txtMainBalance);
        this.mainBalanceView.setTypeface(boldTypeface);
        // Shows the balance last stored in preferences, or "0" if none is stored.
        this.mainBalanceView.setText(preferences.getString("main_balance", "0"));
        this.paymentTypeGroup = findViewById(R.id.rgPaymentType);
        RadioButton upiButton = findViewById(R.id.rbUPI);
        RadioButton bankButton = findViewById(R.id.rbBank);
        // Checked changes go to PaymentTypeListener, which receives this activity.
        this.paymentTypeGroup.setOnCheckedChangeListener(new PaymentTypeListener(this));
        // The withdrawal reply is observed through withdrawalData. A null reply gets
        // the server-error toast and code "200" gets the helpline dialog. Any other code shows the
        // status text.
        this.viewModel.withdrawalData.observe(this, new Observer<WithdrawalDTO>() {
            @Override
            public void onChanged(WithdrawalDTO response) {
                if (response != null) {
                    if (response.getCode().equalsIgnoreCase("200")) {
                        // Helpline dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawMoneyActivity.this.context);
                        builder.setTitle("Satta Matka");
                        builder.setMessage("Please contact helpline for Withdrawal SM Balance" + "\n\n" + "+910000000000");
                        builder.setPositiveButton("OK", new WithdrawDismissListener(WithdrawMoneyActivity.this));
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.show();
                        // Returning here keeps the status toast from also showing under the
                        // dialog.
                        return;
                    }
                    Toast.makeText(WithdrawMoneyActivity.this.context, response.getStatus().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(WithdrawMoneyActivity.this.context, "Server Error, please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // A paymentType of "n/a", in any case, skips every check and falls to the "Please
                // select Payment Type" toast below.
                if (!this.paymentType.equalsIgnoreCase("n/a")) {
                    // Fields are checked in order: amount, the ID or bank name field, then account
                    // number and IFSC, which only "Bank" requires. The first empty one gets a
                    // toast and focus, and the method returns without sending.
                    if (ViewUtils.isEmpty(this.amountInput)) {
                        Toast.makeText(this.context, "Please enter Amount for withdraw", Toast.LENGTH_SHORT).show();
                        this.amountInput.requestFocus();
                        return;
                    } else if (ViewUtils.isEmpty(this.bankNameInput)) {
                        // bankNameInput holds the UPI ID in UPI mode and the bank name otherwise,
                        // so only the prompt depends on the type.
                        if (this.paymentType.equalsIgnoreCase("UPI")) {
                            Toast.makeText(this.context, "Please enter ypur UPI ID", Toast.LENGTH_SHORT).show();
                            this.bankNameInput.requestFocus();
                            return;
                        }
                        Toast.makeText(this.context, "Please enter Bank Name", Toast.LENGTH_SHORT).show();
                        this.bankNameInput.requestFocus();
                        return;
                    } else if (this.paymentType.equalsIgnoreCase("Bank") && ViewUtils.isEmpty(this.accountNoInput)) {
                        Toast.makeText(this.context, "Please enter Bank Account Number", Toast.LENGTH_SHORT).show();
                        this.accountNoInput.requestFocus();
                        return;
                    } else if (this.paymentType.equalsIgnoreCase("Bank") && ViewUtils.isEmpty(this.ifscInput)) {
                        Toast.makeText(this.context, "Please enter IFSC Code", Toast.LENGTH_SHORT).show();
                        this.ifscInput.requestFocus();
                        return;
                    } else if (AppUtils.isNetworkConnected(this.context)) {
                        // Reached only after every field passes and the network is up.
                        WithdrawViewModel model = this.viewModel;
                        // The amount is trimmed and sent as a string, with no numeric check here.
                        String amount = ViewUtils.getTrimmedText(this.amountInput);
                        String type = this.paymentType;
                        String bankDetails = ViewUtils.getTrimmedText(this.bankNameInput);
                        // Account number and IFSC are read in either mode, but only the bank
                        // branch below puts them in the message.
                        String accountNo = ViewUtils.getTrimmedText(this.accountNoInput);
                        String ifsc = ViewUtils.getTrimmedText(this.ifscInput);
                        // Each request builds a new ApiService and stores it on the view model.
                        model.apiService = RetrofitClient.getRetrofit(model.context).create(ApiService.class);
                        AppUtils.showProgress(model.context);
                        ApiService service = model.apiService;
                        JsonObject request = new JsonObject();
                        // Session id and user id come from preferences, as empty strings if
                        // missing.
                        request.addProperty("sessionid", preferences.getString("sessionid", ""));
                        request.addProperty("name", preferences.getString("userId", ""));
                        request.addProperty("amount", amount);
                        StringBuilder builder;
                        // The message is a flat "key:value" string. For example, UPI with "a@b"
                        // gives "paymentType:UPI,upi_details:a@b". Bank gives
                        // "paymentType:Bank,bank_details:X,bankk_acc_no:123,ifsc:ABC".
                        if (type.equalsIgnoreCase("UPI")) {
                            builder = new StringBuilder();
                            builder.append("paymentType:");
                            builder.append(type);
                            builder.append(",upi_details:");
                            builder.append(bankDetails);
                        } else {
                            // Any type other than UPI, compared without case, gets the bank
                            // format.
                            builder = new StringBuilder();
                            builder.append("paymentType:");
                            builder.append(type);
                            builder.append(",bank_details:");
                            builder.append(bankDetails);
                            builder.append(",bankk_acc_no:");
                            builder.append(accountNo);
                            builder.append(",ifsc:");
                            builder.append(ifsc);
                        }
                        // The message carries all payout details, while the amount travels as its
                        // own property above.
                        request.addProperty("message", builder.toString());
                        // The reply goes to WithdrawalCallback, which holds the view model; the
                        // withdrawalData observer in initViews then shows the dialog or a toast.
                        service.withdraw(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawalCallback(model));
                        return;
                    } else {
                        Toast.makeText(this.context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached only when paymentType is "n/a".
                Toast.makeText(this.context, "Please select Payment Type", Toast.LENGTH_SHORT).show();
                return;
            case R.id.llBack:
                finish();
                return;
            // Clicks on any other view are ignored.
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends a fresh balance request. Offline, only the connection toast is shown.
        if (AppUtils.isNetworkConnected(this.context)) {
            WithdrawViewModel model = this.viewModel;
            model.apiService = RetrofitClient.getRetrofit(model.context).create(ApiService.class);
            AppUtils.showProgress(model.context);
            // The body comes from AppUtils.getBalanceRequest, and the reply goes to
            // WithdrawBalanceCallback with the view model.
            model.apiService.getBalance(AppUtils.getBalanceRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawBalanceCallback(model));
        } else {
            Toast.makeText(this.context, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
