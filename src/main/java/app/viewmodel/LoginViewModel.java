/*
 * Holds the login reply for the UI. LoginObserver sets loginResult and uses context for toasts and
 * to start the OTP screen, so context must be assigned before a login is sent.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.UserModelDTO;
import androidx.lifecycle.AndroidViewModel;

public class LoginViewModel extends AndroidViewModel {

    public Context context;
    public ApiService apiService;
    public MutableLiveData<UserModelDTO> loginResult =
            new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);
    }
}
