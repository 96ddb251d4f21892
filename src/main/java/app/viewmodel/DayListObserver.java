/*
 * Receives the day list reply, appends each item to DayListViewModel.dayList and publishes that
 * list through dayListResult. It hides the progress dialog however the call ends.
 */
package app.viewmodel;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;
import com.google.gson.Gson;

import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

import java.util.List;
import io.reactivex.observers.DisposableObserver;

public class DayListObserver extends DisposableObserver<List<DayNightGameDTO>> {

    public final DayListViewModel viewModel;

    public DayListObserver(DayListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List<DayNightGameDTO> result) {

        Log.i("listingview " , "day "+new Gson().toJson(result));
        if (result != null) {
        // Items are appended and never cleared, so two replies of 3 items each leave 6 items in
        // dayList.
        for (DayNightGameDTO data: result) {
            viewModel.dayList.add(data);
        }

            // The same list object is set each time, so observers see the accumulated contents.
            viewModel.dayListResult.setValue(viewModel.dayList);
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
