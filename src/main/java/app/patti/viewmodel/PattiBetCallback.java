package app.patti.viewmodel;

import android.util.Log;
import android.widget.Toast;

import c.c.a.b.c.o.m;
import c.c.e.j_2;

import com.obvivia.sattamatka.retro_model.PattiCreateBetResponseDTO;

/**
 * Handles the result of a create-patti-bet request and passes a non-null response to the view
 * model's betResponse.
 */
public class PattiBetCallback extends e.c.z.a_2 {


    public final PattiBetViewModel viewModel;

    public PattiBetCallback(
            PattiBetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable e) {
        Log.i("patti err", e.toString());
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


        PattiCreateBetResponseDTO responseDTO = (PattiCreateBetResponseDTO) o;

        Log.i("pattiresp", new j_2().f(responseDTO));
        // A null response is logged but never published.
        if (responseDTO != null) {
            viewModel.betResponse.h(responseDTO);
        }


    }
}
