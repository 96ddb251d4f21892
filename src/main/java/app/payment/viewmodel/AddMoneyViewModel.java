package app.payment.viewmodel;

import android.app.Application;
import android.content.Context;

import b.p.o;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.AddMoneyDTO;
import com.obvivia.sattamatka.retro_model.BalanceDTO;

/**
 * Holds the add-money and balance results; context and repository are public fields that callers
 * set after construction.
 */
public class AddMoneyViewModel extends b.p.a_2 {
    public o<AddMoneyDTO> addMoneyData = new o<>();
    public o<BalanceDTO> balanceData= new o<>();
    /**
     * The callbacks use this for toasts, so it must be set before any request completes.
     */
    public Context context;

    public ApiService repository;

    public AddMoneyViewModel(Application application) {
        super(application);
    }
}
