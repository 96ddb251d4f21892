/*
 * Runnable that attaches the Zalrorio/Bhikre screen's historyAdapter to its historyList. Both
 * fields are read when run executes, so it uses whatever adapter the activity holds then.
 */
package app.zalrorio.ui;

import com.obvivia.sattamatka.sm_features.zalrorio_bhikre.view.ZalrorioBhikreScreenActivity;

public class ZalrorioSetAdapterTask implements Runnable {
    public final ZalrorioBhikreScreenActivity activity;

    public ZalrorioSetAdapterTask(ZalrorioBhikreScreenActivity zalrorioBhikreScreenActivity) {
        this.activity = zalrorioBhikreScreenActivity;
    }

    @Override
    public void run() {
        this.activity.historyList.setAdapter(this.activity.historyAdapter);
    }
}
