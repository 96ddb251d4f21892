/*
 * Shows a menu of four game screens and a back row, all wired in initViews and handled by one
 * onClick. Picking a game row first stores a code under game_type in the shared preferences and
 * commits it, then starts the matching screen, so that screen can tell which game was chosen. Back
 * only finishes this activity. Unlike OpenFeaturesActivity, it offers no DorviLio entry.
 */
package com.obvivia.sattamatka.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.sm_features.daltatec.view.DaltatecScreenActivity;
import com.obvivia.sattamatka.sm_features.zalrorio_bhikre.view.ZalrorioBhikreScreenActivity;
import com.obvivia.sattamatka.sm_features.group_patti.view.LanteTorScreenActivity;
import com.obvivia.sattamatka.sm_features.patti.view.PattiScreenActivity;

public class CloseFeaturesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references filled in by initViews; each LinearLayout is the tap target and each
     * TextView only gets the bold face.
     */
    public LinearLayout backLayout;
    public TextView backText;
    public LinearLayout daltatecLayout;
    public TextView daltatecText;

    public LinearLayout pattiLayout;
    public TextView pattiText;

    public LinearLayout lanteTorLayout;
    public TextView lanteTorText;

    public LinearLayout zalrorioBikhreLayout;
    public TextView zalrorioBikhreText;


    @Override
    public int getLayoutResId() {
        // This layout must hold llBack, txtBack and the four ll/txt pairs looked up in initViews,
        // because each lookup result is used right away without a null check.
        return R.layout.activity_close_features;
    }


    @Override
    public void initViews() {
        backLayout = findViewById(R.id.llBack);
        backLayout.setOnClickListener(this);
        backText = findViewById(R.id.txtBack);
        backText.setTypeface(boldTypeface);

            // The whole row, not just its label, listens for taps, and onClick tells the rows
            // apart by view id.
            daltatecLayout = findViewById(R.id.llDaltatec);
            pattiLayout = findViewById(R.id.llPatti);
            lanteTorLayout = findViewById(R.id.llLanteTor);
            zalrorioBikhreLayout = findViewById(R.id.llZalrorioBikhre);

            daltatecLayout.setOnClickListener(this);
            pattiLayout.setOnClickListener(this);
            lanteTorLayout.setOnClickListener(this);
            zalrorioBikhreLayout.setOnClickListener(this);

            daltatecText = findViewById(R.id.txtDaltatec);
            daltatecText.setTypeface(boldTypeface);

            pattiText = findViewById(R.id.txtPatti);
            pattiText.setTypeface(boldTypeface);

            lanteTorText = findViewById(R.id.txtLanteTor);
            lanteTorText.setTypeface(boldTypeface);

            zalrorioBikhreText = findViewById(R.id.txtZalrorioBikhre);
            zalrorioBikhreText.setTypeface(boldTypeface);

    }


    @Override
    public void onClick(View view) {
        // Every game case overwrites game_type, so only the latest pick is kept, and commit runs
        // before startActivity so the value is stored before the next screen opens; an id with no
        // case does nothing.
        switch (view.getId()) {
            case R.id.llBack:
                // Back stores nothing, so game_type keeps whatever the last pick wrote.
                finish();
                break;
            case R.id.llDaltatec:
                preferencesEditor.putString("game_type", "DALTATEC");
                preferencesEditor.commit();
                Intent daltatecIntent = new Intent(CloseFeaturesActivity.this, DaltatecScreenActivity.class);
                startActivity(daltatecIntent);
                break;
            case R.id.llPatti:
                preferencesEditor.putString("game_type", "PATTI");
                preferencesEditor.commit();
                Intent pattiIntent = new Intent(CloseFeaturesActivity.this, PattiScreenActivity.class);
                startActivity(pattiIntent);
                break;
            case R.id.llLanteTor:
                // Group patti is stored under the short code "GP" and zalrorio bikhre under "CB"; a
                // screen reading game_type must match these exact strings.
                preferencesEditor.putString("game_type", "GP");
                preferencesEditor.commit();
                Intent lanteTorIntent = new Intent(CloseFeaturesActivity.this, LanteTorScreenActivity.class);
                startActivity(lanteTorIntent);
                break;
            case R.id.llZalrorioBikhre:
                preferencesEditor.putString("game_type", "CB");
                preferencesEditor.commit();
                Intent zalrorioBikhreIntent = new Intent(CloseFeaturesActivity.this, ZalrorioBhikreScreenActivity.class);
                startActivity(zalrorioBikhreIntent);
                break;
        }
    }
}
