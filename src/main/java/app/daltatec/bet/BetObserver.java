/*
 * Receives the reply to the create-bet request that DaltatecViewModel.placeBet starts. A non-null
 * reply goes to the view model's betResult. Completion or an error hides the progress indicator
 * that placeBet showed, and an error also shows its message in a toast.
 */
package app.daltatec.bet;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.obvivia.sattamatka.retro_model.DaltatecCreateBetResponseDTO;

import io.reactivex.observers.DisposableObserver;

public class BetObserver extends DisposableObserver<DaltatecCreateBetResponseDTO> {

    public final DaltatecViewModel owner;

    public BetObserver(DaltatecViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public void onNext(DaltatecCreateBetResponseDTO result) {
        Log.i("aankderesp", new Gson().toJson(result));
        if (result != null) {
            // setValue must be called on the main thread, which placeBet arranges with observeOn.
            owner.betResult.setValue(result);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.i("daltatec err", throwable.toString());
        Toast.makeText(owner.context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
        throwable.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
