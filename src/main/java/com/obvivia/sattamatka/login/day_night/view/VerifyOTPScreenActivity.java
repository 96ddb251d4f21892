/*
 * Checks the OTP sent to the user, for both new registrations and logins, using state the calling
 * screen leaves in static fields. With reason "login" it asks the view model to send an SMS as
 * soon as the screen opens; the resend button does the same and changes reason to "resend". Verify
 * posts the OTP to verifyOtp, and RegisterResultObserver gets the reply through the view model. On
 * code "200" the registerResult observer saves playerid, userId and today's date to preferences
 * and opens the home screen. The smsResult observer only shows the status and moves focus to the
 * OTP field.
 */
package com.obvivia.sattamatka.login.day_night.view;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.util.ViewUtils;
import app.util.AppUtils;
import com.google.gson.JsonObject;
import app.viewmodel.AuthViewModel;
import app.viewmodel.RegisterResultObserver;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.base.BaseActivity;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.home.HomeScreenActivity;
import com.obvivia.sattamatka.retro_model.RegisterDTO;
import com.obvivia.sattamatka.retro_model.UserModelDTO;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerifyOTPScreenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by the previous screen before launch and shared across instances. reason must not be
     * null, because it is compared with equalsIgnoreCase here and in onKeyDown.
     */
    public static String username, reason, playerId, countryCode;
    public TextView mobileText, verifyButton, resendButton;
    public EditText otp;
    public AuthViewModel viewModel;
    public Context context;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_verify_otp;
    }

    @Override
    public void initViews() {
        context = this;
        viewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        viewModel.context = context;
        mobileText = findViewById(R.id.txtMobile);
        mobileText.setText(username);
        otp = findViewById(R.id.etOTP);
        verifyButton = findViewById(R.id.txtVerify);
        verifyButton.setOnClickListener(this);
        resendButton = findViewById(R.id.txtResend);
        resendButton.setOnClickListener(this);
        // Only the login path sends an SMS automatically. After registration the user waits for
        // the server's message or taps resend.
        if (reason.equalsIgnoreCase("login")) {
            if (AppUtils.isNetworkConnected(context)) {
                viewModel.sendSms(username, "resend");
            } else {
                Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
            }
        }
        // A non-"200" SMS reply is ignored without any message.
        viewModel.smsResult.observe(this, new Observer<UserModelDTO>() {
            @Override
            public void onChanged(UserModelDTO userModelDTO) {
                if (userModelDTO.getCode().equalsIgnoreCase("200")) {
                    Toast.makeText(VerifyOTPScreenActivity.this, userModelDTO.getStatus(), Toast.LENGTH_SHORT).show();
                    otp.requestFocus();
                }
            }
        });
        viewModel.registerResult.observe(this, new Observer<RegisterDTO>() {
            @Override
            public void onChanged(RegisterDTO registerDTO) {
                if (registerDTO.getCode().equalsIgnoreCase("200")) {
                    // The saved playerid is the static set by the caller, not a value from this
                    // reply. today_date comes from AppUtils for this context.
                    preferencesEditor.putString("playerid", playerId);
                    preferencesEditor.putString("userId", username);
                    preferencesEditor.putString("today_date", AppUtils.getTodayDate(VerifyOTPScreenActivity.this.context));
                    preferencesEditor.commit();
                    startActivity(new Intent(VerifyOTPScreenActivity.this, HomeScreenActivity.class));
                    finish();
                } else {
                    String error = registerDTO.getError().toString();
                    Toast.makeText(VerifyOTPScreenActivity.this.context, error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtVerify: {
                if (ViewUtils.isEmpty(otp)) {
                    Toast.makeText(context, "Please enter OTP", Toast.LENGTH_SHORT).show();
                } else {
                    if (AppUtils.isNetworkConnected(context)) {
                        String mobileNumber = username;
                        String otpText = ViewUtils.getTrimmedText(otp);
                        String currentReason = reason;
                        viewModel.apiService = RetrofitClient.getRetrofit(viewModel.context).create(ApiService.class);
                        AppUtils.showProgress(viewModel.context);
                        JsonObject request = new JsonObject();
                        request.addProperty("sessionid", preferences.getString("sessionid", ""));
                        request.addProperty("otp", otpText);
                        request.addProperty("mobile", mobileNumber);
                        // "register" (or any value other than login and resend) sends "register".
                        // "login" and "resend" both send "resend", so after a tap on resend even a
                        // registration is verified as "resend".
                        if (!currentReason.equalsIgnoreCase("login") && !currentReason.equalsIgnoreCase("resend")) {
                            request.addProperty("reason", "register");
                        } else {
                            request.addProperty("reason", "resend");
                        }
                        viewModel.apiService.verifyOtp(request)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RegisterResultObserver(viewModel));
                    } else {
                        Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case R.id.txtResend: {
                if (AppUtils.isNetworkConnected(context)) {
                    // This changes the shared reason, so later verifications send "resend". Back
                    // also starts LoginActivity now, even if the flow began with "login".
                    reason = "resend";
                    viewModel.sendSms(username, "resend");
                } else {
                    Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With reason "login" the screen just closes. With any other reason it starts
            // LoginActivity first, then closes.
            if (!reason.equalsIgnoreCase("login")) {
                startActivity(new Intent(VerifyOTPScreenActivity.this, LoginActivity.class));
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
