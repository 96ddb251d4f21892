package app.patti.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import b.p.o;

import app.base.BaseActivity;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.patti.model.PattiBet;

import c.c.a.b.c.o.m;
import c.c.e.j_2;
import c.c.e.l;
import c.c.e.r;

import com.obvivia.sattamatka.retro_model.PattiCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.PattiTodayGameFromServerDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pending patti bets, lets callers add, find and remove them, and sends them to the
 * server as one request.
 */
public class PattiBetViewModel extends b.p.a_2 {

    public Context context;
    public ApiService repository;
    public o<PattiCreateBetResponseDTO> betResponse = new o<>();
    public o<PattiTodayGameFromServerDTO> todayGame = new o<>();

    public ArrayList<PattiBet> bets;
    public o<List<PattiBet>> betList;


    /**
     * True only when one bet matches all four fields, ignoring case. For example, amount "10" on
     * the same number and section matches, but "20" does not.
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
     * Like hasBet but ignores the amount, so it tells whether the number already has a bet in that
     * section at any stake.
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
     * Removes the bets that match all four fields, ignoring case, and then republishes the list.
     * An empty list is left as it is, and nothing is published.
     */
    public void removeBet(String amount, String numberSelected, String sectionHeader, String sectionValue) {
        if (bets.size() > 0) {

            for (int i = 0; i < bets.size(); i++) {
                if (bets.get(i).amount.equalsIgnoreCase(amount) &&
                        bets.get(i).numberSelected.equalsIgnoreCase(numberSelected) &&
                        bets.get(i).sectionHeader.equalsIgnoreCase(sectionHeader) &&
                        bets.get(i).sectionValue.equalsIgnoreCase(sectionValue)
                ) {
                    bets.remove(i);
                }
            }
            // The same list instance is published again, so observers get the changed contents
            // through the same reference.
            betList.h(bets);

        }
    }


    /**
     * Session and game fields come from stored preferences, and missing values are sent as empty
     * strings; bets must be set before this is called.
     */
    public void placeBets() {
        repository = RetrofitClient.getRetrofit(context).b(ApiService.class);//create repository
        // show the loader
        m.Z0(context);

        r params = new r();
        params.e("gamename", BaseActivity.preferences.getString("game_name", ""));
        params.e("gametype", BaseActivity.preferences.getString("game_type", ""));
        params.e("gamemode", BaseActivity.preferences.getString("game_mode", ""));
        params.e("gamestate", BaseActivity.preferences.getString("game_state", ""));
        params.e("name", BaseActivity.preferences.getString("userId", ""));
        params.e("sessionid", BaseActivity.preferences.getString("sessionid", ""));
        l betArray = new l();
        for (int i = 0; i < bets.size(); i++) {
            r bet = new r();
            bet.e("amount", bets.get(i).amount);
            bet.e("numberSelected", bets.get(i).numberSelected);
            bet.e("sectionHeader", bets.get(i).sectionHeader);
            bet.e("sectionValue", bets.get(i).sectionValue);
            betArray.c_4.add(bet);
        }
        // All bets are sent as one JSON array string in the "betjson" field.
        params.e("betjson", betArray.toString().replace('"', '"'));
        Log.i("pattibetjson ", new j_2().e(params));

        repository.createPattiBet(params)
                .h(e.c.a0.a_2.b)//run this in Background
                .f(e.c.t.a.a_2.a())
                .e(new PattiBetCallback(this));

    }

    /**
     * Does not check for duplicates, so callers use hasBet first if the same bet must not appear
     * twice.
     */
    public void addBet(String amount, String numberSelected, String sectionHeader, String sectionValue) {
        bets.add(new PattiBet(amount, numberSelected, sectionHeader, sectionValue));
        // Publishing the same list lets observers refresh the adapter that holds this list.
        betList.h(bets);
    }


    public PattiBetViewModel(Application application) {
        super(application);

    }

    public void showAmountError(Context context) {
        Toast.makeText(context, "Please Select Amount", Toast.LENGTH_SHORT).show();
    }
}
