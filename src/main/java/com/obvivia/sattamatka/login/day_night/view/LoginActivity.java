/*
 * Signs a player in. initViews binds the fields, builds the "Register Now" link, stores the
 * Firebase instance token in preferences and observes loginResult. onClick validates the input and
 * sends a login request whose LoginObserver receives the response. A "loggedin" status with
 * canplay "yes" saves the player id, balances, user id and today's date, then opens
 * HomeScreenActivity and finishes. Every other outcome stays on this screen with a toast.
 */
package com.obvivia.sattamatka.login.day_night.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import app.base.BaseActivity;
import app.login.view.RegisterLinkSpan;
import app.viewmodel.LoginObserver;
import app.viewmodel.LoginViewModel;
import app.network.ApiService;
import app.network.RetrofitClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.home.HomeScreenActivity;
import com.obvivia.sattamatka.retro_model.UserModelDTO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModelProvider;
import app.util.ViewUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {


    public Context context;
    public EditText userId, password;
    public ImageView showPassButton;
    public LoginViewModel viewModel;
    public TextView loginButton, forgotPasswordText, welcomeText, registerText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {

        context = this;

        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        viewModel.context = context;

        welcomeText = findViewById(R.id.etWelcome);
        welcomeText.setTypeface(boldTypeface);

        welcomeText.setText("Helpline +910000000000");

        userId = findViewById(R.id.etId);

        password = findViewById(R.id.etPassword);

        loginButton = findViewById(R.id.imgLogin);
        loginButton.setOnClickListener(this);

        registerText = findViewById(R.id.txtRegister);
        // A transparent highlight stops the pressed link from showing a coloured background.
        registerText.setHighlightColor(Color.TRANSPARENT);
        registerText.setText("Don't have an account?  Register Now", TextView.BufferType.SPANNABLE);

        Spannable spannable = (Spannable) registerText.getText();

        int start = 23;
        int end = 36;

        // The clickable range starts at 23 while size and colour start at 24, so the tap area
        // begins one character before the enlarged yellow text. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge out of the span.
        spannable.setSpan(new RegisterLinkSpan(this), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        start = 24;
        end = 36;
        spannable.setSpan(new RelativeSizeSpan(1.2f), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = 24;
        end = 36;
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorYellow)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        registerText.setText(spannable);

        // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
        registerText.setMovementMethod(LinkMovementMethod.getInstance());

        showPassButton = findViewById(R.id.show_pass_btn);
        showPassButton.setOnClickListener(this);

        forgotPasswordText = findViewById(R.id.txtForgotPwd);
        forgotPasswordText.setOnClickListener(this);

        try {
            // The token is saved asynchronously; a login sent before it arrives carries "NA" as
            // its token.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {

                    String newToken = instanceIdResult.getToken();
                    preferencesEditor = preferences.edit();
                    preferencesEditor.putString("smfcm_token", newToken);
                    preferencesEditor.commit();
                }
            });
        } catch (Exception e) {
            // the token is simply not stored when it cannot be requested
        }

        viewModel.loginResult.observe(this, new Observer<UserModelDTO>() {
            @Override
            public void onChanged(UserModelDTO userModel) {

                if (userModel.getStatus().equalsIgnoreCase("loggedin")) {

                    if (userModel.getCanplay().equalsIgnoreCase("yes")) {
                        preferencesEditor.putString("playerid", userModel.getPlayerId());
                        preferencesEditor.putString("winning_balance", userModel.getWinning());
                        preferencesEditor.putString("main_balance", userModel.getBalance());
                        // The saved user id is read, trimmed, from the field when the response
                        // arrives rather than when the request was sent.
                        preferencesEditor.putString("userId", userId.getText().toString().trim());
                        preferencesEditor.putString("today_date", AppUtils.getTodayDate(LoginActivity.this));
                        preferencesEditor.commit();
                        startActivity(new Intent(LoginActivity.this, HomeScreenActivity.class));
                        finish();
                    } else {
                        // Falls back to a fixed text when the server sends no message.
                        Toast.makeText(context, userModel.getMessage() != null ? userModel.getMessage() : "App ic closed for today", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "Failed to login, try again", Toast.LENGTH_SHORT).show();
                    // After a failed login both fields are cleared and focus returns to the user
                    // id.
                    userId.setText("");
                    password.setText("");
                    userId.requestFocus();
                }

            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imgLogin:

                // Only automatic time zone is checked here, then network, then user id, then
                // password; the first check that fails shows its toast and stops.
                if (AppUtils.isAutoTimeZoneEnabled(context)) {
                    if (AppUtils.isNetworkConnected(context)) {

                        if (TextUtils.isEmpty(userId.getText().toString().trim())) {
                            Toast.makeText(context, "Enter User Id", Toast.LENGTH_SHORT).show();
                            userId.requestFocus();
                        } else if (!TextUtils.isEmpty(password.getText().toString().trim())) {
                            String name = ViewUtils.getTrimmedText(userId);
                            String pass = ViewUtils.getTrimmedText(password);
                            // A new ApiService is built for each attempt, and progress is shown
                            // before the request; nothing in this class hides it, so that is left
                            // to the observer.
                            viewModel.apiService = RetrofitClient.getRetrofit(viewModel.context).create(ApiService.class);
                            AppUtils.showProgress(viewModel.context);
                            JsonObject loginRequest = new JsonObject();
                            // sessionid falls back to an empty string when no session has been
                            // stored, and fcmtoken falls back to "NA" when the token has not
                            // arrived yet.
                            loginRequest.addProperty("sessionid", preferences.getString("sessionid", ""));
                            loginRequest.addProperty("name", name);
                            loginRequest.addProperty("pass", pass);
                            loginRequest.addProperty("fcmtoken", preferences.getString("smfcm_token", "NA"));
                            // deviceid is the Firebase instance id, read synchronously at send
                            // time.
                            loginRequest.addProperty("deviceid", FirebaseInstanceId.getInstance().getId());
                            viewModel.apiService.login(loginRequest).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginObserver(viewModel, name));
                        } else {
                            Toast.makeText(context, "Enter Password", Toast.LENGTH_SHORT).show();
                            password.requestFocus();
                        }
                    } else {
                        Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(context, "Time zone is not set to automatic in settings", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.show_pass_btn:
                // Compares against the shared PasswordTransformationMethod instance. If the field
                // is masked, the password is shown as plain text and the icon switches to hide;
                // otherwise it is masked again.
                if (password.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {

                    ((ImageView) (view)).setImageResource(R.drawable.hide_password);

                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {

                    ((ImageView) (view)).setImageResource(R.drawable.show_password);

                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.txtForgotPwd:
                Intent forgotIntent = new Intent(this, ForgotPasswordActivity.class);
                startActivity(forgotIntent);
                // This screen finishes, which is why ForgotPasswordActivity starts LoginActivity
                // again on back.
                finish();
                break;
        }
    }
}
