/*
 * Runnable that attaches the LanteTor screen's historyAdapter to its historyList. Both fields are
 * read when run executes, so it uses whatever adapter the activity holds at that moment.
 */
package app.lantetor.ui;

import com.obvivia.sattamatka.sm_features.group_patti.view.LanteTorScreenActivity;

public class LanteTorSetAdapterTask implements Runnable {
    public final LanteTorScreenActivity activity;

    public LanteTorSetAdapterTask(LanteTorScreenActivity lanteTorScreenActivity) {
        this.activity = lanteTorScreenActivity;
    }

    @Override
    public void run() {
        this.activity.historyList.setAdapter(this.activity.historyAdapter);
    }
}
