/*
 * Holds the night game list for the UI: NightListObserver appends to nightList and republishes it
 * on nightListResult. context must be set before an error arrives, because that observer's toast
 * uses it.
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

public class NightListViewModel extends AndroidViewModel {

    public Context context;
    public ApiService apiService;

   public List<DayNightGameDTO> nightList= new ArrayList<>();

    public MutableLiveData<List<DayNightGameDTO>> nightListResult =
            new MutableLiveData<>();

    public NightListViewModel(Application application) {
        super(application);
    }
}
