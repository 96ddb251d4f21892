/*
 * Keeps the pending bets and republishes them through betListLiveData after each add or remove.
 * hasBet and hasNumber let the screen check for duplicates before addBet. placeBet turns the list,
 * plus game and session values from the shared preferences, into one JSON request; BetObserver
 * writes the reply to betResult. Both requests read the context field, which is assigned from
 * outside.
 */
package app.daltatec.bet;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.daltatec.model.BetEntry;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.network.TodayGameObserver;

import com.obvivia.sattamatka.retro_model.DaltatecCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.DaltatecTodayGameFromServerDTO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import static app.base.BaseActivity.preferences;

/**
 * Holds the pending bet list and the server results for the daltatec screen.
 */
public class DaltatecViewModel extends AndroidViewModel {
    /**
     * Used for the Retrofit client, the progress indicator and error toasts; the constructor does
     * not set it.
     */
    public Context context;
    public ApiService apiService;
    /**
     * Holds bets in insertion order. betListLiveData receives this same list object each time, not
     * a copy.
     */
    public ArrayList<BetEntry> bets;
    public MutableLiveData<List<BetEntry>> betListLiveData;
    public MutableLiveData<DaltatecCreateBetResponseDTO> betResult = new MutableLiveData<>();
    public MutableLiveData<DaltatecTodayGameFromServerDTO> gameResult = new MutableLiveData<>();

    /**
     * Returns true only when a single entry matches both number and amount, ignoring case. For
     * example, with entries (10,5) and (20,7), hasBet("20","5") is false.
     */
    public boolean hasBet(String selectedAmount, String selectedNumber) {
        if (bets.size() > 0)
            for (int i = 0; i < bets.size(); i++) {
                if (bets.get(i).numberSelected.equalsIgnoreCase(selectedNumber)) {
                    if (bets.get(i).amount.equalsIgnoreCase(selectedAmount)) {
                        return true;
                    }
                }
            }
        return false;
    }

    /**
     * A looser check than hasBet: any entry with this number matches, whatever its amount.
     */
    public boolean hasNumber(String selectedNumber) {
        if (bets.size() > 0)
            for (int i = 0; i < bets.size(); i++) {
                if (bets.get(i).numberSelected.equalsIgnoreCase(selectedNumber)) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Does not check for duplicates, so callers wanting unique bets check hasBet or hasNumber
     * first.
     */
    public void addBet(String amount, String number) {
        bets.add(new BetEntry(amount, number));
        betListLiveData.setValue(bets);
    }

    public DaltatecViewModel(@NonNull Application application) {
        super(application);
    }

    public void showAmountError(Context context) {
        Toast.makeText(context, "Please Select Amount", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each preference defaults to an empty string when absent. The bets array is added as a string
     * property, so betjson arrives as one JSON-encoded string rather than a nested array.
     */
    public final JsonObject buildBetRequest() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("gamename", preferences.getString("game_name", ""));
        jsonObject.addProperty("gametype", preferences.getString("game_type", ""));
        jsonObject.addProperty("gamemode", preferences.getString("game_mode", ""));
        jsonObject.addProperty("gamestate", preferences.getString("game_state", ""));
        jsonObject.addProperty("name", preferences.getString("userId", ""));
        jsonObject.addProperty("sessionid", preferences.getString("sessionid", ""));
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < bets.size(); i++) {
            JsonObject bet = new JsonObject();
            bet.addProperty("amount", bets.get(i).amount);
            bet.addProperty("numberSelected", bets.get(i).numberSelected);
            jsonArray.add(bet);
        }
        Log.i("aankdejsonarr ", jsonArray.toString());
        Log.i("aankdejsonarr STR", jsonArray.toString());
        jsonObject.addProperty("betjson", jsonArray.toString());
        return jsonObject;
    }

    /**
     * Removes every entry matching both values. For example, with (10,5),(10,5),(20,5), removing
     * ("10","5") deletes index 0 twice, because i steps back each time, and leaves (20,5). An
     * empty list is not republished.
     */
    public void removeBet(String amount, String number) {
        if (bets.size() > 0) {
            // data is the same list as bets, so removing inside the loop shifts the positions
            // being iterated; i steps back so that the next entry is not skipped.
            ArrayList<BetEntry> data = bets;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).amount.equalsIgnoreCase(amount) && data.get(i).numberSelected.equalsIgnoreCase(number))
                    bets.remove(i--);
            }
            betListLiveData.setValue(bets);
        }
    }

    /**
     * total is not used; the request content comes only from preferences and bets.
     */
    public void placeBet(String total) {
        apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        AppUtils.showProgress(context);
        // The call runs on an io thread and delivers on the main thread, as BetObserver's setValue
        // requires.
        apiService.createDaltatecBet(buildBetRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BetObserver(this)
                );
    }

    /**
     * Asks for today's game with the bet request's game and player fields; the reply goes to
     * gameResult, which the screen observes.
     */
    public void loadTodayGame() {
        apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        AppUtils.showProgress(context);
        apiService.getDaltatecTodayGame(AppUtils.getGameRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TodayGameObserver<>(context, gameResult));
    }
}
