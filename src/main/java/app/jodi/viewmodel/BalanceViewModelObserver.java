/*
 * Does the same work as BalanceObserver, but for BalanceViewModel. A non-null balance goes to its
 * balance LiveData and a null one is dropped. Completion or an error hides the progress indicator,
 * and the error message is shown in a toast.
 */
package app.jodi.viewmodel;

import android.widget.Toast;

import app.util.AppUtils;

import com.obvivia.sattamatka.retro_model.BalanceDTO;

import io.reactivex.observers.DisposableObserver;

public class BalanceViewModelObserver extends DisposableObserver<BalanceDTO> {

    public final BalanceViewModel owner;

    public BalanceViewModelObserver(BalanceViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public void onNext(BalanceDTO result) {
        if (result != null) {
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
