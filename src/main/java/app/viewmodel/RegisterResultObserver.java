/*
 * Does the same work as RegisterObserver but for AuthViewModel. It logs each reply as JSON, stores
 * a non-null reply in registerResult and hides the progress dialog when the call ends.
 */
package app.viewmodel;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;
import com.google.gson.Gson;

import com.obvivia.sattamatka.retro_model.RegisterDTO;
import io.reactivex.observers.DisposableObserver;

public class RegisterResultObserver extends DisposableObserver<RegisterDTO> {
    public final AuthViewModel viewModel;

    public RegisterResultObserver(AuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(RegisterDTO result) {
        // Gson writes a null reply as "null", so the log line runs safely before the null check.
        Log.i("qwerty" , new Gson().toJson(result));
        if (result != null) {
            viewModel.registerResult.setValue(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(viewModel.context, "Invalid id and password", Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
        e.printStackTrace();
    }


    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
