/*
 * Runnable that sets the activity's history adapter on its history RecyclerView, reading both
 * activity fields when it runs rather than when it is built.
 */
package app.patti.ui;

import com.obvivia.sattamatka.sm_features.patti.view.PattiScreenActivity;

public class PattiAttacher implements Runnable {
    public final PattiScreenActivity activity;


    @Override
    public void run() {
        activity.historyRecyclerView.setAdapter(activity.historyAdapter);
    }

    public PattiAttacher(
            PattiScreenActivity activity) {
        this.activity = activity;

    }
}
