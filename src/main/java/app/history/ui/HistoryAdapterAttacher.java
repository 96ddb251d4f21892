/*
 * Runnable that, when run, hands the activity's current history adapter to its history list; both
 * fields are read at run time.
 */
package app.history.ui;

import com.obvivia.sattamatka.sm_features.history.view.HistoryScreenActivity;

public class HistoryAdapterAttacher implements Runnable {
    public final HistoryScreenActivity activity;

    public HistoryAdapterAttacher(HistoryScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.historyList.setAdapter(activity.historyAdapter);
    }
}
