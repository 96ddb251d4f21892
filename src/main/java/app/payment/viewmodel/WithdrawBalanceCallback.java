package app.payment.viewmodel;

import android.widget.Toast;

import c.c.a.b.c.o.m;

import com.obvivia.sattamatka.retro_model.BalanceDTO;

/**
 * Handles the balance reply for the withdrawal screen, publishing it to the balance data.
 */
public class WithdrawBalanceCallback extends e.c.z.a_2 {
    public final WithdrawViewModel viewModel;
    public WithdrawBalanceCallback(WithdrawViewModel viewModel){
        this.viewModel= viewModel;
    }
    @Override
    public void d(Object response) {
        BalanceDTO dto = (BalanceDTO) response;
        // A null reply is dropped, so observers keep the previous balance.
        if (dto != null) {
            viewModel.balanceData.h(dto);
        }
    }

    @Override
    public void a(Throwable e) {
        // Shows the error's own message, which may be null.
        Toast.makeText(viewModel.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        m.k0();
        e.printStackTrace();
    }

    @Override
    public void b() {
        m.k0();
    }
}
