/*
 * Fetches the user's balance through Retrofit and RxJava and publishes it in balanceLiveData for
 * observers. loadBalance builds the service, shows a progress indicator, runs the request on an IO
 * thread and handles the result on the main thread. There it sets the value, and it hides the
 * indicator on completion or on error. Callers set the context field from outside, and every step
 * of loadBalance uses it.
 */
package app.balance;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import com.google.gson.Gson;
import app.network.ApiService;
import app.network.RetrofitClient;

import com.obvivia.sattamatka.retro_model.BalanceDTO;
import io.reactivex.observers.DisposableObserver;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BalanceViewModel extends AndroidViewModel {

    /**
     * Must be assigned before loadBalance runs, because the Retrofit client, the progress dialog
     * and the error toast all read it.
     */
    public Context context;

    public MutableLiveData<BalanceDTO> balanceLiveData=new MutableLiveData<>();

    public ApiService apiService;

    @SuppressLint("CheckResult")
    public void loadBalance(){
        apiService= RetrofitClient.getRetrofit(context).create(ApiService.class);
       AppUtils.showProgress(context);


        // The main-thread observeOn is required because MutableLiveData.setValue must be called on
        // the main thread.
        apiService.getBalance(AppUtils.getBalanceRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BalanceDTO>() {
                    @Override
                    public void onNext(BalanceDTO balanceDTO) {
                        Log.i("qwerty",new Gson().toJson(balanceDTO));
                        if(balanceDTO!=null){
                            balanceLiveData.setValue(balanceDTO);
                        }
                    }

                    // On error, hideProgress still runs, just as it does on completion.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
                        AppUtils.hideProgress();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        AppUtils.hideProgress();
                    }
                });

    }

    public BalanceViewModel(Application application) {
        super(application);
    }
}
