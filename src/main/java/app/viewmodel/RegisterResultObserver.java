package app.viewmodel;

import android.util.Log;
import android.widget.Toast;

import c.c.a.b.c.o.m;
import c.c.e.j_2;

import com.obvivia.sattamatka.retro_model.RegisterDTO;

public class RegisterResultObserver extends e.c.z.a_2 {
    public final AuthViewModel viewModel;

    public RegisterResultObserver(AuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void d(Object o) {
        RegisterDTO result = (RegisterDTO) o;
        Log.i("qwerty" , new j_2().f(result));
        if (result != null) {
            viewModel.registerResult.h(result);
        }
    }

    @Override
    public void a(Throwable e) {
        Toast.makeText(viewModel.context, "Invalid id and password", Toast.LENGTH_SHORT).show();
        m.k0();
        e.printStackTrace();
    }


    @Override
    public void b() {
        m.k0();
    }
}
