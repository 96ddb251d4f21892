/*
 * Receives the night list reply, appends each item to NightListViewModel.nightList and publishes
 * that list through nightListResult. It hides the progress dialog however the call ends.
 */
package app.viewmodel;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;
import com.google.gson.Gson;

import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

import java.util.List;
import io.reactivex.observers.DisposableObserver;

public class NightListObserver extends DisposableObserver<List<DayNightGameDTO>> {

    public final NightListViewModel viewModel;

    public NightListObserver(NightListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List<DayNightGameDTO> result) {

        Log.i("listingview " , "night "+new Gson().toJson(result));
        if (result != null) {
            // Items accumulate across replies: two replies of 4 items each leave 8 items in
            // nightList.
            for (DayNightGameDTO data: result) {
                viewModel.nightList.add(data);
            }
            // The same list object is republished, so observers always get the accumulated
            // contents.
            viewModel.nightListResult.setValue(viewModel.nightList);
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(viewModel.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
