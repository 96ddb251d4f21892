/*
 * Handles a login reply. A parsed user goes to LoginViewModel.loginResult, an Unauthorized error
 * sends the user to OTP verification for the same mobile, and any other error shows a toast.
 */
package app.viewmodel;

import android.content.Intent;
import android.widget.Toast;

import app.util.AppUtils;

import com.obvivia.sattamatka.login.day_night.view.VerifyOTPScreenActivity;
import com.obvivia.sattamatka.retro_model.UserModelDTO;
import io.reactivex.observers.DisposableObserver;

public class LoginObserver extends DisposableObserver<UserModelDTO> {
    public final LoginViewModel viewModel;
    public final String mobile;

    public LoginObserver(LoginViewModel viewModel, String mobile) {
        this.viewModel = viewModel;
        this.mobile = mobile;
    }

    @Override
    public void onNext(UserModelDTO result) {
        if (result != null) {
            viewModel.loginResult.setValue(result);
        }

    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into "null", which falls through to the toast. A
        // Retrofit message such as "HTTP 401 Unauthorized" takes the OTP branch.
        if (String.valueOf(e.getMessage()).trim().contains("Unauthorized")) {
            // The static fields are set before startActivity so the OTP screen can read them once
            // it starts.
            VerifyOTPScreenActivity.username = mobile;
            VerifyOTPScreenActivity.playerId = mobile;
            VerifyOTPScreenActivity.reason = "login";
            viewModel.context.startActivity(new Intent(viewModel.context, VerifyOTPScreenActivity.class));
        } else {
            Toast.makeText(viewModel.context, "Invalid id and password", Toast.LENGTH_SHORT).show();
        }
        AppUtils.hideProgress();
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
