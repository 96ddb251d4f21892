package app.payment.viewmodel;

import android.app.Application;
import android.content.Context;

import b.p.o;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.BalanceDTO;
import com.obvivia.sattamatka.retro_model.WithdrawalDTO;

/**
 * Holds the withdrawal and balance results; context and repository are public fields that callers
 * set after construction.
 */
public class WithdrawViewModel extends b.p.a_2 {
    public o<WithdrawalDTO> withdrawalData = new o<>();
    public o<BalanceDTO> balanceData= new o<>();
    public ApiService repository;
    /**
     * The callbacks use this for toasts, so it must be set before any request completes.
     */
    public Context context;

    public WithdrawViewModel(Application application) {
        super(application);
    }
}
