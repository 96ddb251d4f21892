/*
 * Holds the day game list for the UI: DayListObserver appends to dayList and republishes it on
 * dayListResult. context must be set before an error arrives, because that observer's toast uses
 * it.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;

public class DayListViewModel extends AndroidViewModel {

    public Context context;
    public ApiService apiService;

   public List<DayNightGameDTO> dayList= new ArrayList<>();

    public MutableLiveData<List<DayNightGameDTO>> dayListResult =
            new MutableLiveData<>();

    public DayListViewModel(Application application) {
        super(application);
    }
}
