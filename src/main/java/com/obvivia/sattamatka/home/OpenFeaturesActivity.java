/*
 * Shows a menu of five game screens and a back row. It has the same shape as CloseFeaturesActivity
 * plus a DorviLio entry that stores game_type "JODI". initViews looks up each row and its label,
 * sets this activity as the row's click listener and gives the label a bold face. onClick stores
 * the chosen code under game_type, commits it and then starts the matching screen, while back only
 * finishes.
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
import com.obvivia.sattamatka.sm_features.open_to_jodi.view.DorviLioScreenActivity;
import com.obvivia.sattamatka.sm_features.patti.view.PattiScreenActivity;

public class OpenFeaturesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references filled in by initViews; each LinearLayout is the tap target and each
     * TextView only gets the bold face.
     */
    public LinearLayout backLayout;
    public TextView backText;
    public LinearLayout daltatecLayout;
    public TextView daltatecText;
    public LinearLayout dorviLioLayout;
    public TextView dorviLioText;
    public LinearLayout pattiLayout;
    public TextView pattiText;
    public LinearLayout lanteTorLayout;
    public TextView lanteTorText;
    public LinearLayout zalrorioBikhreLayout;
    public TextView zalrorioBikhreText;


    @Override
    public int getLayoutResId() {
        // This menu uses the activity_main layout, so that layout must contain the llDorviLio
        // and txtDorviLio views as well as the shared ones.
        return R.layout.activity_main;
    }


    @Override
    public void initViews() {
        // The back row, not its label, receives the tap that onClick turns into finish().
        backLayout = findViewById(R.id.llBack);
        backLayout.setOnClickListener(this);
        backText = findViewById(R.id.txtBack);
        backText.setTypeface(boldTypeface);

            daltatecLayout = findViewById(R.id.llDaltatec);
            // The DorviLio row appears only in this menu; like the other lookups, its result is
            // used right after without a null check.
            dorviLioLayout = findViewById(R.id.llDorviLio);
            pattiLayout = findViewById(R.id.llPatti);
            lanteTorLayout = findViewById(R.id.llLanteTor);
            zalrorioBikhreLayout = findViewById(R.id.llZalrorioBikhre);

            daltatecLayout.setOnClickListener(this);
            // All five rows share this activity as listener, so onClick must have a case for each
            // id or the tap does nothing.
            dorviLioLayout.setOnClickListener(this);
            pattiLayout.setOnClickListener(this);
            lanteTorLayout.setOnClickListener(this);
            zalrorioBikhreLayout.setOnClickListener(this);

            daltatecText = findViewById(R.id.txtDaltatec);
            daltatecText.setTypeface(boldTypeface);

            dorviLioText = findViewById(R.id.txtDorviLio);
            dorviLioText.setTypeface(boldTypeface);

            pattiText = findViewById(R.id.txtPatti);
            pattiText.setTypeface(boldTypeface);

            lanteTorText = findViewById(R.id.txtLanteTor);
            lanteTorText.setTypeface(boldTypeface);

            zalrorioBikhreText = findViewById(R.id.txtZalrorioBikhre);
            zalrorioBikhreText.setTypeface(boldTypeface);

    }


    @Override
    public void onClick(View view) {
        // Codes stored per row are DALTATEC, JODI, PATTI, GP and CB. Each pick overwrites the
        // previous game_type, and commit runs before startActivity so the next screen finds the
        // new value.
        switch (view.getId()) {
            case R.id.llBack:
                // Back stores nothing, so game_type keeps whatever the last pick wrote.
                finish();
                break;
            case R.id.llDaltatec:
                preferencesEditor.putString("game_type", "DALTATEC");
                preferencesEditor.commit();
                Intent daltatecIntent = new Intent(OpenFeaturesActivity.this, DaltatecScreenActivity.class);
                startActivity(daltatecIntent);
                break;
            case R.id.llDorviLio:
                // The stored code "JODI" differs from the row name DorviLio, so a screen reading
                // game_type must compare against "JODI".
                preferencesEditor.putString("game_type", "JODI");
                preferencesEditor.commit();
                Intent dorviLioIntent = new Intent(OpenFeaturesActivity.this, DorviLioScreenActivity.class);
                startActivity(dorviLioIntent);
                break;
            case R.id.llPatti:
                preferencesEditor.putString("game_type", "PATTI");
                preferencesEditor.commit();
                Intent pattiIntent = new Intent(OpenFeaturesActivity.this, PattiScreenActivity.class);
                startActivity(pattiIntent);
                break;
            case R.id.llLanteTor:
                // Same short codes as CloseFeaturesActivity uses for these two rows, so both menus
                // leave identical values for the shared screens.
                preferencesEditor.putString("game_type", "GP");
                preferencesEditor.commit();
                Intent lanteTorIntent = new Intent(OpenFeaturesActivity.this, LanteTorScreenActivity.class);
                startActivity(lanteTorIntent);
                break;
            case R.id.llZalrorioBikhre:
                preferencesEditor.putString("game_type", "CB");
                preferencesEditor.commit();
                Intent zalrorioBikhreIntent = new Intent(OpenFeaturesActivity.this, ZalrorioBhikreScreenActivity.class);
                startActivity(zalrorioBikhreIntent);
                break;
        }
    }
}
