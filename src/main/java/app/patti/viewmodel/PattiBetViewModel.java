/*
 * Keeps the list of bets a screen is building and sends them to the server. addBet and removeBet
 * change bets and republish it through betList so observers refresh. hasBet and hasBetForNumber
 * let the screen check for a match before it adds a bet. placeBets packs bets into the betjson
 * property of the common game request, and loadTodayGame fetches today's game. Both requests build
 * an ApiService from context, show the loader and deliver results on the main thread. context,
 * bets and betList are set from outside before use.
 */
package app.patti.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;
import app.network.RetrofitClient;
import app.network.TodayGameObserver;
import app.patti.model.PattiBet;

import app.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.obvivia.sattamatka.retro_model.PattiCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.PattiTodayGameFromServerDTO;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PattiBetViewModel extends AndroidViewModel {

    public Context context;
    public ApiService repository;
    public MutableLiveData<PattiCreateBetResponseDTO> betResponse = new MutableLiveData<>();
    public MutableLiveData<PattiTodayGameFromServerDTO> todayGame = new MutableLiveData<>();

    /**
     * The same list object is passed to betList on every change, so observers always get this one
     * reference.
     */
    public ArrayList<PattiBet> bets;
    public MutableLiveData<List<PattiBet>> betList;


    /**
     * Compares all four fields ignoring case and returns true at the first match. An empty list
     * gives false.
     */
    public boolean hasBet(String amount, String numberSelected, String sectionHeader, String sectionValue) {
        if (bets.size() > 0) {
            for (int i = 0; i < bets.size(); i++) {
                if (bets.get(i).numberSelected.equalsIgnoreCase(numberSelected) &&
                        bets.get(i).sectionValue.equalsIgnoreCase(sectionValue) &&
                        bets.get(i).sectionHeader.equalsIgnoreCase(sectionHeader) &&
                        bets.get(i).amount.equalsIgnoreCase(amount)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Like hasBet but ignores amount, so it finds a bet on this number in this section at any
     * amount: number "123" under the same header and value matches whether the bet was 10 or 50.
     */
    public boolean hasBetForNumber(String numberSelected, String sectionHeader, String sectionValue) {
        if (bets.size() > 0) {
            for (int i = 0; i < bets.size(); i++) {
                if (bets.get(i).numberSelected.equalsIgnoreCase(numberSelected) &&
                        bets.get(i).sectionValue.equalsIgnoreCase(sectionValue) &&
                        bets.get(i).sectionHeader.equalsIgnoreCase(sectionHeader)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Removes every bet matching all four fields, not just the first one. It then republishes the
     * list even if nothing matched; on an empty list nothing is published.
     */
    public void removeBet(String amount, String numberSelected, String sectionHeader, String sectionValue) {
        if (bets.size() > 0) {

            for (int i = 0; i < bets.size(); i++) {
                if (bets.get(i).amount.equalsIgnoreCase(amount) &&
                        bets.get(i).numberSelected.equalsIgnoreCase(numberSelected) &&
                        bets.get(i).sectionHeader.equalsIgnoreCase(sectionHeader) &&
                        bets.get(i).sectionValue.equalsIgnoreCase(sectionValue)
                ) {
                    // i-- keeps the loop on the element that shifts into slot i. With matches at 2
                    // and 3, removing 2 moves the old 3 to index 2, and the next pass checks it.
                    bets.remove(i--);
                }
            }
            betList.setValue(bets);

        }
    }


    public void placeBets() {
        repository = RetrofitClient.getRetrofit(context).create(ApiService.class);//create repository
        // show the loader
        AppUtils.showProgress(context);

        JsonObject params = AppUtils.getGameRequest();
        JsonArray betArray = new JsonArray();
        for (int i = 0; i < bets.size(); i++) {
            // A bet of 10 on "123" gives
            // {"amount":"10","numberSelected":"123","sectionHeader":…,"sectionValue":…}; the key
            // order follows the calls.
            JsonObject bet = new JsonObject();
            bet.addProperty("amount", bets.get(i).amount);
            bet.addProperty("numberSelected", bets.get(i).numberSelected);
            bet.addProperty("sectionHeader", bets.get(i).sectionHeader);
            bet.addProperty("sectionValue", bets.get(i).sectionValue);
            betArray.add(bet);
        }
        // Sent as a JSON string under betjson rather than as a nested array.
        params.addProperty("betjson", betArray.toString());
        Log.i("pattibetjson ", betArray.toString());

        repository.createPattiBet(params)
                .subscribeOn(Schedulers.io())//run this in Background
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PattiBetCallback(this));

    }

    /**
     * Adds without checking for duplicates; calling hasBet first keeps the same bet from being
     * stored twice.
     */
    public void addBet(String amount, String numberSelected, String sectionHeader, String sectionValue) {
        bets.add(new PattiBet(amount, numberSelected, sectionHeader, sectionValue));
        betList.setValue(bets);
    }


    public PattiBetViewModel(Application application) {
        super(application);

    }

    /**
     * Uses the passed context, not the stored field.
     */
    public void showSelectionError(Context context) {
        Toast.makeText(context, "Please Select Amount", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for today's game with the bet request's game and player fields; the reply goes to
     * todayGame, which the screen observes.
     */
    public void loadTodayGame() {
        repository = RetrofitClient.getRetrofit(context).create(ApiService.class);
        AppUtils.showProgress(context);
        repository.getPattiTodayGame(AppUtils.getGameRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TodayGameObserver<>(context, todayGame));
    }
}
