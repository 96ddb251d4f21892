/*
 * Runnable that, when run, sets the activity's bet adapter on its history list. It reads both
 * activity fields at run time, so they must be set before it runs.
 */
package app.dorvilio.ui;

import com.obvivia.sattamatka.sm_features.open_to_jodi.view.DorviLioScreenActivity;

public class DorviLioAttacher implements Runnable {
    public final DorviLioScreenActivity activity;


    @Override
    public void run() {
        activity.historyList.setAdapter(activity.betAdapter);
    }

    public DorviLioAttacher(
            DorviLioScreenActivity activity) {
        this.activity = activity;

    }
}
