package app.viewmodel;

import androidx.lifecycle.AndroidViewModel;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.RegisterDTO;

public class RegisterViewModel extends AndroidViewModel {

    public Context context;
    public ApiService apiService;
    public MutableLiveData<RegisterDTO> registerResult =
            new MutableLiveData<>();

    public RegisterViewModel(Application application) {
        super(application);
    }
}
