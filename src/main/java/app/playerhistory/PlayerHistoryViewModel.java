/*
 * Requests the player's history for today and one shift, and publishes the player details from the
 * reply. loadHistory builds the request from the stored user id and session id, today's date in
 * yyyy-MM-dd and the given shift. onNext keeps a response whose status is playerdetails, and
 * onComplete hides the loader and pushes the kept value to detailsLiveData. context and
 * detailsLiveData are set from outside before loadHistory runs.
 */
package app.playerhistory;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseActivity;
import app.network.ApiService;
import app.network.RetrofitClient;

import app.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.obvivia.sattamatka.retro_model.SMPlayerHistoryDTO;
import com.obvivia.sattamatka.retro_model.player_history.HistDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import io.reactivex.observers.DisposableObserver;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PlayerHistoryViewModel extends AndroidViewModel {

    public Context context;
    public ApiService repository;
    public SMPlayerHistoryDTO history;
    /**
     * The rows and items of the shown history; the screen clears them when the mode changes.
     */
    public ArrayList<HistDTO> historyRows;
    public ArrayList<HistDTO> historyItems;

    /**
     * Written by onNext and read by onComplete. It is not reset between calls.
     */
    public SMPlayerHistoryDTO playerDetails;
    public MutableLiveData<SMPlayerHistoryDTO> detailsLiveData;
    public List<SMPlayerHistoryDTO> historyList;


    public void loadHistory(String shift) {
        repository = RetrofitClient.getRetrofit(context).create(ApiService.class);//create repository
        // show the loader
        AppUtils.showProgress(context);
        JsonObject params = new JsonObject();
        // A missing preference yields an empty string rather than null, so the request always
        // carries both keys.
        params.addProperty("name", BaseActivity.preferences.getString("userId", ""));
        params.addProperty("sessionid", BaseActivity.preferences.getString("sessionid", ""));
        // The date comes from the device clock in the default time zone, so a call at 23:30 local
        // time still sends that local day.
        Date today = Calendar.getInstance().getTime();
        params.addProperty("gamedate", new SimpleDateFormat("yyyy-MM-dd").format(today));
        params.addProperty("shift", shift);
        repository.getPlayerHistory(params)
                .subscribeOn(Schedulers.io())//run this in Background
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SMPlayerHistoryDTO>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.i("smplayer err", e.toString());
                        // After onError, onComplete does not run, so detailsLiveData is not
                        // updated for a failed request.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        // hide the loader
                        AppUtils.hideProgress();
                        e.printStackTrace();
                    }


                    @Override
                    public void onComplete() {
                        // hide the loader
                        AppUtils.hideProgress();
                        // playerDetails is only set by onNext() when the status is "playerdetails", so
                        // this may publish null or the value from an earlier call.
                        detailsLiveData.setValue(playerDetails);


                    }

                    @Override
                    public void onNext(SMPlayerHistoryDTO responseDTO) {

                        Log.i("smplayerresp", new Gson().toJson(responseDTO));
                        // Compared ignoring case, so "PlayerDetails" also matches. Other statuses
                        // are only logged.
                        if (responseDTO.getStatus().equalsIgnoreCase("playerdetails")) {
                            playerDetails = responseDTO;
                        }


                    }
                });
    }

    public PlayerHistoryViewModel(Application application) {
        super(application);

    }


}
