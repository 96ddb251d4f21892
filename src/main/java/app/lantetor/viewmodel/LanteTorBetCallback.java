/*
 * Handles the single answer to a placed SP/JP bet. A non-null response is published through the
 * view model's createBetResponse LiveData. The progress dialog that placeBets opens is closed by
 * onComplete on success or by onError on failure, because Rx never calls onComplete after an
 * error.
 */
package app.lantetor.viewmodel;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;
import com.google.gson.Gson;

import com.obvivia.sattamatka.retro_model.SPJPCreateBetResponseDTO;
import io.reactivex.observers.DisposableObserver;

// Receives the server's answer to a placed SP/JP bet.
public class LanteTorBetCallback extends DisposableObserver<SPJPCreateBetResponseDTO> {
    public final LanteTorBetViewModel viewModel;

    public LanteTorBetCallback(LanteTorBetViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onNext(SPJPCreateBetResponseDTO response) {
        // A null value is still logged. Only a non-null response is passed on.
        Log.i("spjpresp", new Gson().toJson(response));
        if (response != null) {
            this.viewModel.createBetResponse.setValue(response);
        }
    }

    @Override
    public void onError(Throwable error) {
        Log.i("spjp err", error.toString());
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
