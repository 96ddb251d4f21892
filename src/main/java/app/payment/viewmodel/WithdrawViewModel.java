package app.payment.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.BalanceDTO;
import com.obvivia.sattamatka.retro_model.WithdrawalDTO;
import androidx.lifecycle.AndroidViewModel;

/**
 * Holds the withdrawal and balance results; context and apiService are public fields that callers
 * set after construction.
 */
public class WithdrawViewModel extends AndroidViewModel {
    public MutableLiveData<WithdrawalDTO> withdrawalData = new MutableLiveData<>();
    public MutableLiveData<BalanceDTO> balanceData= new MutableLiveData<>();
    public ApiService apiService;
    /**
     * The callbacks use this for toasts, so it must be set before any request completes.
     */
    public Context context;

    public WithdrawViewModel(Application application) {
        super(application);
    }
}
