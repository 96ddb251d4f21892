/*
 * When run, attaches the activity's historyAdapter to its historyList. Both fields are read at run
 * time, not when the task is built.
 */
package app.daltatec.view;

import com.obvivia.sattamatka.sm_features.daltatec.view.DaltatecScreenActivity;

public class DaltatecSetAdapterTask implements Runnable {

    public final DaltatecScreenActivity activity;

    public DaltatecSetAdapterTask(DaltatecScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.historyList.setAdapter(activity.historyAdapter);
    }
}
