package app.viewmodel;

import android.app.Application;
import android.content.Context;

import b.p.o;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.RegisterDTO;

public class RegisterViewModel extends b.p.a_2 {

    public Context context;
    public ApiService apiService;
    public o<RegisterDTO> registerResult =
            new o<>();

    public RegisterViewModel(Application application) {
        super(application);
    }
}
