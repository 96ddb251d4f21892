/*
 * Holds the state of a bet screen and sends its two requests. placeBet turns the bets list into a
 * JSON array and posts it with the common game request. loadTodayGame fetches today's game into
 * todayGame. Both build a new ApiService from the stored context, show the loader, run the call on
 * an io thread and deliver the result on the main thread, where the observer hides the loader.
 * context and bets are set from outside and must be set before either request is made.
 */
package app.dorvilio.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;
import app.network.RetrofitClient;
import app.network.TodayGameObserver;
import app.dorvilio.model.DorviLioBet;

import app.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.obvivia.sattamatka.retro_model.DorviLioCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.DorviLioTodayGameFromServerDTO;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DorviLioBetViewModel extends AndroidViewModel {

    public Context context;
    public ApiService repository;
    /**
     * Filled by DorviLioBetCallback with each non-null reply to placeBet.
     */
    public MutableLiveData<DorviLioCreateBetResponseDTO> betResponse = new MutableLiveData<>();
    public MutableLiveData<DorviLioTodayGameFromServerDTO> todayGame = new MutableLiveData<>();

    /**
     * The bets placeBet sends. This list must be non-null; an empty list sends the string "[]".
     */
    public ArrayList<DorviLioBet> bets;
    public MutableLiveData<List<DorviLioBet>> betList;


    public void placeBet() {
        repository = RetrofitClient.getRetrofit(context).create(ApiService.class);//create repository
        // show the loader
        AppUtils.showProgress(context);

        JsonObject params = AppUtils.getGameRequest();
        JsonArray betArray = new JsonArray();
        for (int i = 0; i < bets.size(); i++) {
            // Each bet becomes one object: a bet of amount 10, left 4 and right 7 gives
            // {"amount":"10","leftValue":"4","rightValue":"7"}.
            JsonObject bet = new JsonObject();
            bet.addProperty("amount", bets.get(i).amount);
            bet.addProperty("leftValue", bets.get(i).leftValue);
            bet.addProperty("rightValue", bets.get(i).rightValue);
            betArray.add(bet);
        }
        // The array goes in as a JSON string under betjson, not as a nested array, so the server
        // receives text that it must parse.
        params.addProperty("betjson", betArray.toString());
        Log.i("jodibetjson ", betArray.toString());

        repository.createDorviLioBet(params)
                .subscribeOn(Schedulers.io())//run this in Background
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DorviLioBetCallback(this));

    }


    /**
     * Asks for today's game with the bet request's game and player fields; the reply goes to
     * todayGame, which the screen observes.
     */
    public void loadTodayGame() {
        repository = RetrofitClient.getRetrofit(context).create(ApiService.class);
        AppUtils.showProgress(context);
        repository.getDorviLioTodayGame(AppUtils.getGameRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TodayGameObserver<>(context, todayGame));
    }

    public DorviLioBetViewModel(Application application) {
        super(application);

    }

    /**
     * Takes its own context rather than the stored field, so it works even when context has not
     * been set.
     */
    public void showAmountError(Context context) {
        Toast.makeText(context, "Please Select Amount", Toast.LENGTH_SHORT).show();
    }
}
