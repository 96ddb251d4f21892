/*
 * Asks for a username and requests a "forgot" SMS through AuthViewModel. When the smsResult
 * observer sees response code "200", it hands the trimmed username to ResetPasswordActivity
 * through that class's static mobile field and moves there. The back key returns to LoginActivity.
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

import app.util.AppUtils;

import app.base.BaseActivity;
import app.viewmodel.AuthViewModel;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.UserModelDTO;
import androidx.lifecycle.ViewModelProvider;
import app.util.ViewUtils;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public EditText username;
    public TextView submitText;
    public AuthViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initViews() {

        context = this;

        viewModel = new ViewModelProvider(this).get(AuthViewModel.class);

        viewModel.context = context;

        username = findViewById(R.id.etUsername);
        submitText = findViewById(R.id.txtSubmit);
        submitText.setOnClickListener(this);
        submitText.setTypeface(boldTypeface);

        viewModel.smsResult.observe(this, new Observer<UserModelDTO>() {
            @Override
            public void onChanged(UserModelDTO userModelDTO) {
                // Any code other than "200", compared ignoring case, leaves the user on this
                // screen with no message.
                if(userModelDTO.getCode().equalsIgnoreCase("200"))
                {
                    // The username travels in a static field rather than an Intent extra, so it is
                    // set before the reset screen starts.
                    ResetPasswordActivity.mobile = ViewUtils.getTrimmedText(username);
                    Toast.makeText(ForgotPasswordActivity.this, userModelDTO.getStatus(), Toast.LENGTH_SHORT)
                            .show();
                    startActivity(new Intent(ForgotPasswordActivity.this, ResetPasswordActivity.class));
                    finish();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.txtSubmit:
                // Only the username is checked for emptiness; network availability is checked
                // after that.
                if (ViewUtils.isEmpty(username))
                    Toast.makeText(context, "Please Enter username", Toast.LENGTH_SHORT).show();
                else
                {
                    if (AppUtils.isNetworkConnected(context)) {
                        viewModel.sendSms(username.getText().toString().trim(), "forgot");
                    } else {
                        Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode== KeyEvent.KEYCODE_BACK)
        {
            // LoginActivity is started explicitly because it finishes itself when it opens this
            // screen; the key event is still passed to super afterwards.
            startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
