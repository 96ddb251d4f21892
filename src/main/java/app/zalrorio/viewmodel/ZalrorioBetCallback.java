/*
 * Handles the single answer to a placed zalrorio/bikhre bet. A non-null response is published
 * through the view model's createBetResponse LiveData for the screen to observe. The progress
 * dialog that placeBets opens is closed by onComplete on success or by onError on failure, because
 * Rx never calls onComplete after an error.
 */
package app.zalrorio.viewmodel;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;
import com.google.gson.Gson;

import com.obvivia.sattamatka.retro_model.ZalrorioBikhreCreateBetResponseDTO;
import io.reactivex.observers.DisposableObserver;

// Receives the server's answer to a placed zalrorio/bikhre bet.
public class ZalrorioBetCallback extends DisposableObserver<ZalrorioBikhreCreateBetResponseDTO> {
    public final ZalrorioBetViewModel viewModel;

    public ZalrorioBetCallback(ZalrorioBetViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onNext(ZalrorioBikhreCreateBetResponseDTO response) {
        // A null value is still logged. Only a non-null response is passed on.
        Log.i("cbresp", new Gson().toJson(response));
        if (response != null) {
            this.viewModel.createBetResponse.setValue(response);
        }
    }

    @Override
    public void onError(Throwable error) {
        Log.i("cb err", error.toString());
        // Uses the view model's context, which must already be set when the error arrives.
        Toast.makeText(this.viewModel.context, error.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
        error.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
