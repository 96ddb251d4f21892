package app.viewmodel;

import android.widget.Toast;

import c.c.a.b.c.o.m;

import com.obvivia.sattamatka.retro_model.RegisterDTO;

public class RegisterObserver extends e.c.z.a_2 {
    public final RegisterViewModel viewModel;

    public RegisterObserver(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void d(Object o) {
        RegisterDTO result = (RegisterDTO) o;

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
