/*
 * Holds authentication results for the UI and sends the SMS request itself. sendSms builds a JSON
 * body, calls ApiService off the main thread and posts the reply to smsResult. Callers must assign
 * context before calling sendSms, because the progress dialog, the toasts and the Retrofit lookup
 * use it. RegisterResultObserver, not this class, fills registerResult.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import com.google.gson.JsonObject;

import app.base.BaseActivity;
import app.network.ApiService;
import app.network.RetrofitClient;

import com.obvivia.sattamatka.retro_model.RegisterDTO;
import com.obvivia.sattamatka.retro_model.UserModelDTO;
import io.reactivex.observers.DisposableObserver;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthViewModel extends AndroidViewModel {

    public Context context;
    public ApiService apiService;
    public MutableLiveData<RegisterDTO> registerResult =
            new MutableLiveData<>();
    public MutableLiveData<UserModelDTO> smsResult =
            new MutableLiveData<>();

    public AuthViewModel(Application application) {
        super(application);
    }


    public void sendSms(String playerId, String reason) {
        // Creates a fresh ApiService proxy on every call, over the Retrofit instance that
        // RetrofitClient caches.
        apiService = RetrofitClient.getRetrofit(context).create(ApiService.class);
        AppUtils.showProgress(context);
        JsonObject params = new JsonObject();
        // With no stored session id, an empty string is sent.
        params.addProperty("sessionid", BaseActivity.preferences.getString("sessionid", ""));
        params.addProperty("mobile", playerId);
        params.addProperty("reason", reason);
        params.addProperty("amount", "0");
        // The request runs on the io scheduler and callbacks arrive on the main thread, which
        // LiveData.setValue requires.
        apiService.sendSms(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UserModelDTO>() {
                    @Override
                    public void onNext(UserModelDTO result) {
                        if (result != null) {
                            smsResult.setValue(result);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends with either onError or onComplete, not both, so each path
                        // hides the progress dialog itself.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        AppUtils.hideProgress();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        AppUtils.hideProgress();
                    }
                });
    }
}
