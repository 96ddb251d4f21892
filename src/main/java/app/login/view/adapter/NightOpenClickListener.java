/*
 * Handles a night row's open button. It stores game_state open, the game name and its start time
 * as game_open_time in BaseActivity's static editor, then starts OpenFeaturesActivity with the
 * view model's context.
 */
package app.login.view.adapter;

import android.content.Intent;
import android.view.View;

import app.base.BaseActivity;
import app.viewmodel.NightListViewModel;

import com.obvivia.sattamatka.home.OpenFeaturesActivity;
import com.obvivia.sattamatka.retro_model.DayNightGameDTO;

public class NightOpenClickListener implements View.OnClickListener {
    public final NightGameAdapter adapter;
    public final DayNightGameDTO game;

    public NightOpenClickListener(NightGameAdapter adapter, DayNightGameDTO game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        NightListViewModel viewModel = adapter.viewModel;
        BaseActivity.preferencesEditor.putString("game_state", "open");
        BaseActivity.preferencesEditor.putString("game_name", game.getName());
        BaseActivity.preferencesEditor.putString("game_open_time", game.getStarttime());
        // commit writes synchronously before the activity starts; BaseActivity.onCreate must
        // already have created the editor.
        BaseActivity.preferencesEditor.commit();
        viewModel.context.startActivity(new Intent(viewModel.context, OpenFeaturesActivity.class));
    }
}
