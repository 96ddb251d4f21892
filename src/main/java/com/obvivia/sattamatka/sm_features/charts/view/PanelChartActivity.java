/*
 * Shows the panel chart screen's layout with a back control; initViews binds the back label and
 * row and sends the row's clicks to onClick, which closes the activity.
 */
package com.obvivia.sattamatka.sm_features.charts.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivia.sattamatka.R;

import app.base.BaseActivity;
import app.jodi.viewmodel.ApplicationViewModel;
import androidx.lifecycle.ViewModelProvider;

public class PanelChartActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout backLayout;
    public TextView backText;
    public Context context;
    public ApplicationViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_panelchart;
    }

    @Override
    public void initViews() {
        this.context = this;
        this.viewModel = new ViewModelProvider(this).get(ApplicationViewModel.class);
        this.backText = findViewById(R.id.txtBack);
        // The back label takes the bold typeface from BaseActivity, matching the other chart
        // screens.
        this.backText.setTypeface(this.boldTypeface);
        this.backLayout = findViewById(R.id.llBack);
        this.backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back row is registered, so any other id is ignored.
        if (v.getId() == R.id.llBack) {
            finish();
        }
    }
}
