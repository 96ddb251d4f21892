/*
 * When run, attaches the activity's adapter to its recyclerView. It also disables nested scrolling
 * on that view, so it does not take part in nested scrolling with a scrolling parent.
 */
package app.jodi.view;

import com.obvivia.sattamatka.sm_features.charts.view.JodiChartActivity;

public class JodiChartSetAdapterTask implements Runnable {

    public final JodiChartActivity activity;

    public JodiChartSetAdapterTask(JodiChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recyclerView.setAdapter(activity.adapter);
        activity.recyclerView.setNestedScrollingEnabled(false);
    }
}
