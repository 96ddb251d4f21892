/*
 * Holds a balance for a detail screen in the balance LiveData, which BalanceObserver fills from a
 * server reply. BalanceObserver also reads context for its error toasts. context and apiService
 * are assigned from outside, not in the constructor.
 */
package app.jodi.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.BalanceDTO;

public class BalanceDetailViewModel extends AndroidViewModel {
    public Context context;
    public ApiService apiService;
    public MutableLiveData<BalanceDTO> balance = new MutableLiveData<>();

    public BalanceDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
