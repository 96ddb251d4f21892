package app.viewmodel;

import android.app.Application;
import android.content.Context;

import b.p.o;

import app.network.ApiService;

import com.obvivia.sattamatka.retro_model.UserModelDTO;

public class UserModelViewModel extends b.p.a_2 {

    public Context context;
    public ApiService apiService;
    public o<UserModelDTO> userResult =
            new o<>();

    public UserModelViewModel(Application application) {
        super(application);
    }
}
