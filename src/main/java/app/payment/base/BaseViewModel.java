package app.payment.base;

import android.app.Application;

/**
 * Common base that only passes the application through to its parent.
 */
public class BaseViewModel extends b.p.a_2 {

    public BaseViewModel(Application application) {
        super(application);
    }
}
