/*
 * View model base that only passes the Application to AndroidViewModel and holds no state.
 */
package app.payment.base;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(Application application) {
        super(application);
    }
}
