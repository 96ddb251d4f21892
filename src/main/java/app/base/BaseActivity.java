package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for screens that share one preferences file and a bold face. Subclasses supply the layout
 * and set up views after both are ready.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static SharedPreferences preferences;

    public static SharedPreferences.Editor preferencesEditor;

    public Typeface boldTypeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(getLayoutResId());

        // Static, so every activity and helper shares this handle. Each onCreate replaces it.
        preferences=getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
        preferencesEditor=preferences.edit();
        // The regular face is loaded but not kept.
        Typeface.createFromAsset(getAssets(), "fonts/trajanpro_regular.otf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/trajanpro_bold.otf");

        // Runs last so subclasses can use preferences and boldTypeface.
        initViews();
    }

    /**
     * @return the layout resource ID to be set as the content view for the
     * activity.
     */
    public abstract int getLayoutResId();

    /**
     * Initializes views. Implemented by child classes for their own
     * view initializations.
     */
    public abstract void initViews();
}
