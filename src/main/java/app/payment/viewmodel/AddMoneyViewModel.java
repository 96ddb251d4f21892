package app.payment.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.AddMoneyDTO;
import com.obvivia.sattamatka.retro_model.BalanceDTO;
import androidx.lifecycle.AndroidViewModel;

/**
 * Holds the add-money and balance results; context and apiService are public fields that callers
 * set after construction.
 */
public class AddMoneyViewModel extends AndroidViewModel {
    public MutableLiveData<AddMoneyDTO> addMoneyData = new MutableLiveData<>();
    public MutableLiveData<BalanceDTO> balanceData= new MutableLiveData<>();
    /**
     * The callbacks use this for toasts, so it must be set before any request completes.
     */
    public Context context;

    public ApiService apiService;

    public AddMoneyViewModel(Application application) {
        super(application);
    }
}
