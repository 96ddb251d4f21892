/*
 * Holds the registration reply for the UI. RegisterObserver sets registerResult and needs context
 * for its error toast, so context must be assigned before a request is sent.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.RegisterDTO;
import androidx.lifecycle.AndroidViewModel;

public class RegisterViewModel extends AndroidViewModel {

    public Context context;
    public ApiService apiService;
    public MutableLiveData<RegisterDTO> registerResult =
            new MutableLiveData<>();

    public RegisterViewModel(Application application) {
        super(application);
    }
}
