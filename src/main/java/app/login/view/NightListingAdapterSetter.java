/*
 * Attaches the activity's adapter to its nightList and turns off nested scrolling so the list
 * scrolls with its parent; run it on the main thread.
 */
package app.login.view;

import com.obvivia.sattamatka.login.day_night.view.NightListingActivity;

public class NightListingAdapterSetter implements Runnable {
    public final NightListingActivity activity;

    public NightListingAdapterSetter(NightListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nightList.setAdapter(activity.adapter);
        activity.nightList.setNestedScrollingEnabled(false);
    }
}
