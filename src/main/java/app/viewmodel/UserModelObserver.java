package app.viewmodel;

import android.widget.Toast;

import c.c.a.b.c.o.m;

import com.obvivia.sattamatka.retro_model.UserModelDTO;

public class UserModelObserver extends e.c.z.a_2 {
    public final UserModelViewModel viewModel;

    public UserModelObserver(UserModelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void d(Object o) {
        UserModelDTO result = (UserModelDTO) o;

        if (result != null) {
            viewModel.userResult.h(result);
        }
    }

    @Override
    public void a(Throwable e) {
        Toast.makeText(viewModel.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        m.k0();
        e.printStackTrace();
    }

    @Override
    public void b() {
        m.k0();
    }
}
