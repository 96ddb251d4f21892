package app.playerhistory;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import b.p.o;

import app.base.BaseActivity;
import app.network.ApiService;
import app.network.RetrofitClient;

import c.c.a.b.c.o.m;
import c.c.e.j_2;
import c.c.e.r;

import com.obvivia.sattamatka.retro_model.SMPlayerHistoryDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PlayerHistoryViewModel extends b.p.a_2 {

    public Context context;
    public ApiService repository;
    public ArrayList<SMPlayerHistoryDTO> history;

    public SMPlayerHistoryDTO playerDetails;
    public o<SMPlayerHistoryDTO> detailsLiveData;
    public List<SMPlayerHistoryDTO> historyList;


    /**
     * Sends the user id, session id, today's date as yyyy-MM-dd and the given shift, then
     * publishes the matching details to detailsLiveData when the stream completes.
     */
    public void loadHistory(String shift) {
        repository = RetrofitClient.getRetrofit(context).b(ApiService.class);//create repository
        // show the loader
        m.Z0(context);
        r params = new r();
        params.e("name", BaseActivity.preferences.getString("userId", ""));
        params.e("sessionid", BaseActivity.preferences.getString("sessionid", ""));
        // The game date always comes from the device clock in its default time zone, so a request
        // near midnight picks that day's date.
        Date today = Calendar.getInstance().getTime();
        params.e("gamedate", new SimpleDateFormat("yyyy-MM-dd").format(today));
        params.e("shift", shift);
        repository.getPlayerHistory(params)
                .h(e.c.a0.a_2.b)//run this in Background
                .f(e.c.t.a.a_2.a())
                .e(new e.c.z.a_2() {
                    @Override
                    public void a(Throwable e) {
                        Log.i("smplayer err", e.toString());
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        // hide the loader
                        m.k0();
                        e.printStackTrace();
                    }


                    @Override
                    public void b() {
                        // hide the loader
                        m.k0();
                        // playerDetails is only set by d() when the status is "playerdetails", so
                        // this may publish null or the value from an earlier call.
                        detailsLiveData.h(playerDetails);


                    }

                    @Override
                    public void d(Object o) {

                        SMPlayerHistoryDTO responseDTO = (SMPlayerHistoryDTO) o;

                        Log.i("smplayerresp", new j_2().f(responseDTO));
                        // Responses with any other status are logged but not kept.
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
