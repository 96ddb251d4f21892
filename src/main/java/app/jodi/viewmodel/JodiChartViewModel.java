/*
 * Holds chart rows in chartGames, a LiveData of lists of JodiChartGameDTO, the same row type that
 * JodiChartAdapter renders. context and apiService are assigned from outside.
 */
package app.jodi.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.JodiChartGameDTO;

import java.util.List;

public class JodiChartViewModel extends AndroidViewModel {
    public Context context;
    public ApiService apiService;
    public MutableLiveData<List<JodiChartGameDTO>> chartGames = new MutableLiveData<>();

    public JodiChartViewModel(@NonNull Application application) {
        super(application);
    }
}
