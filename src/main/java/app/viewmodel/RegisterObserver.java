/*
 * Passes a registration reply to RegisterViewModel.registerResult and hides the progress dialog
 * when the call ends. Any error shows the same fixed toast text.
 */
package app.viewmodel;

import android.widget.Toast;

import app.util.AppUtils;

import com.obvivia.sattamatka.retro_model.RegisterDTO;
import io.reactivex.observers.DisposableObserver;

public class RegisterObserver extends DisposableObserver<RegisterDTO> {
    public final RegisterViewModel viewModel;

    public RegisterObserver(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(RegisterDTO result) {

        if (result != null) {
            viewModel.registerResult.setValue(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The toast ignores the error's message; the cause is only printed by printStackTrace.
        Toast.makeText(viewModel.context, "Invalid id and password", Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
