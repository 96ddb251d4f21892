package app.network;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import io.reactivex.observers.DisposableObserver;

/**
 * Receives today's game of a betting screen on the main thread and publishes it to the view
 * model's LiveData, which the screen observes.
 */
public class TodayGameObserver<T> extends DisposableObserver<T> {

    public final Context context;
    public final MutableLiveData<T> todayGame;

    public TodayGameObserver(Context context, MutableLiveData<T> todayGame) {
        this.context = context;
        this.todayGame = todayGame;
    }

    @Override
    public void onNext(T reply) {
        todayGame.setValue(reply);
    }

    @Override
    public void onError(Throwable throwable) {
        Log.i("today game err", throwable.toString());
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.hideProgress();
    }

    @Override
    public void onComplete() {
        AppUtils.hideProgress();
    }
}
