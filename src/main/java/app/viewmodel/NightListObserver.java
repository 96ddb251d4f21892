package app.viewmodel;

import android.util.Log;
import android.widget.Toast;

import c.c.a.b.c.o.m;
import c.c.e.j_2;

import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

import java.util.List;

public class NightListObserver extends e.c.z.a_2 {

    public final NightListViewModel viewModel;

    public NightListObserver(NightListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void d(Object o) {
        List<DayNightGameDTO> result = (List<DayNightGameDTO>) o;

        Log.i("listingview " , "night "+new j_2().f(result));
        if (result != null) {
            for (DayNightGameDTO data: result) {
                viewModel.nightList.add(data);
            }
            viewModel.nightListResult.h(viewModel.nightList);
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
