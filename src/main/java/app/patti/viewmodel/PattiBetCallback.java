/*
 * Receives the result of a create-Patti-bet request on the main thread. A non-null response is
 * published to the view model's betResponse. Completion or an error hides the loader that
 * placeBets showed, and an error also toasts its message using the view model's context.
 */
package app.patti.viewmodel;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;
import com.google.gson.Gson;

import com.obvivia.sattamatka.retro_model.PattiCreateBetResponseDTO;
import io.reactivex.observers.DisposableObserver;

public class PattiBetCallback extends DisposableObserver<PattiCreateBetResponseDTO> {


    public final PattiBetViewModel viewModel;

    public PattiBetCallback(
            PattiBetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        Log.i("patti err", e.toString());
        Toast.makeText(viewModel.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        // hide the loader
        AppUtils.hideProgress();
        e.printStackTrace();
    }


    @Override
    public void onComplete() {
        // hide the loader
        AppUtils.hideProgress();
    }

    @Override
    public void onNext(PattiCreateBetResponseDTO responseDTO) {


        Log.i("pattiresp", new Gson().toJson(responseDTO));
        // A null response is logged only, leaving betResponse unchanged.
        if (responseDTO != null) {
            // Safe to call setValue directly because placeBets observes on the main thread.
            viewModel.betResponse.setValue(responseDTO);
        }


    }
}
