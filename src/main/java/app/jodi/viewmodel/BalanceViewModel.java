/*
 * Holds the balance LiveData that BalanceViewModelObserver fills, plus the context that the
 * observer uses for error toasts. context and apiService are both assigned from outside.
 */
package app.jodi.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.BalanceDTO;

public class BalanceViewModel extends AndroidViewModel {
    public Context context;
    public ApiService apiService;
    public MutableLiveData<BalanceDTO> balance = new MutableLiveData<>();

    public BalanceViewModel(@NonNull Application application) {
        super(application);
    }

}
