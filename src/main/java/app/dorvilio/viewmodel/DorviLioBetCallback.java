/*
 * Receives the result of a create-bet request on the main thread. A non-null response is published
 * to the view model's betResponse. Either completion or an error hides the loader that placeBet
 * showed, and an error also shows its message as a toast using the view model's context.
 */
package app.dorvilio.viewmodel;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;
import com.google.gson.Gson;

import com.obvivia.sattamatka.retro_model.DorviLioCreateBetResponseDTO;
import io.reactivex.observers.DisposableObserver;

public class DorviLioBetCallback extends DisposableObserver<DorviLioCreateBetResponseDTO> {


    public final DorviLioBetViewModel viewModel;

    public DorviLioBetCallback(
            DorviLioBetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        Log.i("jodi err", e.toString());
        // Uses the view model's context field, so that field must be set before the request is
        // made.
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
    public void onNext(DorviLioCreateBetResponseDTO responseDTO) {


        Log.i("jodiresp", new Gson().toJson(responseDTO));
        // A null response is only logged and not published, so betResponse keeps its earlier
        // value.
        if (responseDTO != null) {
            // setValue is allowed here because placeBet delivers results on the main thread.
            // Observers of betResponse receive each reply.
            viewModel.betResponse.setValue(responseDTO);
        }


    }
}
