/*
 * Receives a balance reply for BalanceDetailViewModel and writes a non-null value to its balance
 * LiveData. Completion or an error hides the progress indicator, and an error also shows its
 * message in a toast using the view model's context.
 */
package app.jodi.viewmodel;

import android.widget.Toast;

import app.util.AppUtils;

import com.obvivia.sattamatka.retro_model.BalanceDTO;

import io.reactivex.observers.DisposableObserver;

public class BalanceObserver extends DisposableObserver<BalanceDTO> {

    public final BalanceDetailViewModel owner;

    public BalanceObserver(BalanceDetailViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public void onNext(BalanceDTO result) {
        // A null result is ignored.
        if (result != null) {
            // setValue requires the main thread, so the subscription has to deliver results there.
            owner.balance.setValue(result);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(owner.context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
        throwable.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
