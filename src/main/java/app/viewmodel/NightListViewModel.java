package app.viewmodel;

import android.app.Application;
import android.content.Context;

import b.p.o;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

import java.util.ArrayList;
import java.util.List;

public class NightListViewModel extends b.p.a_2 {

    public Context context;
    public ApiService apiService;

   public List<DayNightGameDTO> nightList= new ArrayList<>();

    public o<List<DayNightGameDTO>> nightListResult =
            new o<>();

    public NightListViewModel(Application application) {
        super(application);
    }
}
