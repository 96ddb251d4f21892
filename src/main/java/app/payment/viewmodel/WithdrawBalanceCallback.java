/*
 * RxJava observer for balance requests on the withdrawal screen. It passes each non-null balance
 * into the view model's balanceData and hides the shared progress indicator when the stream ends,
 * normally or with an error.
 */
package app.payment.viewmodel;

import android.widget.Toast;

import app.util.AppUtils;

import com.obvivia.sattamatka.retro_model.BalanceDTO;
import io.reactivex.observers.DisposableObserver;

public class WithdrawBalanceCallback extends DisposableObserver<BalanceDTO> {
    public final WithdrawViewModel viewModel;
    public WithdrawBalanceCallback(WithdrawViewModel viewModel){
        this.viewModel= viewModel;
    }
    @Override
    public void onNext(BalanceDTO dto) {
        if (dto != null) {
            // LiveData setValue must run on the main thread, so the stream has to deliver results
            // there.
            viewModel.balanceData.setValue(dto);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the error's own message using the view model's context, which must be assigned
        // before any error arrives.
        Toast.makeText(viewModel.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
