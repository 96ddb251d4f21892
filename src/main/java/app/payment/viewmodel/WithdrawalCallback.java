/*
 * RxJava observer for the withdrawal request. Non-null results go into withdrawalData, and the
 * shared progress indicator is hidden on completion or error.
 */
package app.payment.viewmodel;

import android.widget.Toast;

import app.util.AppUtils;

import com.obvivia.sattamatka.retro_model.WithdrawalDTO;
import io.reactivex.observers.DisposableObserver;

public class WithdrawalCallback extends DisposableObserver<WithdrawalDTO> {
    public final WithdrawViewModel viewModel;
    public WithdrawalCallback(WithdrawViewModel viewModel){
        this.viewModel= viewModel;
    }
    @Override
    public void onNext(WithdrawalDTO dto) {
        if (dto != null) {
            // LiveData setValue must run on the main thread, so the stream has to deliver results
            // there.
            viewModel.withdrawalData.setValue(dto);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every error shows the same fixed message, whatever its cause; the view model's context
        // must already be set.
        Toast.makeText(viewModel.context, "Invalid id and password", Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
