package app.viewmodel;

import android.util.Log;
import android.widget.Toast;

import c.c.a.b.c.o.m;
import c.c.e.j_2;

import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

import java.util.List;

public class DayListObserver extends e.c.z.a_2 {

    public final DayListViewModel viewModel;

    public DayListObserver(DayListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void d(Object o) {
        List<DayNightGameDTO> result = (List<DayNightGameDTO>) o;

        Log.i("listingview " , "day "+new j_2().f(result));
        if (result != null) {
        for (DayNightGameDTO data: result) {
            viewModel.dayList.add(data);
        }

            viewModel.dayListResult.h(viewModel.dayList);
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
