package app.payment.base;

import androidx.lifecycle.AndroidViewModel;
import android.app.Application;

/**
 * Common base that only passes the application through to its parent.
 */
public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(Application application) {
        super(application);
    }
}
