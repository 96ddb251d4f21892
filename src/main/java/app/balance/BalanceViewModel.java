package app.balance;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import b.p.o;

import c.c.a.b.c.o.m;
import c.c.e.j_2;
import app.network.ApiService;
import app.network.RetrofitClient;

import com.obvivia.sattamatka.retro_model.BalanceDTO;

/**
 * Loads the balance and publishes it through balanceLiveData.
 */
public class BalanceViewModel extends b.p.a_2 {

    public Context context;

    public o<BalanceDTO> balanceLiveData=new o<>();

    public ApiService apiService;

    @SuppressLint("CheckResult")
    public void loadBalance(){
        // The service is rebuilt on every call, so the context must be set first.
        apiService= RetrofitClient.getRetrofit(context).b(ApiService.class);
       m.Z0(context);


        apiService.getBalance(m.i1())
                .h(e.c.a0.a_2.b)
                .f(e.c.t.a.a_2.a())
                .e(new e.c.z.a_2() {
                    // Success callback. A null body is skipped, so observers keep the last
                    // balance.
                    @Override
                    public void d(Object o) {
                        BalanceDTO balanceDTO = (BalanceDTO) o;
                        j_2 jsonSerializer=new j_2();
                        String jsonData=jsonSerializer.f(balanceDTO);
                        Log.i("qwerty",jsonData);
                        if(balanceDTO!=null){
                            balanceLiveData.h(balanceDTO);
                        }
                    }

                    // On error, m.k0 still runs, just as it does on completion.
                    @Override
                    public void a(Throwable e) {
                        Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
                        m.k0();
                        e.printStackTrace();
                    }

                    @Override
                    public void b() {
                        m.k0();
                    }
                });

    }

    public BalanceViewModel(Application application) {
        super(application);
    }
}
