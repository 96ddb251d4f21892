package app.dorvilio.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import b.p.o;

import app.base.BaseActivity;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.dorvilio.model.DorviLioBet;

import c.c.a.b.c.o.m;
import c.c.e.j_2;
import c.c.e.l;
import c.c.e.r;

import com.obvivia.sattamatka.retro_model.DorviLioCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.DorviLioTodayGameFromServerDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pending open-to-jodi bets and sends them to the server as one request.
 */
public class DorviLioBetViewModel extends b.p.a_2 {

    public Context context;
    public ApiService repository;
    public o<DorviLioCreateBetResponseDTO> betResponse = new o<>();
    public o<DorviLioTodayGameFromServerDTO> todayGame = new o<>();

    public ArrayList<DorviLioBet> bets;
    public o<List<DorviLioBet>> betList;


    /**
     * Session and game fields come from stored preferences, and a missing value is sent as an
     * empty string.
     */
    public void placeBet() {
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
        // bets must be set before this call; an empty list sends an empty JSON array.
        for (int i = 0; i < bets.size(); i++) {
            r bet = new r();
            bet.e("amount", bets.get(i).amount);
            bet.e("leftValue", bets.get(i).leftValue);
            bet.e("rightValue", bets.get(i).rightValue);
            betArray.c_4.add(bet);
        }
        // The bet list is sent as a JSON array string inside one "betjson" field, not as nested
        // JSON.
        params.e("betjson", betArray.toString().replace('"', '"'));
        Log.i("jodibetjson ", new j_2().e(params));

        repository.createDorviLioBet(params)
                .h(e.c.a0.a_2.b)//run this in Background
                .f(e.c.t.a.a_2.a())
                .e(new DorviLioBetCallback(this));

    }


    public DorviLioBetViewModel(Application application) {
        super(application);

    }

    /**
     * Only shows the message; it does not change any state.
     */
    public void showAmountError(Context context) {
        Toast.makeText(context, "Please Select Amount", Toast.LENGTH_SHORT).show();
    }
}
