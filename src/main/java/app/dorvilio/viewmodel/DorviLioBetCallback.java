package app.dorvilio.viewmodel;

import android.util.Log;
import android.widget.Toast;

import c.c.a.b.c.o.m;
import c.c.e.j_2;

import com.obvivia.sattamatka.retro_model.DorviLioCreateBetResponseDTO;

/**
 * Handles the result of a create-bet request and passes a non-null response to the view model's
 * betResponse.
 */
public class DorviLioBetCallback extends e.c.z.a_2 {


    public final DorviLioBetViewModel viewModel;

    public DorviLioBetCallback(
            DorviLioBetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable e) {
        Log.i("jodi err", e.toString());
        Toast.makeText(viewModel.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        // hide the loader
        m.k0();
        e.printStackTrace();
    }


    @Override
    public void b() {
        // hide the loader
        m.k0();
    }

    @Override
    public void d(Object o) {


        DorviLioCreateBetResponseDTO responseDTO = (DorviLioCreateBetResponseDTO) o;

        Log.i("jodiresp", new j_2().f(responseDTO));
        // A null response is logged but never published, so observers only see real responses.
        if (responseDTO != null) {
            viewModel.betResponse.h(responseDTO);
        }


    }
}
