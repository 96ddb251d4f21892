package app.viewmodel;

import android.app.Application;
import android.content.Context;

import b.p.o;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

import java.util.ArrayList;
import java.util.List;

public class DayListViewModel extends b.p.a_2 {

    public Context context;
    public ApiService apiService;

   public List<DayNightGameDTO> dayList= new ArrayList<>();

    public o<List<DayNightGameDTO>> dayListResult =
            new o<>();

    public DayListViewModel(Application application) {
        super(application);
    }
}
