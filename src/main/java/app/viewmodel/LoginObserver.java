package app.viewmodel;

import android.content.Intent;
import android.widget.Toast;

import c.c.a.b.c.o.m;

import com.obvivia.sattamatka.login.day_night.view.VerifyOTPScreenActivity;
import com.obvivia.sattamatka.retro_model.UserModelDTO;

public class LoginObserver extends e.c.z.a_2 {
    public final LoginViewModel viewModel;
    public final String mobile;

    public LoginObserver(LoginViewModel viewModel, String mobile) {
        this.viewModel = viewModel;
        this.mobile = mobile;
    }

    @Override
    public void d(Object o) {
        UserModelDTO result = (UserModelDTO) o;
        if (result != null) {
            viewModel.loginResult.h(result);
        }

    }

    @Override
    public void a(Throwable e) {
        if (e.getMessage().trim().contains("Unauthorized")) {
            VerifyOTPScreenActivity.username = mobile;
            VerifyOTPScreenActivity.playerId = mobile;
            VerifyOTPScreenActivity.reason = "login";
            viewModel.context.startActivity(new Intent(viewModel.context, VerifyOTPScreenActivity.class));
        } else {
            Toast.makeText(viewModel.context, "Invalid id and password", Toast.LENGTH_SHORT).show();
        }
        m.k0();
        e.printStackTrace();
    }

    @Override
    public void b() {
        m.k0();
    }
}
