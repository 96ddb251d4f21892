/*
 * Runs the sign-up form: it checks the fields in a fixed order, posts a JSON registration request
 * and reacts to the server's answer. A success, meaning code "200", writes the player id,
 * username, country code and reason "register" into VerifyOTPScreenActivity's static fields, then
 * opens that screen and closes this one. Any other code shows the error as a toast. At startup it
 * also fetches the Firebase instance token and saves it under "smfcm_token", which the request
 * later sends as "fcmtoken". A tappable terms notice and two show/hide password toggles complete
 * the form.
 */
package com.obvivia.sattamatka.login.day_night.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.util.ViewUtils;
import app.util.AppUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;
import app.login.view.RegisterTextWatcher;
import app.login.view.TermsSpan;
import app.viewmodel.RegisterObserver;
import app.viewmodel.RegisterViewModel;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.base.BaseActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.RegisterDTO;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    public TextView welcomeText, noteText;
    public EditText mobile, userId, password, confirmPassword, countryCode;
    public ImageView registerButton, showPassButton, showConfirmPassButton;
    public Context context;
    public RegisterViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        context = this;
        viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        viewModel.context = context;
        welcomeText = findViewById(R.id.etWelcome);
        welcomeText.setTypeface(boldTypeface);
        welcomeText.setText("Helpline +910000000000");
        EditText name = findViewById(R.id.etName);
        userId = findViewById(R.id.etId);
        mobile = findViewById(R.id.etMobile);
        countryCode = findViewById(R.id.etCC);
        password = findViewById(R.id.etPassword);
        confirmPassword = findViewById(R.id.etConfirmPassword);
        EditText referral = findViewById(R.id.etReferral);
        noteText = findViewById(R.id.txtNote);
        noteText.setHighlightColor(Color.TRANSPARENT);
        // The prefix "By registering you agree with the " is 34 characters long, and the extra " "
        // adds one more space, so the terms phrase starts at index 35. The whole title is 72
        // characters.
        String title = "By registering you agree with the " + " " + "Terms and Conditions of Example Games";
        // SPANNABLE makes getText return a Spannable, which is what makes the cast on the next
        // line valid.
        noteText.setText(title, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) noteText.getText();
        // The tap span runs from index 34, the inserted space, to 72, so it covers that space and
        // the whole phrase.
        int start = 34;
        int end = title.length();
        spannable.setSpan(new TermsSpan(RegisterActivity.this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String word = "Terms and Conditions of Example Games";
        // indexOf gives 35 here, so the size and colour spans cover 35 to 72, one character less
        // than the tap span.
        int index = title.indexOf(word);
        spannable.setSpan(new RelativeSizeSpan(1.2f), index, index + word.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorYellow)),
                index, index + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noteText.setText(spannable);
        // Without LinkMovementMethod the TextView does not send taps to TermsSpan. The transparent
        // highlight set above keeps the tapped text from showing a selection background.
        noteText.setMovementMethod(LinkMovementMethod.getInstance());
        registerButton = findViewById(R.id.imgRegister);
        registerButton.setOnClickListener(this);
        showPassButton = findViewById(R.id.show_pass_btn);
        showPassButton.setOnClickListener(this);
        showConfirmPassButton = findViewById(R.id.show_cnfrm_pass_btn);
        showConfirmPassButton.setOnClickListener(this);
        mobile.addTextChangedListener(new RegisterTextWatcher(this));
        // The token arrives asynchronously and is written with commit, which saves it before
        // returning. Passing the activity to addOnSuccessListener scopes the listener to it. If
        // the token is not saved before registering, the request sends "NA". An exception while
        // starting the fetch is swallowed so the form still works.
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    String newToken = instanceIdResult.getToken();
                    preferencesEditor = preferences.edit();
                    preferencesEditor.putString("smfcm_token", newToken);
                    preferencesEditor.commit();
                }
            });
        } catch (Exception ignored) {
        }
        // The statics are set before startActivity because VerifyOTPScreenActivity reads them in
        // its initViews. The country code is read again from the field at response time.
        viewModel.registerResult.observe(this, new Observer<RegisterDTO>() {
            @Override
            public void onChanged(RegisterDTO registerDTO) {
                if (registerDTO.getCode().equalsIgnoreCase("200")) {
                    VerifyOTPScreenActivity.reason = "register";
                    VerifyOTPScreenActivity.playerId = registerDTO.getPlayerId();
                    VerifyOTPScreenActivity.username = registerDTO.getUsername();
                    VerifyOTPScreenActivity.countryCode = ViewUtils.getTrimmedText(countryCode);
                    startActivity(new Intent(RegisterActivity.this, VerifyOTPScreenActivity.class));
                    finish();
                } else {
                    String error = registerDTO.getError().toString();
                    Toast.makeText(RegisterActivity.this.context, error, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgRegister: {
                // The checks run top to bottom. The first failure shows one toast, focuses that
                // field and breaks out, so nothing is sent until every check passes.
                if (ViewUtils.isEmpty(userId)) {
                    Toast.makeText(context, "Please Enter Username", Toast.LENGTH_SHORT).show();
                    userId.requestFocus();
                    break;
                }
                if (ViewUtils.isEmpty(mobile)) {
                    Toast.makeText(context, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
                    mobile.requestFocus();
                    break;
                }
                // The length is counted after trimming only the ends. For example, " 9876543210 "
                // passes, while "98765 43210" is 11 characters and fails.
                if (mobile.getText().toString().trim().length() != 10) {
                    Toast.makeText(context, "Please Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
                    mobile.requestFocus();
                    break;
                }
                if (ViewUtils.isEmpty(password)) {
                    Toast.makeText(context, "Please Enter Paswword", Toast.LENGTH_SHORT).show();
                    password.requestFocus();
                    break;
                }
                // The length is counted after trimming, so "  abc1234" is 7 characters and is
                // rejected.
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
                // Both sides are compared trimmed. On a mismatch both fields are cleared, so the
                // user must type both again.
                if (!ViewUtils.getTrimmedText(password).equals(confirmPassword.getText().toString().trim())) {
                    Toast.makeText(context, "Password does not match", Toast.LENGTH_SHORT).show();
                    password.requestFocus();
                    password.setText("");
                    confirmPassword.setText("");
                    break;
                }
                if (AppUtils.isNetworkConnected(context)) {
                    String username = ViewUtils.getTrimmedText(userId);
                    String code = ViewUtils.getTrimmedText(countryCode);
                    String mobileNumber = ViewUtils.getTrimmedText(mobile);
                    String pass = ViewUtils.getTrimmedText(password);
                    // The network is checked only after validation, and the view model gets a new
                    // ApiService on every valid tap.
                    viewModel.apiService = RetrofitClient.getRetrofit(viewModel.context).create(ApiService.class);
                    AppUtils.showProgress(viewModel.context);
                    // A missing "sessionid" is sent as an empty string. The device id is read from
                    // Firebase on every request.
                    JsonObject request = new JsonObject();
                    request.addProperty("sessionid", preferences.getString("sessionid", ""));
                    request.addProperty("username", username);
                    request.addProperty("password", pass);
                    request.addProperty("countrycode", code);
                    request.addProperty("mobile", mobileNumber);
                    request.addProperty("fcmtoken", preferences.getString("smfcm_token", "NA"));
                    request.addProperty("deviceid", FirebaseInstanceId.getInstance().getId());
                    // RegisterObserver is handed the view model, whose registerResult is the
                    // LiveData watched in initViews.
                    viewModel.apiService.register(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RegisterObserver(viewModel));
                } else {
                    Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.show_pass_btn: {
                // The toggle compares against the shared PasswordTransformationMethod instance.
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
            // Back always starts LoginActivity afresh and closes this screen, instead of returning
            // to whatever was below it.
            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
