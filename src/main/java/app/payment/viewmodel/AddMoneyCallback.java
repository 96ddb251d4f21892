package app.payment.viewmodel;

import android.widget.Toast;

import c.c.a.b.c.o.m;

import com.obvivia.sattamatka.retro_model.AddMoneyDTO;

/**
 * Handles the add-money result, publishing a non-null reply to the view model's add-money data.
 */
public class AddMoneyCallback extends e.c.z.a_2 {
    public final AddMoneyViewModel viewModel;
    public AddMoneyCallback(AddMoneyViewModel viewModel){
        this.viewModel= viewModel;
    }
    @Override
    public void d(Object response) {
        AddMoneyDTO dto = (AddMoneyDTO) response;
        // A null reply is dropped, so observers keep their previous value.
        if (dto != null) {
            viewModel.addMoneyData.h(dto);
        }
    }

    @Override
    public void a(Throwable e) {
        // Every failure shows the same fixed message, whatever the cause.
        Toast.makeText(viewModel.context, "Invalid id and password", Toast.LENGTH_SHORT).show();
        m.k0();
        e.printStackTrace();
    }

    @Override
    public void b() {
        m.k0();
    }
}
