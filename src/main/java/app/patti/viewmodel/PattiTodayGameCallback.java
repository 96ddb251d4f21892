package app.patti.viewmodel;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;

import com.obvivia.sattamatka.retro_model.PattiTodayGameFromServerDTO;

import io.reactivex.observers.DisposableObserver;

/**
 * Handles the reply to the today's-game request and passes it to the view model's todayGame.
 */
public class PattiTodayGameCallback extends DisposableObserver<PattiTodayGameFromServerDTO> {

    public final PattiBetViewModel viewModel;

    public PattiTodayGameCallback(PattiBetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(PattiTodayGameFromServerDTO reply) {
        viewModel.todayGame.setValue(reply);
    }

    @Override
    public void onError(Throwable e) {
        Log.i("patti today err", e.toString());
        Toast.makeText(viewModel.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
