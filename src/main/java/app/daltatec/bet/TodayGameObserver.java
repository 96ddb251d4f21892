package app.daltatec.bet;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;

import com.obvivia.sattamatka.retro_model.DaltatecTodayGameFromServerDTO;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives today's game on the main thread and publishes it to the owner's gameResult.
 */
public class TodayGameObserver extends DisposableObserver<DaltatecTodayGameFromServerDTO> {

    public final DaltatecViewModel owner;

    public TodayGameObserver(DaltatecViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public void onNext(DaltatecTodayGameFromServerDTO result) {
        owner.gameResult.setValue(result);
    }

    @Override
    public void onError(Throwable throwable) {
        Log.i("daltatec today err", throwable.toString());
        Toast.makeText(owner.context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
