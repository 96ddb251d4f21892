/*
 * Passes a user reply to UserModelViewModel.userResult and hides the progress dialog when the call
 * ends. An error shows its own message in a toast.
 */
package app.viewmodel;

import android.widget.Toast;

import app.util.AppUtils;

import com.obvivia.sattamatka.retro_model.UserModelDTO;
import io.reactivex.observers.DisposableObserver;

public class UserModelObserver extends DisposableObserver<UserModelDTO> {
    public final UserModelViewModel viewModel;

    public UserModelObserver(UserModelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(UserModelDTO result) {

        // A null reply leaves userResult unchanged, so observers keep the previous value.
        if (result != null) {
            viewModel.userResult.setValue(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the register observers, this toast shows the error's own message.
        Toast.makeText(viewModel.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
