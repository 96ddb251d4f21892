/*
 * Attaches the activity's adapter to its dayList and turns off nested scrolling so the list
 * scrolls with its parent; run it on the main thread.
 */
package app.login.view;

import com.obvivia.sattamatka.login.day_night.view.DayListingActivity;

public class DayListingAdapterSetter implements Runnable {
    public final DayListingActivity activity;

    public DayListingAdapterSetter(DayListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dayList.setAdapter(activity.adapter);
        activity.dayList.setNestedScrollingEnabled(false);
    }
}
