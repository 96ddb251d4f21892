/*
 * Bets live in betList, and every change republishes that same list through betListLive so
 * observers are told. The lookups check a pair or a number before the screen adds or removes bets.
 * placeBets serializes the list into one request and ZalrorioBetCallback handles the reply, while
 * loadTodayGame fetches the day's game into todayGame. context, betList and betListLive are never
 * assigned in this class, so the owner must set all three before any method runs.
 */
package app.zalrorio.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.zalrorio.model.ZalrorioBetItem;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.network.TodayGameObserver;

import app.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.obvivia.sattamatka.retro_model.ZalrorioBikhreCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.ZalrorioBikhreTodayGameFromServerDTO;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the zalrorio/bikhre bets the user is building and sends them as one batch.
 */
public class ZalrorioBetViewModel extends AndroidViewModel {
    public Context context;
    /**
     * Set by ZalrorioBetCallback with each non-null reply to placeBets.
     */
    public MutableLiveData<ZalrorioBikhreCreateBetResponseDTO> createBetResponse = new MutableLiveData<>();
    public MutableLiveData<List<ZalrorioBetItem>> betListLive;
    public ApiService gameApi;
    public ArrayList<ZalrorioBetItem> betList;
    public MutableLiveData<ZalrorioBikhreTodayGameFromServerDTO> todayGame = new MutableLiveData<>();

    public void addBet(String amount, String number, String zalrorioValue, String bikhreValue) {
        // Both values come from the caller here, and updateBetValue can change them later.
        // Duplicates are not rejected, so containsBet can be used to check first.
        this.betList.add(new ZalrorioBetItem(amount, number, zalrorioValue, bikhreValue));
        // setValue notifies observers even though the list instance is unchanged, and LiveData
        // requires it on the main thread.
        this.betListLive.setValue(this.betList);
    }

    public void removeBet(String amount, String number) {
        // On an empty list nothing is published.
        if (this.betList.size() > 0) {
            ArrayList<ZalrorioBetItem> betList = this.betList;
            for (int i = 0; i < betList.size(); i++) {
                // Both fields must match, ignoring case, so a bet with the same number but another
                // amount stays.
                if (betList.get(i).amount.equalsIgnoreCase(amount) && betList.get(i).number.equalsIgnoreCase(number)) {
                    // Stepping i back rechecks the index the next item shifts into, so every match
                    // is removed. With [A, A, B], removing A gives i = 0, back to 0 again, and
                    // then B is kept.
                    betList.remove(i--);
                }
            }
            this.betListLive.setValue(this.betList);
        }
    }


    // Sets the zalrorio or bikhre value of every bet with the given amount.
    public void updateBetValue(String amount, String betType, String value) {
        if (this.betList.size() > 0) {
            ArrayList<ZalrorioBetItem> betList = this.betList;
            for (int i = 0; i < betList.size(); i++) {
                if (betList.get(i).amount.equalsIgnoreCase(amount)) {
                    // Any betType other than zalrorio or bikhre changes nothing, but the list is
                    // still republished.
                    if (betType.equalsIgnoreCase("zalrorio")) {
                        betList.get(i).zalrorioValue = value;
                    }
                    if (betType.equalsIgnoreCase("bikhre")) {
                        betList.get(i).bikhreValue = value;
                    }
                }
            }
            this.betListLive.setValue(this.betList);
        }
    }

    public void showAmountError(Context context) {
        Toast.makeText(context, "Please Select Amount", Toast.LENGTH_SHORT).show();
    }

    public boolean containsBet(String amount, String number) {
        if (this.betList.size() > 0) {
            for (int i = 0; i < this.betList.size(); i++) {
                // True only when one item matches both amount and number, compared without case.
                if (this.betList.get(i).amount.equalsIgnoreCase(amount) && this.betList.get(i).number.equalsIgnoreCase(number)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean containsNumber(String number) {
        if (this.betList.size() > 0) {
            for (int i = 0; i < this.betList.size(); i++) {
                // Amount is ignored, so this is true if the number appears at any amount.
                if (this.betList.get(i).number.equalsIgnoreCase(number)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Sends all selected bets to the server in one request.
    public void placeBets() {
        // A new ApiService is built from the current context on each call.
        this.gameApi = RetrofitClient.getRetrofit(this.context).create(ApiService.class);
        AppUtils.showProgress(this.context);
        JsonObject request = AppUtils.getGameRequest();
        JsonArray bets = new JsonArray();
        for (int i = 0; i < this.betList.size(); i++) {
            JsonObject bet = new JsonObject();
            bet.addProperty("amount", this.betList.get(i).amount);
            bet.addProperty("numberSelected", this.betList.get(i).number);
            bet.addProperty("zalrorioValue", this.betList.get(i).zalrorioValue);
            bet.addProperty("bikhreValue", this.betList.get(i).bikhreValue);
            bets.add(bet);
        }
        // betjson carries the array serialized as one string, not as a nested array. An empty
        // betList sends "[]", and betList is not cleared after sending.
        request.addProperty("betjson", bets.toString());
        Log.i("cbbetjson ", bets.toString());
        // The second and third calls pick the threads for the request and for the callback.
        // ZalrorioBetCallback receives the result.
        this.gameApi.createZalrorioBikhreBet(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZalrorioBetCallback(this));
    }

    /**
     * Asks for today's game with the bet request's game and player fields; the reply goes to
     * todayGame, which the screen observes.
     */
    public void loadTodayGame() {
        // Uses the same base request from getGameRequest that placeBets extends with betjson.
        gameApi = RetrofitClient.getRetrofit(context).create(ApiService.class);
        AppUtils.showProgress(context);
        gameApi.getZalrorioBikhreTodayGame(AppUtils.getGameRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TodayGameObserver<>(context, todayGame));
    }

    public ZalrorioBetViewModel(Application application) {
        super(application);
    }
}
