/*
 * Sets a new password using an OTP for the mobile number that the caller put into the static
 * mobile field before starting this screen. The OTP, password and confirm fields are checked in
 * order. A valid form is posted as JSON to resetPassword, and UserModelObserver gets the reply
 * through the view model. The observer on userResult then decides whether to stay on this screen
 * or go to login. Both show/hide toggles and the back key work the same way as on the registration
 * screen.
 */
package com.obvivia.sattamatka.login.day_night.view;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.util.ViewUtils;
import app.util.AppUtils;
import com.google.gson.JsonObject;
import app.viewmodel.UserModelObserver;
import app.viewmodel.UserModelViewModel;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.base.BaseActivity;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.UserModelDTO;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the caller must assign it before launching. It is read here once for display and
     * again when the request is built.
     */
    public static String mobile;
    public TextView resetButton, mobileText;
    public EditText password, confirmPassword, otp;
    public ImageView showPassButton, showConfirmPassButton;
    public Context context;
    public UserModelViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initViews() {
        context = this;
        viewModel = new ViewModelProvider(this).get(UserModelViewModel.class);
        viewModel.context = context;
        resetButton = findViewById(R.id.txtReset);
        resetButton.setOnClickListener(this);
        resetButton.setTypeface(boldTypeface);
        mobileText = findViewById(R.id.txtMobile);
        // A null mobile shows as empty text.
        mobileText.setText(mobile);
        otp = findViewById(R.id.etOTP);
        password = findViewById(R.id.etPassword);
        confirmPassword = findViewById(R.id.etConfirmPassword);
        showPassButton = findViewById(R.id.show_pass_btn);
        showPassButton.setOnClickListener(this);
        showConfirmPassButton = findViewById(R.id.show_cnfrm_pass_btn);
        showConfirmPassButton.setOnClickListener(this);
        // Any result shows its status text; only code "200" (password changed) returns to login,
        // so a refused reset can be tried again.
        viewModel.userResult.observe(this, new Observer<UserModelDTO>() {
            @Override
            public void onChanged(UserModelDTO userModelDTO) {
                Toast.makeText(ResetPasswordActivity.this, userModelDTO.getStatus(), Toast.LENGTH_SHORT).show();
                if (userModelDTO.getCode().equalsIgnoreCase("200")) {
                    startActivity(new Intent(ResetPasswordActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtReset: {
                // The checks run in order, with one toast, focus and break per failure. The OTP
                // must not be empty, but its length is not checked.
                if (ViewUtils.isEmpty(otp)) {
                    Toast.makeText(context, "Please Enter OTP", Toast.LENGTH_SHORT).show();
                    otp.requestFocus();
                    break;
                }
                if (ViewUtils.isEmpty(password)) {
                    Toast.makeText(context, "Please Enter Paswword", Toast.LENGTH_SHORT).show();
                    password.requestFocus();
                    break;
                }
                // The length is counted after trimming, for example "  pass123 " trims to 7
                // characters and is refused.
                if (password.getText().toString().trim().length() < 8) {
                    Toast.makeText(context, "The password must be at least 8 characters", Toast.LENGTH_SHORT).show();
                    password.requestFocus();
                    break;
                }
                if (ViewUtils.isEmpty(confirmPassword)) {
                    Toast.makeText(context, "Please Confirm Password", Toast.LENGTH_SHORT).show();
                    confirmPassword.requestFocus();
                    break;
                }
                // On a mismatch both password fields are cleared and focus goes back to the first
                // one.
                if (!ViewUtils.getTrimmedText(password).equals(confirmPassword.getText().toString().trim())) {
                    Toast.makeText(context, "Password does not match", Toast.LENGTH_SHORT).show();
                    password.requestFocus();
                    password.setText("");
                    confirmPassword.setText("");
                    break;
                }
                if (AppUtils.isNetworkConnected(context)) {
                    // The number comes from the static field, not from any input, and is sent as
                    // both "mobile" and "name".
                    String mobileNumber = mobile;
                    String otpText = ViewUtils.getTrimmedText(otp);
                    String newPassword = ViewUtils.getTrimmedText(password);
                    // A new ApiService is made on every valid tap, and the progress indicator is
                    // shown before sending.
                    viewModel.apiService = RetrofitClient.getRetrofit(viewModel.context).create(ApiService.class);
                    AppUtils.showProgress(viewModel.context);
                    JsonObject request = new JsonObject();
                    request.addProperty("sessionid", preferences.getString("sessionid", ""));
                    request.addProperty("otp", otpText);
                    request.addProperty("mobile", mobileNumber);
                    request.addProperty("name", mobileNumber);
                    request.addProperty("newpass", newPassword);
                    // The JSON carries the session id (empty string if it was never saved), otp,
                    // mobile, name and newpass.
                    viewModel.apiService.resetPassword(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UserModelObserver(viewModel));
                } else {
                    Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.show_pass_btn: {
                // Masked text becomes visible and the icon switches to the hide image; any other
                // state masks it again.
                if (password.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    showPassButton.setImageResource(R.drawable.hide_password);
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPassButton.setImageResource(R.drawable.show_password);
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            }
            case R.id.show_cnfrm_pass_btn: {
                if (confirmPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    showConfirmPassButton.setImageResource(R.drawable.hide_password);
                    confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showConfirmPassButton.setImageResource(R.drawable.show_password);
                    confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always opens LoginActivity and closes this screen.
            startActivity(new Intent(ResetPasswordActivity.this, LoginActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
