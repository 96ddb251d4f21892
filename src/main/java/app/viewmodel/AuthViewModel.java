package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import b.p.o;

import c.c.a.b.c.o.m;
import c.c.e.r;

import app.base.BaseActivity;
import app.network.ApiService;
import app.network.RetrofitClient;

import com.obvivia.sattamatka.retro_model.RegisterDTO;
import com.obvivia.sattamatka.retro_model.UserModelDTO;

public class AuthViewModel extends b.p.a_2 {

    public Context context;
    public ApiService apiService;
    public o<RegisterDTO> registerResult =
            new o<>();
    public o<UserModelDTO> smsResult =
            new o<>();

    public AuthViewModel(Application application) {
        super(application);
    }


    public void sendSms(String playerId, String reason) {
        apiService = RetrofitClient.getRetrofit(context).b(ApiService.class);
        m.Z0(context);
        r params = new r();
        params.e("sessionid", BaseActivity.preferences.getString("sessionid", ""));
        params.e("mobile", playerId);
        params.e("reason", reason);
        params.e("amount", "0");
        apiService.sendSms(params)
                .h(e.c.a0.a_2.b)
                .f(e.c.t.a.a_2.a())
                .e(new e.c.z.a_2() {
                    @Override
                    public void d(Object o) {
                        UserModelDTO result = (UserModelDTO) o;
                        if (result != null) {
                            smsResult.h(result);
                        }

                    }

                    @Override
                    public void a(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        m.k0();
                        e.printStackTrace();
                    }

                    @Override
                    public void b() {
                        m.k0();
                    }
                });
    }
}
