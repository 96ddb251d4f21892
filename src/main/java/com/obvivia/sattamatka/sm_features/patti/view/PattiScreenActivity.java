/*
 * Runs a betting screen where the user picks a stake, then a digit, then one or more three-digit
 * values from two button grids, building a pending bet list that is sent in one request. Every
 * click lands in onClick, which keeps the choice in the selected* fields, relabels the grids
 * through selectDigitN and the set*PattiNumbers methods, adds or removes bets through
 * PattiBetViewModel, and recomputes the shown total in updateTotalAmount. Each toggle button's
 * tag, "select" or "unselect", holds its state alongside its background. Server replies arrive
 * through LiveData observers set up in initViews, which must run first because it binds every view
 * field.
 */
package com.obvivia.sattamatka.sm_features.patti.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.base.BaseActivity;
import app.patti.model.PattiBet;
import app.patti.ui.PattiAttacher;
import app.patti.ui.adapter.PattiHistoryAdapter;
import app.patti.viewmodel.PattiBetViewModel;
import app.util.AppUtils;
import com.google.gson.Gson;
import app.util.ViewUtils;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.PattiCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.PattiTodayGameFromServerDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, so a single onClick switching on view id serves all stake,
 * digit, patti, save and back buttons. getLayoutResId and initViews override BaseActivity hooks;
 * BaseActivity's own code decides when they run.
 */
public class PattiScreenActivity extends BaseActivity implements View.OnClickListener {

    public TextView headerText;
    public LinearLayout footerLayout;
    public RelativeLayout gameContainerLayout;
    public LinearLayout backLayout;
    public TextView backText, gameTitleText, mainBalanceText;
    /**
     * Five stake buttons. The chosen one is drawn with amt_red_btn and the rest with
     * amt_yellow_btn, and its trimmed label becomes selectedAmount, the text every new bet records
     * as its amount.
     */
    public Button amount5Button, amount10Button, amount20Button, amount50Button, amount100Button;
    /**
     * Ten digit buttons. A press on one tagged "unselect" relabels both patti grids for that
     * digit, and its trimmed label becomes selectedDigit.
     */
    public Button digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button, digit7Button,
            digit8Button, digit9Button, digit0Button;
    /**
     * Twelve single-patti buttons, labelled by setSinglePattiNumbers. Bets made from them carry
     * the section header "sp", and their idle background is num_white_btn.
     */
    public Button singlePattiButton1, singlePattiButton2, singlePattiButton3, singlePattiButton4, singlePattiButton5,
            singlePattiButton6, singlePattiButton7, singlePattiButton8, singlePattiButton9, singlePattiButton10, singlePattiButton11,
            singlePattiButton12;
    /**
     * Ten jodi-patti buttons, labelled by setJodiPattiNumbers. Bets made from them carry the
     * header "jp", and their idle background is blue_btn rather than the white used by the other
     * grids.
     */
    public Button jodiPattiButton1, jodiPattiButton2, jodiPattiButton3, jodiPattiButton4, jodiPattiButton5, jodiPattiButton6,
            jodiPattiButton7, jodiPattiButton8, jodiPattiButton9, jodiPattiButton10;
    public Button saveGameButton;
    public RecyclerView historyRecyclerView;
    /**
     * totalGameText shows the pending total as an integer string. The save handler parses this
     * label back, so it is where the submitted total is read from.
     */
    public TextView totalGameText, totalGameHeaderText;
    public LinearLayout balanceLayout;
    /**
     * Null means not chosen yet. selectedDigit is set only while selectedAmount is non-null, and
     * resetScreen clears all four together, so a non-null selectedDigit implies a non-null
     * selectedAmount. The two patti strings hold the label of the last button selected in each
     * grid.
     */
    public String selectedAmount = null, selectedDigit = null, selectedSinglePatti = null, selectedJodiPatti = null;
    public Context context;

    /**
     * matchCount is the number of pending bets at the current stake. highlightMatchingBets
     * recounts it when a stake is picked, and each patti toggle moves it by one.
     * selectedAmountValue is the numeric stake (5, 10, 20, 50 or 100), or 0 before any pick. The
     * two per-grid counters only move on toggles and are zeroed by resetScreen.
     */
    public int matchCount = 0, singlePattiBetCount = 0, jodiBetCount = 0, totalAmount = 0, selectedAmountValue = 0;
    /**
     * Per-stake subtotals. updateTotalAmount overwrites only the current stake's subtotal, so
     * subtotals from earlier stakes stay in the sum until resetScreen zeroes them.
     */
    public int amount5Total = 0, amount10Total = 0, amount20Total = 0, amount50Total = 0, amount100Total = 0;
    /**
     * The view model owns the pending list bets and the LiveData streams. initViews assigns its
     * context, bets and betList fields directly, and the history adapter is handed that same list
     * reference.
     */
    public PattiBetViewModel viewModel;
    /**
     * Last today's-game reply whose status was "showgame", stored by its observer.
     */
    public PattiTodayGameFromServerDTO todayGame;
    public PattiHistoryAdapter historyAdapter;


    /**
     * Layout whose ids every findViewById call in this class resolves against.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_patti_screen;
    }

    /**
     * Binds and styles the views, resets the grids, registers three observers and requests today's
     * game. All of this runs only when the device reports both automatic date/time and automatic
     * time zone. Otherwise only a toast appears, no view field is bound and no click listener is
     * set, so nothing on the screen responds to presses.
     */
    @Override
    public void initViews() {
        // The activity itself is the context used for toasts, the view model and the network and
        // settings checks.
        context = PattiScreenActivity.this;
        // ViewModelProvider scoped to this activity returns the same PattiBetViewModel across
        // configuration changes. The next lines still replace its bets and betList each time
        // initViews runs, so this method decides what list the screen starts with.
        viewModel = new ViewModelProvider(this).get(PattiBetViewModel.class);
        viewModel.context = context;
        viewModel.bets = new ArrayList<>();
        viewModel.betList = new MutableLiveData<>();
        // Both checks must pass. Each failure has its own toast in the matching else branch, and
        // the screen then stays unbound.
        if (AppUtils.isAutoDateTimeEnabled(context)) {
            if (AppUtils.isAutoTimeZoneEnabled(context)) {
                headerText = findViewById(R.id.llBoxHeader);
                footerLayout = findViewById(R.id.llBoxFooter);
                gameContainerLayout = findViewById(R.id.llGameContainer);

                backLayout = findViewById(R.id.llBack);
                // A back press is handled by onClick's llBack case, which finishes the activity.
                backLayout.setOnClickListener(this);
                backText = findViewById(R.id.txtBack);
                backText.setTypeface(boldTypeface);

                gameTitleText = findViewById(R.id.txtGameTitle);
                gameTitleText.setTypeface(boldTypeface);
                // The title comes from the preference "game_name"; a missing key shows an empty
                // title.
                gameTitleText.setText(preferences.getString("game_name", ""));

                amount5Button = findViewById(R.id.btnAmt5);
                amount5Button.setOnClickListener(this);
                // Every toggle button starts tagged "unselect". onClick reads the tag, not the
                // background, to decide whether a press selects or deselects, so tag and
                // background must be kept in step whenever either changes.
                amount5Button.setTag("unselect");

                amount10Button = findViewById(R.id.btnAmt10);
                amount10Button.setOnClickListener(this);
                amount10Button.setTag("unselect");

                amount20Button = findViewById(R.id.btnAmt20);
                amount20Button.setOnClickListener(this);
                amount20Button.setTag("unselect");

                amount50Button = findViewById(R.id.btnAmt50);
                amount50Button.setOnClickListener(this);
                amount50Button.setTag("unselect");

                amount100Button = findViewById(R.id.btnAmt100);
                amount100Button.setOnClickListener(this);
                amount100Button.setTag("unselect");

                // Digit buttons follow the same bind, listen and tag pattern. Their labels are
                // read as selectedDigit when pressed, so the layout text of each button is the
                // digit value stored in bets.
                digit1Button = findViewById(R.id.btn1);
                digit1Button.setOnClickListener(this);
                digit1Button.setTag("unselect");

                digit2Button = findViewById(R.id.btn2);
                digit2Button.setOnClickListener(this);
                digit2Button.setTag("unselect");

                digit3Button = findViewById(R.id.btn3);
                digit3Button.setOnClickListener(this);
                digit3Button.setTag("unselect");

                digit4Button = findViewById(R.id.btn4);
                digit4Button.setOnClickListener(this);
                digit4Button.setTag("unselect");

                digit5Button = findViewById(R.id.btn5);
                digit5Button.setOnClickListener(this);
                digit5Button.setTag("unselect");

                digit6Button = findViewById(R.id.btn6);
                digit6Button.setOnClickListener(this);
                digit6Button.setTag("unselect");

                digit7Button = findViewById(R.id.btn7);
                digit7Button.setOnClickListener(this);
                digit7Button.setTag("unselect");

                digit8Button = findViewById(R.id.btn8);
                digit8Button.setOnClickListener(this);
                digit8Button.setTag("unselect");

                digit9Button = findViewById(R.id.btn9);
                digit9Button.setOnClickListener(this);
                digit9Button.setTag("unselect");

                digit0Button = findViewById(R.id.btn0);
                digit0Button.setOnClickListener(this);
                digit0Button.setTag("unselect");

                // Single-patti buttons start with their layout text, but resetScreen below blanks
                // them; only a digit press fills them with values.
                singlePattiButton1 = findViewById(R.id.btnSP1);
                singlePattiButton1.setOnClickListener(this);
                singlePattiButton1.setTag("unselect");

                singlePattiButton2 = findViewById(R.id.btnSP2);
                singlePattiButton2.setOnClickListener(this);
                singlePattiButton2.setTag("unselect");

                singlePattiButton3 = findViewById(R.id.btnSP3);
                singlePattiButton3.setOnClickListener(this);
                singlePattiButton3.setTag("unselect");

                singlePattiButton4 = findViewById(R.id.btnSP4);
                singlePattiButton4.setOnClickListener(this);
                singlePattiButton4.setTag("unselect");

                singlePattiButton5 = findViewById(R.id.btnSP5);
                singlePattiButton5.setOnClickListener(this);
                singlePattiButton5.setTag("unselect");

                singlePattiButton6 = findViewById(R.id.btnSP6);
                singlePattiButton6.setOnClickListener(this);
                singlePattiButton6.setTag("unselect");

                singlePattiButton7 = findViewById(R.id.btnSP7);
                singlePattiButton7.setOnClickListener(this);
                singlePattiButton7.setTag("unselect");

                singlePattiButton8 = findViewById(R.id.btnSP8);
                singlePattiButton8.setOnClickListener(this);
                singlePattiButton8.setTag("unselect");

                singlePattiButton9 = findViewById(R.id.btnSP9);
                singlePattiButton9.setOnClickListener(this);
                singlePattiButton9.setTag("unselect");

                singlePattiButton10 = findViewById(R.id.btnSP10);
                singlePattiButton10.setOnClickListener(this);
                singlePattiButton10.setTag("unselect");

                singlePattiButton11 = findViewById(R.id.btnSP11);
                singlePattiButton11.setOnClickListener(this);
                singlePattiButton11.setTag("unselect");

                singlePattiButton12 = findViewById(R.id.btnSP12);
                singlePattiButton12.setOnClickListener(this);
                singlePattiButton12.setTag("unselect");

                // Jodi buttons are bound the same way. Their labels are likewise blank until a
                // digit press calls setJodiPattiNumbers.
                jodiPattiButton1 = findViewById(R.id.btnJP1);
                jodiPattiButton1.setOnClickListener(this);
                jodiPattiButton1.setTag("unselect");

                jodiPattiButton2 = findViewById(R.id.btnJP2);
                jodiPattiButton2.setOnClickListener(this);
                jodiPattiButton2.setTag("unselect");

                jodiPattiButton3 = findViewById(R.id.btnJP3);
                jodiPattiButton3.setOnClickListener(this);
                jodiPattiButton3.setTag("unselect");

                jodiPattiButton4 = findViewById(R.id.btnJP4);
                jodiPattiButton4.setOnClickListener(this);
                jodiPattiButton4.setTag("unselect");

                jodiPattiButton5 = findViewById(R.id.btnJP5);
                jodiPattiButton5.setOnClickListener(this);
                jodiPattiButton5.setTag("unselect");

                jodiPattiButton6 = findViewById(R.id.btnJP6);
                jodiPattiButton6.setOnClickListener(this);
                jodiPattiButton6.setTag("unselect");

                jodiPattiButton7 = findViewById(R.id.btnJP7);
                jodiPattiButton7.setOnClickListener(this);
                jodiPattiButton7.setTag("unselect");

                jodiPattiButton8 = findViewById(R.id.btnJP8);
                jodiPattiButton8.setOnClickListener(this);
                jodiPattiButton8.setTag("unselect");

                jodiPattiButton9 = findViewById(R.id.btnJP9);
                jodiPattiButton9.setOnClickListener(this);
                jodiPattiButton9.setTag("unselect");

                jodiPattiButton10 = findViewById(R.id.btnJP10);
                jodiPattiButton10.setOnClickListener(this);
                jodiPattiButton10.setTag("unselect");

                saveGameButton = findViewById(R.id.btnSaveGame);
                // The save button gets no tag because it is not a toggle; its case in onClick
                // never reads one.
                saveGameButton.setOnClickListener(this);

                historyRecyclerView = findViewById(R.id.rvHistory);
                totalGameText = findViewById(R.id.txtTotalGame);
                totalGameHeaderText = findViewById(R.id.txtTotalGameHeader);
                balanceLayout = findViewById(R.id.llBalance);
                // The balance strip is forced visible on this screen whatever the layout declares.
                balanceLayout.setVisibility(View.VISIBLE);
                mainBalanceText = findViewById(R.id.txtMainBalance);
                // Shows the cached balance until a today's-game or bet-created reply replaces it.
                // The default "0" is also what the save check parses when nothing is cached.
                mainBalanceText.setText(preferences.getString("main_balance", "0"));

                // Only the mode "day", after trimming and ignoring case, gets the day palette. Any
                // other value, including a missing key read as the empty default, falls to the
                // black-and-yellow palette in the else branch.
                if (preferences.getString("game_mode", "").trim().equalsIgnoreCase("day")) {
                    gameContainerLayout.setBackgroundColor(getResources().getColor(R.color.col_bgnd_day_screen));
                    headerText.setBackground(getResources().getDrawable(R.drawable.box_head_black));
                    footerLayout.setBackground(getResources().getDrawable(R.drawable.box_footer_black));
                    headerText.setTextColor(getResources().getColor(R.color.col_white));
                    totalGameHeaderText.setTextColor(getResources().getColor(R.color.col_white));
                    totalGameText.setTextColor(getResources().getColor(R.color.col_white));
                } else {
                    gameContainerLayout.setBackgroundColor(getResources().getColor(R.color.col_txt_black));
                    headerText.setBackground(getResources().getDrawable(R.drawable.box_head_yellow));
                    footerLayout.setBackground(getResources().getDrawable(R.drawable.box_foot_yellow));
                    headerText.setTextColor(getResources().getColor(R.color.col_txt_black));
                    totalGameHeaderText.setTextColor(getResources().getColor(R.color.col_txt_black));
                    totalGameText.setTextColor(getResources().getColor(R.color.col_txt_black));
                }
                // Must run after every view field is bound, because it touches every stake, digit
                // and patti button and totalGameText. It blanks the patti labels and zeroes every
                // counter.
                resetScreen();

                // The observer reads historyAdapter, which is only created a few steps later. This
                // works because betList was just replaced by a MutableLiveData with no value,
                // which delivers nothing until setValue is called. A non-empty list is pushed into
                // the adapter and redrawn; an empty one clears the whole screen through
                // resetBetScreen.
                viewModel.betList.observe(this, new Observer<List<PattiBet>>() {
                    @Override
                    public void onChanged(List<PattiBet> todayBets) {
                        if (todayBets.size() > 0) {
                            historyAdapter.items = todayBets;
                            historyAdapter.notifyDataSetChanged();
                        } else resetBetScreen(PattiScreenActivity.this);

                    }
                });

                // The adapter receives the view model's pending list and the view model itself;
                // what it does with them is decided inside PattiHistoryAdapter.
                historyAdapter = new PattiHistoryAdapter(context, viewModel.bets, viewModel);
                // Three columns; with vertical orientation, items fill each row of three left to
                // right before starting the next row.
                GridLayoutManager manager = new GridLayoutManager(this, 3);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                historyRecyclerView.setLayoutManager(manager);
                // post queues the PattiAttacher on the RecyclerView's message queue, so it runs on
                // the main thread after initViews has returned and the observers below are
                // registered.
                historyRecyclerView.post(new PattiAttacher(this));

                // Only the status "betcreated", compared ignoring case, changes anything. Any
                // other status leaves the balance, the screen and the pending list as they were.
                viewModel.betResponse.observe(this, new Observer<PattiCreateBetResponseDTO>() {
                    @Override
                    public void onChanged(PattiCreateBetResponseDTO createBetResponse) {
                        if (createBetResponse.getStatus().equalsIgnoreCase("betcreated")) {

                            // The winning and main balances from the reply replace the cached
                            // ones. The label is then refreshed from preferences after commit, so
                            // it shows exactly what was just stored.
                            preferencesEditor.putString("winning_balance", createBetResponse.getWinning());
                            preferencesEditor.putString("main_balance", createBetResponse.getBalance());
                            preferencesEditor.commit();
                            mainBalanceText.setText(preferences.getString("main_balance", "0"));

                            // Reset first, then clear and publish the empty list. setValue calls
                            // the betList observer while the activity is active; that observer
                            // sees size 0 and runs resetBetScreen a second time, which leaves the
                            // screen in the same cleared state.
                            resetBetScreen(PattiScreenActivity.this);
                            viewModel.bets.clear();
                            viewModel.betList.setValue(viewModel.bets);

                            Toast.makeText(context, "Bet saved successfully", Toast.LENGTH_SHORT).show();


                        }
                    }
                });
                // A null value, or a status other than "showgame" compared ignoring case, is
                // ignored, and the cached balance stays.
                viewModel.todayGame.observe(this, new Observer<PattiTodayGameFromServerDTO>() {
                    @Override
                    public void onChanged(PattiTodayGameFromServerDTO todayGameFromServerDTO) {
                        if (todayGameFromServerDTO != null && todayGameFromServerDTO.getStatus().equalsIgnoreCase("showgame")) {
                            preferencesEditor.putString("winning_balance", todayGameFromServerDTO.getWinning());
                            preferencesEditor.putString("main_balance", todayGameFromServerDTO.getBalance());
                            preferencesEditor.commit();
                            mainBalanceText.setText(preferences.getString("main_balance", "0"));

                            todayGame = todayGameFromServerDTO;
                        }
                    }
                });
                // Today's game brings the balances, which the todayGame observer stores.
                if (AppUtils.isNetworkConnected(context)) viewModel.loadTodayGame();
            } else {
                Toast.makeText(context, "Time zone is not set to automatic in settings", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(context, "Date Time is not set to automatic in settings", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Clears the given activity's history grid, the current selection, every counter and every
     * grid highlight. It dereferences the activity's view fields and historyAdapter, so it relies
     * on initViews having finished its bound branch.
     */
    public static void resetBetScreen(PattiScreenActivity screenActivity) {

        // Drops the RecyclerView's child views; the adapter, which holds the bet list itself, is
        // told to redraw, so an emptied list empties the grid.
        screenActivity.historyRecyclerView.removeAllViews();
        screenActivity.historyAdapter.notifyDataSetChanged();
        // resetScreen zeroes the counters, nulls the selection and blanks the patti labels. It
        // does not touch tags, which is why the digit tags are restored one by one below.
        screenActivity.resetScreen();
        screenActivity.matchCount = 0;
        // Each digit goes back to white and "unselect", so the next press on any digit takes the
        // select branch and relabels the grids.
        ViewUtils.setBackground(screenActivity, R.drawable.num_white_btn, screenActivity.digit1Button);
        screenActivity.digit1Button.setTag("unselect");
        ViewUtils.setBackground(screenActivity, R.drawable.num_white_btn, screenActivity.digit2Button);
        screenActivity.digit2Button.setTag("unselect");
        ViewUtils.setBackground(screenActivity, R.drawable.num_white_btn, screenActivity.digit3Button);
        screenActivity.digit3Button.setTag("unselect");
        ViewUtils.setBackground(screenActivity, R.drawable.num_white_btn, screenActivity.digit4Button);
        screenActivity.digit4Button.setTag("unselect");
        ViewUtils.setBackground(screenActivity, R.drawable.num_white_btn, screenActivity.digit5Button);
        screenActivity.digit5Button.setTag("unselect");
        ViewUtils.setBackground(screenActivity, R.drawable.num_white_btn, screenActivity.digit6Button);
        screenActivity.digit6Button.setTag("unselect");
        ViewUtils.setBackground(screenActivity, R.drawable.num_white_btn, screenActivity.digit7Button);
        screenActivity.digit7Button.setTag("unselect");
        ViewUtils.setBackground(screenActivity, R.drawable.num_white_btn, screenActivity.digit8Button);
        screenActivity.digit8Button.setTag("unselect");
        ViewUtils.setBackground(screenActivity, R.drawable.num_white_btn, screenActivity.digit9Button);
        screenActivity.digit9Button.setTag("unselect");
        ViewUtils.setBackground(screenActivity, R.drawable.num_white_btn, screenActivity.digit0Button);
        screenActivity.digit0Button.setTag("unselect");

        // Only patti backgrounds change here. Their labels were already blanked by resetScreen,
        // and their tags are set again when a digit press relabels them.
        screenActivity.resetSinglePattiButtons();
        screenActivity.resetJodiPattiButtons();
    }


    // Re-highlights the buttons that already hold a bet and counts the bets placed with the given amount
    public final void highlightMatchingBets(String amount) {
        // Counting restarts at zero on each call, so switching stakes replaces matchCount rather
        // than adding to it.
        matchCount = 0;

        // For each pending bet, any single-patti button whose current label equals the bet's
        // value, ignoring case, and whose bet header is "sp" turns red and is tagged "select".
        // Labels are compared, not buttons, so a bet lights whichever button currently shows its
        // value. Neither the bet's stake nor its digit is checked in this loop.
        if (viewModel.bets.size() > 0) {
            for (int i = 0; i < viewModel.bets.size(); i++) {

                if (ViewUtils.getTrimmedText(singlePattiButton1).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton1);
                    singlePattiButton1.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton2).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton2);
                    singlePattiButton2.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton3).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton3);
                    singlePattiButton3.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton4).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton4);
                    singlePattiButton4.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton5).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton5);
                    singlePattiButton5.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton6).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton6);
                    singlePattiButton6.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton7).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton7);
                    singlePattiButton7.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton8).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton8);
                    singlePattiButton8.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton9).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton9);
                    singlePattiButton9.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton10).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton10);
                    singlePattiButton10.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton11).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton11);
                    singlePattiButton11.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton12).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton12);
                    singlePattiButton12.setTag("select");
                }

                // Jodi buttons only match bets whose header is "jp". This keeps the two grids
                // apart even if the same value were pending in both.
                if (ViewUtils.getTrimmedText(jodiPattiButton1).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton1);
                    jodiPattiButton1.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton2).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton2);
                    jodiPattiButton2.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton3).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton3);
                    jodiPattiButton3.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton4).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton4);
                    jodiPattiButton4.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton5).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton5);
                    jodiPattiButton5.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton6).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton6);
                    jodiPattiButton6.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton7).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton7);
                    jodiPattiButton7.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton8).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton8);
                    jodiPattiButton8.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton9).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton9);
                    jodiPattiButton9.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton10).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton10);
                    jodiPattiButton10.setTag("select");
                }
            }
        }

        // Count the existing bets placed with this amount
        if (viewModel.bets.size() > 0) {
            // Counts bets whose amount text equals the literal passed by the stake handler and
            // whose numberSelected is exactly one of "0" to "9". Example: pending ("10","3","sp"),
            // ("10","4","jp") and ("5","3","sp"); highlightMatchingBets("10") gives matchCount 2,
            // and highlightMatchingBets("5") gives 1.
            for (PattiBet bet : viewModel.bets) {
                if (amount.equalsIgnoreCase(bet.amount)) {
                    String selectedNumber = bet.numberSelected;
                    if (selectedNumber.equalsIgnoreCase("0") || selectedNumber.equalsIgnoreCase("1")
                            || selectedNumber.equalsIgnoreCase("2") || selectedNumber.equalsIgnoreCase("3")
                            || selectedNumber.equalsIgnoreCase("4") || selectedNumber.equalsIgnoreCase("5")
                            || selectedNumber.equalsIgnoreCase("6") || selectedNumber.equalsIgnoreCase("7")
                            || selectedNumber.equalsIgnoreCase("8") || selectedNumber.equalsIgnoreCase("9")) {
                        matchCount++;
                    }
                }
            }
        }
    }

    /**
     * Restores the jodi grid's idle blue_btn backgrounds. Tags and labels are left alone, so a
     * caller that needs a clean toggle state sets the tags itself, as setJodiPattiNumbers does.
     */
    public final void resetJodiPattiButtons() {
        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton1);
        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton2);
        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton3);
        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton4);
        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton5);
        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton6);
        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton7);
        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton8);
        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton9);
        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton10);
    }

    /**
     * Restores the single grid's idle num_white_btn backgrounds without touching tags or labels.
     * setSinglePattiNumbers calls it before labelling, and resetBetScreen after resetScreen.
     */
    public final void resetSinglePattiButtons() {
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton1);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton2);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton3);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton4);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton5);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton6);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton7);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton8);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton9);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton10);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton11);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton12);
    }

    /**
     * Returns the screen to its state before any stake is picked. It rebinds the back row and
     * title, repaints the stake and digit rows, blanks both patti grids, nulls the selection and
     * zeroes all counts and the total. Passing null as the default title means a missing
     * "game_name" shows empty text, since TextView treats a null text as empty.
     */
    public final void resetScreen() {
        backLayout = findViewById(R.id.llBack);
        backLayout.setOnClickListener(this);
        backText = findViewById(R.id.txtBack);
        backText.setTypeface(boldTypeface);

        gameTitleText = findViewById(R.id.txtGameTitle);
        gameTitleText.setTypeface(boldTypeface);
        gameTitleText.setText(preferences.getString("game_name", null));

        // Stake buttons all go yellow and digits white. Their tags are not changed here;
        // resetBetScreen is the path that also restores digit tags.
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount5Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount10Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount20Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount50Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount100Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
        // Blank labels stay until a digit press refills both grids through selectDigitN.
        singlePattiButton1.setText("");
        singlePattiButton2.setText("");
        singlePattiButton3.setText("");
        singlePattiButton4.setText("");
        singlePattiButton5.setText("");
        singlePattiButton6.setText("");
        singlePattiButton7.setText("");
        singlePattiButton8.setText("");
        singlePattiButton9.setText("");
        singlePattiButton10.setText("");
        singlePattiButton11.setText("");
        singlePattiButton12.setText("");

        jodiPattiButton1.setText("");
        jodiPattiButton2.setText("");
        jodiPattiButton3.setText("");
        jodiPattiButton4.setText("");
        jodiPattiButton5.setText("");
        jodiPattiButton6.setText("");
        jodiPattiButton7.setText("");
        jodiPattiButton8.setText("");
        jodiPattiButton9.setText("");
        jodiPattiButton10.setText("");
        // Clearing selectedAmount makes each digit press show the selection error, and clearing
        // selectedDigit does the same for each patti press, until a stake and then a digit are
        // picked again.
        selectedAmount = null;
        selectedDigit = null;
        selectedSinglePatti = null;
        selectedJodiPatti = null;
        matchCount = 0;
        singlePattiBetCount = 0;
        totalAmount = 0;
        selectedAmountValue = 0;
        jodiBetCount = 0;
        matchCount = 0;
        amount5Total = 0;
        amount10Total = 0;
        amount20Total = 0;
        amount50Total = 0;
        amount100Total = 0;
        // The save handler parses this label, so "0" makes a save press return without any request
        // or toast.
        totalGameText.setText("0");
    }

    /**
     * Dispatches every click by view id. The save, back, stake and digit cases, the default case
     * and the patti error paths return at once. Only the patti paths that break fall through to
     * updateTotalAmount, and that includes the path that skips a toggle.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnSaveGame: {
                // Logs the pending list, serialized to JSON by Gson, before any check runs.
                Log.i("daltatecJson ", new Gson().toJson(viewModel.bets));
                // Both values go through Double.parseDouble, which throws NumberFormatException on
                // text that is not a number. The total label is only ever set to integer strings
                // by this class.
                Double balance = Double.parseDouble(preferences.getString("main_balance", "0"));
                Double totalBet = Double.parseDouble(totalGameText.getText().toString().trim());
                // A total of 0 returns silently, with no toast. Example: balance 150 and total 120
                // calls placeBets; total 200 shows "Insufficient Balance"; total 150 is allowed,
                // since equality passes.
                if (totalBet > 0) {
                    if (totalBet <= balance) {
                        if (!AppUtils.isNetworkConnected(context))
                            Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                        else {
                            // The result comes back through the betResponse observer registered in
                            // initViews, which refreshes the balance and clears the screen when
                            // the status is "betcreated".
                            viewModel.placeBets();
                        }
                    } else {
                        Toast.makeText(context, "Insufficient Balance", Toast.LENGTH_SHORT).show();

                    }
                }
                return;
            }

            case R.id.llBack:
                finish();
                return;

            case R.id.btnAmt5:
                // The stake button's label is what bets record, while the numeric value picks the
                // subtotal in updateTotalAmount. The chosen digit and the grid labels are kept
                // across a stake change, so bets can be added at several stakes for the same
                // digit.
                selectedAmount = ViewUtils.getTrimmedText(amount5Button);
                selectedAmountValue = 5;

                highlightAmount5();
                highlightMatchingBets("5");
                // Returns without updateTotalAmount, so the shown total changes only on the next
                // patti press, which uses the matchCount just recounted. Example: three pending
                // bets at stake 5 give matchCount 3, and one more select makes amount5Total 20.
                return;
            case R.id.btnAmt10:
                // Example: with two pending bets at stake 10 and none elsewhere, this sets
                // matchCount to 2; the next patti select raises it to 3, and the total becomes 30.
                selectedAmount = ViewUtils.getTrimmedText(amount10Button);
                selectedAmountValue = 10;

                highlightAmount10();
                highlightMatchingBets("10");
                return;
            case R.id.btnAmt20:
                // Example: a stake never used before gives matchCount 0, so the first select at 20
                // makes amount20Total 20. Subtotals kept for other stakes are added on top.
                selectedAmount = ViewUtils.getTrimmedText(amount20Button);
                selectedAmountValue = 20;

                highlightAmount20();
                highlightMatchingBets("20");
                return;
            case R.id.btnAmt50:
                // Highlighting happens before counting; both read the same pending list, so the
                // red buttons and matchCount reflect the same bets.
                selectedAmount = ViewUtils.getTrimmedText(amount50Button);
                selectedAmountValue = 50;
                highlightAmount50();
                highlightMatchingBets("50");

                return;
            case R.id.btnAmt100:
                // Example: the pending bets ("100","7","sp") and ("100","7","jp") give matchCount
                // 2, so the next select at this stake shows 300 for this stake's part of the
                // total.
                selectedAmount = ViewUtils.getTrimmedText(amount100Button);
                selectedAmountValue = 100;
                highlightAmount100();
                highlightMatchingBets("100");
                return;


            case R.id.btn0:
                // A digit needs a stake first. Without one the view model shows its selection
                // error and no field or button changes.
                if (selectedAmount != null) {
                    // A press on an unselected digit selects it and relabels both grids. A press
                    // on a selected one only whitens and untags it; selectedDigit and the grid
                    // labels stay, so patti presses still act on that digit.
                    if (ViewUtils.hasTag(digit0Button, "unselect")) {
                        digit0Button.setTag("select");
                        selectedDigit = ViewUtils.getTrimmedText(digit0Button);
                        // selectDigit0 paints the digit row and rewrites both grids, resetting
                        // every patti tag to "unselect" before relighting the pending bets.
                        selectDigit0();

                    } else {
                        digit0Button.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);
                    }
                } else viewModel.showSelectionError(context);
                return;

            // The other digit buttons are repainted white by selectDigitN, but their tags stay as
            // they were. A digit left tagged "select" by an earlier press therefore takes the
            // deselect branch on its next press and only turns white.
            case R.id.btn1:
                if (selectedAmount != null) {
                    if (ViewUtils.hasTag(digit1Button, "unselect")) {
                        digit1Button.setTag("select");
                        selectedDigit = ViewUtils.getTrimmedText(digit1Button);
                        selectDigit1();
                    } else {
                        digit1Button.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
                    }
                } else viewModel.showSelectionError(context);

                return;
            // Example: stake 10, then this press sets selectedDigit to the button's label and
            // calls selectDigit2, which puts "129" on the first single button and "110" on the
            // first jodi button.
            case R.id.btn2:
                if (selectedAmount != null) {
                    if (ViewUtils.hasTag(digit2Button, "unselect")) {
                        digit2Button.setTag("select");
                        selectedDigit = ViewUtils.getTrimmedText(digit2Button);
                        selectDigit2();
                    } else {
                        digit2Button.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
                    }
                } else viewModel.showSelectionError(context);
                return;
            // Example: after this press, the first single button shows "120" and the last jodi
            // button "111", both from selectDigit3.
            case R.id.btn3:
                if (selectedAmount != null) {
                    if (ViewUtils.hasTag(digit3Button, "unselect")) {
                        digit3Button.setTag("select");
                        selectedDigit = ViewUtils.getTrimmedText(digit3Button);
                        selectDigit3();
                    } else {
                        digit3Button.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
                    }
                } else viewModel.showSelectionError(context);
                return;
            // Deselecting leaves the grid labels for 4 in place, so presses on the patti grids
            // keep adding bets with digit "4" until another digit is selected.
            case R.id.btn4:
                if (selectedAmount != null) {
                    if (ViewUtils.hasTag(digit4Button, "unselect")) {
                        digit4Button.setTag("select");
                        selectedDigit = ViewUtils.getTrimmedText(digit4Button);
                        selectDigit4();
                    } else {
                        digit4Button.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
                    }
                } else viewModel.showSelectionError(context);
                return;
            // selectDigit5 relights any grid button whose new label matches a pending bet of the
            // same grid, so bets added earlier for 5 show red again.
            case R.id.btn5:
                if (selectedAmount != null) {
                    if (ViewUtils.hasTag(digit5Button, "unselect")) {
                        digit5Button.setTag("select");
                        selectedDigit = ViewUtils.getTrimmedText(digit5Button);
                        selectDigit5();
                    } else {
                        digit5Button.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
                    }
                } else viewModel.showSelectionError(context);
                return;
            // Example: after this press, the first single button shows "123" and the first jodi
            // button "114", from selectDigit6.
            case R.id.btn6:
                if (selectedAmount != null) {
                    if (ViewUtils.hasTag(digit6Button, "unselect")) {
                        digit6Button.setTag("select");
                        selectedDigit = ViewUtils.getTrimmedText(digit6Button);
                        selectDigit6();
                    } else {
                        digit6Button.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
                    }
                } else viewModel.showSelectionError(context);
                return;
            // The selection error comes from the view model; the digit's tag and background are
            // left as they were.
            case R.id.btn7:
                if (selectedAmount != null) {
                    if (ViewUtils.hasTag(digit7Button, "unselect")) {
                        digit7Button.setTag("select");
                        selectedDigit = ViewUtils.getTrimmedText(digit7Button);
                        selectDigit7();
                    } else {
                        digit7Button.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
                    }
                } else viewModel.showSelectionError(context);
                return;
            // Example: after this press, the last single button shows "567" and the last jodi
            // button "666", from selectDigit8.
            case R.id.btn8:
                if (selectedAmount != null) {
                    if (ViewUtils.hasTag(digit8Button, "unselect")) {
                        digit8Button.setTag("select");
                        selectedDigit = ViewUtils.getTrimmedText(digit8Button);
                        selectDigit8();
                    } else {
                        digit8Button.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
                    }
                } else viewModel.showSelectionError(context);
                return;
            // As with every digit, the grids change only on the select branch; a second press on 9
            // does not blank or relight them.
            case R.id.btn9:
                if (selectedAmount != null) {
                    if (ViewUtils.hasTag(digit9Button, "unselect")) {
                        digit9Button.setTag("select");
                        selectedDigit = ViewUtils.getTrimmedText(digit9Button);
                        selectDigit9();
                    } else {
                        digit9Button.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
                    }
                } else viewModel.showSelectionError(context);
                return;

            // An existing bet for this digit is only toggled when the second check passes;
            // selecting adds a bet, deselecting removes it
            case R.id.btnSP1:
                // A non-null selectedDigit also means selectedAmount is non-null, since a digit
                // can only be chosen after a stake and resetScreen clears both together.
                if (selectedDigit != null) {
                    // The skip still breaks to updateTotalAmount, so the total is recomputed even
                    // though no bet or counter changed.
                    if (ViewUtils.hasBetForDigit(singlePattiButton1, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton1, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    // Direction comes from the tag. Both branches check it explicitly, so a press
                    // changes a bet only when the tag is one of the two known values.
                    if (ViewUtils.hasTag(singlePattiButton1, "unselect")) {
                        singlePattiButton1.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton1);
                        // The label read here is the value the bet records. It is a String read at
                        // press time, so a later relabel of this button by another digit press
                        // does not change the stored value.
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton1);
                        // Adds the tuple stake text, digit text, "sp" and label to the view
                        // model's pending list. The counters below move in step so
                        // updateTotalAmount sees the new count.
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        // Example: stake 5 with two pending bets at 5 gives matchCount 3 after
                        // this select, and amount5Total becomes 15.
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton1, "select")) {
                        singlePattiButton1.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton1);
                        // ViewUtils.removeBet is handed the button, the current stake, the current
                        // digit and the header, so which bet is removed depends on the current
                        // selection, not on the stake the bet was first added with.
                        ViewUtils.removeBet(singlePattiButton1, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        // Example: matchCount 3 at stake 20 drops to 2, and amount20Total goes
                        // from 60 to 40 when updateTotalAmount runs after the break.
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP2:
                // Example: stake 20, then digit 2, puts "138" on this button through selectDigit2,
                // so a select adds ("20","2","sp","138").
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton2, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton2, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton2, "unselect")) {
                        singlePattiButton2.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton2);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton2);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton2, "select")) {
                        singlePattiButton2.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton2);
                        ViewUtils.removeBet(singlePattiButton2, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP3:
                // Example: with digit 3 selected, this button shows "148", the third value passed
                // by selectDigit3.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton3, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton3, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton3, "unselect")) {
                        singlePattiButton3.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton3);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton3);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton3, "select")) {
                        singlePattiButton3.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton3);
                        ViewUtils.removeBet(singlePattiButton3, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP4:
                // Example: with digit 4 selected, this button shows "167"; a select at stake 50
                // adds 50 to amount50Total through matchCount.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton4, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton4, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton4, "unselect")) {
                        singlePattiButton4.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton4);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton4);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton4, "select")) {
                        singlePattiButton4.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton4);
                        ViewUtils.removeBet(singlePattiButton4, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP5:
                // Example: with digit 5 selected, this button shows "249"; 2+4+9 = 19 ends in 5,
                // as every value under digit 5 does.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton5, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton5, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton5, "unselect")) {
                        singlePattiButton5.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton5);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton5);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton5, "select")) {
                        singlePattiButton5.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton5);
                        ViewUtils.removeBet(singlePattiButton5, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP6:
                // Example: with digit 6 selected, this button shows "259". Deselecting it turns it
                // white again and lowers both singlePattiBetCount and matchCount by one.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton6, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton6, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton6, "unselect")) {
                        singlePattiButton6.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton6);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton6);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton6, "select")) {
                        singlePattiButton6.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton6);
                        ViewUtils.removeBet(singlePattiButton6, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP7:
                // Example: with digit 7 selected, this button shows "340"; selecting it makes
                // selectedSinglePatti "340".
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton7, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton7, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton7, "unselect")) {
                        singlePattiButton7.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton7);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton7);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton7, "select")) {
                        singlePattiButton7.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton7);
                        ViewUtils.removeBet(singlePattiButton7, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP8:
                // Example: with digit 8 selected, this button shows "369"; if that value is
                // already pending under "sp", setSinglePattiNumbers has already tagged it
                // "select", so a press here deselects it.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton8, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton8, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton8, "unselect")) {
                        singlePattiButton8.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton8);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton8);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton8, "select")) {
                        singlePattiButton8.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton8);
                        ViewUtils.removeBet(singlePattiButton8, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP9:
                // Example: with digit 9 selected, this button shows "450", the ninth value passed
                // by selectDigit9.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton9, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton9, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton9, "unselect")) {
                        singlePattiButton9.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton9);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton9);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton9, "select")) {
                        singlePattiButton9.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton9);
                        ViewUtils.removeBet(singlePattiButton9, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP10:
                // Example: with digit 0 selected, this button shows "479"; 4+7+9 = 20 ends in 0.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton10, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton10, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton10, "unselect")) {
                        singlePattiButton10.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton10);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton10);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton10, "select")) {
                        singlePattiButton10.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton10);
                        ViewUtils.removeBet(singlePattiButton10, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP11:
                // Example: with digit 1 selected, this button shows "579", the eleventh value
                // passed by selectDigit1.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton11, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton11, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton11, "unselect")) {
                        singlePattiButton11.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton11);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton11);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton11, "select")) {
                        singlePattiButton11.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton11);
                        ViewUtils.removeBet(singlePattiButton11, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnSP12:
                // Example: with digit 5 selected, this button shows "780", the last of the twelve
                // single values for 5.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(singlePattiButton12, viewModel, selectedDigit, "sp")
                            && !ViewUtils.hasBetForAmount(singlePattiButton12, viewModel, selectedAmount, selectedDigit, "sp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(singlePattiButton12, "unselect")) {
                        singlePattiButton12.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton12);
                        selectedSinglePatti = ViewUtils.getTrimmedText(singlePattiButton12);
                        viewModel.addBet(selectedAmount, selectedDigit, "sp", selectedSinglePatti);
                        singlePattiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(singlePattiButton12, "select")) {
                        singlePattiButton12.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.num_white_btn, singlePattiButton12);
                        ViewUtils.removeBet(singlePattiButton12, viewModel, selectedAmount, selectedDigit, "sp");
                        singlePattiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;


            case R.id.btnJP1:
                // Jodi presses follow the single flow, but they use header "jp", move
                // jodiBetCount, and restore blue_btn on deselect. Example: digit 0 puts "118"
                // here.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(jodiPattiButton1, viewModel, selectedDigit, "jp")
                            && !ViewUtils.hasBetForAmount(jodiPattiButton1, viewModel, selectedAmount, selectedDigit, "jp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(jodiPattiButton1, "unselect")) {
                        jodiPattiButton1.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton1);
                        selectedJodiPatti = ViewUtils.getTrimmedText(jodiPattiButton1);
                        viewModel.addBet(selectedAmount, selectedDigit, "jp", selectedJodiPatti);
                        jodiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(jodiPattiButton1, "select")) {
                        jodiPattiButton1.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton1);
                        ViewUtils.removeBet(jodiPattiButton1, viewModel, selectedAmount, selectedDigit, "jp");
                        jodiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnJP2:
                // Example: with digit 1 selected, this button shows "155"; a select at stake 10
                // adds ("10","1","jp","155").
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(jodiPattiButton2, viewModel, selectedDigit, "jp")
                            && !ViewUtils.hasBetForAmount(jodiPattiButton2, viewModel, selectedAmount, selectedDigit, "jp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(jodiPattiButton2, "unselect")) {
                        jodiPattiButton2.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton2);
                        selectedJodiPatti = ViewUtils.getTrimmedText(jodiPattiButton2);
                        viewModel.addBet(selectedAmount, selectedDigit, "jp", selectedJodiPatti);
                        jodiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(jodiPattiButton2, "select")) {
                        jodiPattiButton2.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton2);
                        ViewUtils.removeBet(jodiPattiButton2, viewModel, selectedAmount, selectedDigit, "jp");
                        jodiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnJP3:
                if (selectedDigit != null) {
                    // Whether this digit already holds a jodi bet, at any amount.
                    boolean hasDigitBet = ViewUtils.hasBetForDigit(jodiPattiButton3, viewModel, selectedDigit, "jp");
                    if (hasDigitBet
                            && !ViewUtils.hasBetForAmount(jodiPattiButton3, viewModel, selectedAmount, selectedDigit, "jp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(jodiPattiButton3, "unselect")) {
                        jodiPattiButton3.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton3);
                        selectedJodiPatti = ViewUtils.getTrimmedText(jodiPattiButton3);
                        // Example: with digit 2 selected, this button shows "255", so a select at
                        // stake 5 adds ("5","2","jp","255") and raises matchCount by one.
                        viewModel.addBet(selectedAmount, selectedDigit, "jp", selectedJodiPatti);
                        jodiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(jodiPattiButton3, "select")) {
                        jodiPattiButton3.setTag("unselect");
                        // On deselect, the background goes back to the jodi buttons' idle blue.
                        jodiPattiButton3.setBackground(getResources().getDrawable(
                                R.drawable.blue_btn));
                        ViewUtils.removeBet(jodiPattiButton3, viewModel, selectedAmount, selectedDigit, "jp");
                        jodiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnJP4:
                // Example: with digit 3 selected, this button shows "355"; 3+5+5 = 13 ends in 3.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(jodiPattiButton4, viewModel, selectedDigit, "jp")
                            && !ViewUtils.hasBetForAmount(jodiPattiButton4, viewModel, selectedAmount, selectedDigit, "jp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(jodiPattiButton4, "unselect")) {
                        jodiPattiButton4.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton4);
                        selectedJodiPatti = ViewUtils.getTrimmedText(jodiPattiButton4);
                        viewModel.addBet(selectedAmount, selectedDigit, "jp", selectedJodiPatti);
                        jodiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(jodiPattiButton4, "select")) {
                        jodiPattiButton4.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton4);
                        ViewUtils.removeBet(jodiPattiButton4, viewModel, selectedAmount, selectedDigit, "jp");
                        jodiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnJP5:
                // Example: with digit 4 selected, this button shows "446".
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(jodiPattiButton5, viewModel, selectedDigit, "jp")
                            && !ViewUtils.hasBetForAmount(jodiPattiButton5, viewModel, selectedAmount, selectedDigit, "jp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(jodiPattiButton5, "unselect")) {
                        jodiPattiButton5.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton5);
                        selectedJodiPatti = ViewUtils.getTrimmedText(jodiPattiButton5);
                        viewModel.addBet(selectedAmount, selectedDigit, "jp", selectedJodiPatti);
                        jodiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(jodiPattiButton5, "select")) {
                        jodiPattiButton5.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton5);
                        ViewUtils.removeBet(jodiPattiButton5, viewModel, selectedAmount, selectedDigit, "jp");
                        jodiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnJP6:
                // Example: with digit 5 selected, this button shows "447"; deselecting it lowers
                // jodiBetCount and matchCount together.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(jodiPattiButton6, viewModel, selectedDigit, "jp")
                            && !ViewUtils.hasBetForAmount(jodiPattiButton6, viewModel, selectedAmount, selectedDigit, "jp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(jodiPattiButton6, "unselect")) {
                        jodiPattiButton6.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton6);
                        selectedJodiPatti = ViewUtils.getTrimmedText(jodiPattiButton6);
                        viewModel.addBet(selectedAmount, selectedDigit, "jp", selectedJodiPatti);
                        jodiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(jodiPattiButton6, "select")) {
                        jodiPattiButton6.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton6);
                        ViewUtils.removeBet(jodiPattiButton6, viewModel, selectedAmount, selectedDigit, "jp");
                        jodiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnJP7:
                // Example: with digit 6 selected, this button shows "880"; 8+8+0 = 16 ends in 6.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(jodiPattiButton7, viewModel, selectedDigit, "jp")
                            && !ViewUtils.hasBetForAmount(jodiPattiButton7, viewModel, selectedAmount, selectedDigit, "jp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(jodiPattiButton7, "unselect")) {
                        jodiPattiButton7.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton7);
                        selectedJodiPatti = ViewUtils.getTrimmedText(jodiPattiButton7);
                        viewModel.addBet(selectedAmount, selectedDigit, "jp", selectedJodiPatti);
                        jodiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(jodiPattiButton7, "select")) {
                        jodiPattiButton7.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton7);
                        ViewUtils.removeBet(jodiPattiButton7, viewModel, selectedAmount, selectedDigit, "jp");
                        jodiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnJP8:
                // Example: with digit 7 selected, this button shows "566", the eighth jodi value
                // passed by selectDigit7.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(jodiPattiButton8, viewModel, selectedDigit, "jp")
                            && !ViewUtils.hasBetForAmount(jodiPattiButton8, viewModel, selectedAmount, selectedDigit, "jp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(jodiPattiButton8, "unselect")) {
                        jodiPattiButton8.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton8);
                        selectedJodiPatti = ViewUtils.getTrimmedText(jodiPattiButton8);
                        viewModel.addBet(selectedAmount, selectedDigit, "jp", selectedJodiPatti);
                        jodiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(jodiPattiButton8, "select")) {
                        jodiPattiButton8.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton8);
                        ViewUtils.removeBet(jodiPattiButton8, viewModel, selectedAmount, selectedDigit, "jp");
                        jodiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnJP9:
                // Example: with digit 8 selected, this button shows "800", so a select adds a jodi
                // bet with value "800".
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(jodiPattiButton9, viewModel, selectedDigit, "jp")
                            && !ViewUtils.hasBetForAmount(jodiPattiButton9, viewModel, selectedAmount, selectedDigit, "jp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(jodiPattiButton9, "unselect")) {
                        jodiPattiButton9.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton9);
                        selectedJodiPatti = ViewUtils.getTrimmedText(jodiPattiButton9);
                        viewModel.addBet(selectedAmount, selectedDigit, "jp", selectedJodiPatti);
                        jodiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(jodiPattiButton9, "select")) {
                        jodiPattiButton9.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton9);
                        ViewUtils.removeBet(jodiPattiButton9, viewModel, selectedAmount, selectedDigit, "jp");
                        jodiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;
            case R.id.btnJP10:
                // Example: with digit 9 selected, this button shows "333", the triple-digit value
                // that ends the list for 9.
                if (selectedDigit != null) {
                    if (ViewUtils.hasBetForDigit(jodiPattiButton10, viewModel, selectedDigit, "jp")
                            && !ViewUtils.hasBetForAmount(jodiPattiButton10, viewModel, selectedAmount, selectedDigit, "jp")) {
                        break;
                    }
                    if (ViewUtils.hasTag(jodiPattiButton10, "unselect")) {
                        jodiPattiButton10.setTag("select");
                        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton10);
                        selectedJodiPatti = ViewUtils.getTrimmedText(jodiPattiButton10);
                        viewModel.addBet(selectedAmount, selectedDigit, "jp", selectedJodiPatti);
                        jodiBetCount++;
                        matchCount++;
                    } else if (ViewUtils.hasTag(jodiPattiButton10, "select")) {
                        jodiPattiButton10.setTag("unselect");
                        ViewUtils.setBackground(this, R.drawable.blue_btn, jodiPattiButton10);
                        ViewUtils.removeBet(jodiPattiButton10, viewModel, selectedAmount, selectedDigit, "jp");
                        jodiBetCount--;
                        matchCount--;
                    }
                } else {
                    viewModel.showSelectionError(context);
                    return;
                }
                break;

            // Ids not listed return without touching the total; only the listed buttons have this
            // activity as their listener.
            default:
                return;
        }
        updateTotalAmount();
    }


    /**
     * Marks digit 0 red and the other nine white, then relabels both grids. In each list, the
     * digits of every value add up to a number ending in 0: 1+2+7 = 10, 3+8+9 = 20, 0+0+0 = 0.
     */
    public final void selectDigit0() {
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, digit0Button);

        // The twelve single values each have three different digits, while the ten jodi values
        // below each repeat a digit. An edited list must keep twelve and ten entries to match the
        // method parameters.
        setSinglePattiNumbers("127", "136", "145", "190", "235",
                "280", "370", "389", "460", "479", "569", "578");

        setJodiPattiNumbers("118", "226", "244", "299", "334",
                "488", "668", "677", "550", "000");
    }

    /**
     * Marks digit 1 red and relabels the grids with values whose digit sums end in 1: 1+3+7 = 11,
     * 4+8+9 = 21, 1+0+0 = 1.
     */
    public final void selectDigit1() {
        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, digit1Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);

        setSinglePattiNumbers("137", "128", "146", "236", "245",
                "290", "380", "470", "489", "560", "579", "678");

        setJodiPattiNumbers("119", "155", "227", "335", "344",
                "399", "588", "669", "100", "777");
    }

    /**
     * Marks digit 2 red and relabels the grids with values whose digit sums end in 2: 1+2+9 = 12,
     * 5+8+9 = 22, 2+0+0 = 2.
     */
    public final void selectDigit2() {
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, digit2Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);

        setSinglePattiNumbers("129", "138", "147", "156", "237",
                "246", "345", "390", "480", "570", "589", "679");
        setJodiPattiNumbers("110", "228", "255", "336", "499",
                "660", "688", "778", "200", "444");

    }

    /**
     * Marks digit 3 red and relabels the grids with values whose digit sums end in 3: 1+2+0 = 3,
     * 6+8+9 = 23, 1+1+1 = 3.
     */
    public final void selectDigit3() {
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, digit3Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);

        setSinglePattiNumbers("120", "139", "148", "157", "238",
                "247", "256", "346", "490", "580", "670", "689");
        setJodiPattiNumbers("166", "229", "337", "355", "445",
                "599", "779", "788", "300", "111");

    }

    /**
     * Marks digit 4 red and relabels the grids with values whose digit sums end in 4: 1+3+0 = 4,
     * 7+8+9 = 24, 8+8+8 = 24.
     */
    public final void selectDigit4() {
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, digit4Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);

        setSinglePattiNumbers("130", "149", "158", "167", "239",
                "248", "257", "347", "356", "590", "680", "789");
        setJodiPattiNumbers("112", "220", "266", "338", "446",
                "455", "699", "770", "400", "888");
    }

    /**
     * Marks digit 5 red and relabels the grids with values whose digit sums end in 5: 1+4+0 = 5,
     * 7+9+9 = 25, 5+5+5 = 15.
     */
    public final void selectDigit5() {
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, digit5Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);

        setSinglePattiNumbers("140", "159", "168", "230", "249",
                "258", "267", "348", "357", "456", "690", "780");
        setJodiPattiNumbers("113", "122", "177", "339", "366",
                "447", "799", "889", "500", "555");
    }

    /**
     * Marks digit 6 red and relabels the grids with values whose digit sums end in 6: 1+2+3 = 6,
     * 8+9+9 = 26, 2+2+2 = 6.
     */
    public final void selectDigit6() {
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, digit6Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);

        setSinglePattiNumbers("123", "150", "169", "178", "240",
                "259", "268", "349", "358", "367", "457", "790");
        setJodiPattiNumbers("114", "277", "330", "448", "466",
                "556", "880", "899", "600", "222");
    }

    /**
     * Marks digit 7 red and relabels the grids with values whose digit sums end in 7: 1+2+4 = 7,
     * 8+9+0 = 17, 9+9+9 = 27.
     */
    public final void selectDigit7() {
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, digit7Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);

        setSinglePattiNumbers("124", "160", "179", "250", "269",
                "278", "340", "359", "368", "458", "467", "890");
        setJodiPattiNumbers("115", "133", "188", "223", "377",
                "449", "557", "566", "700", "999");
    }

    /**
     * Marks digit 8 red and relabels the grids with values whose digit sums end in 8: 1+2+5 = 8,
     * 9+9+0 = 18, 6+6+6 = 18.
     */
    public final void selectDigit8() {
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, digit8Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit9Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);

        setSinglePattiNumbers("125", "134", "170", "189", "260",
                "279", "350", "369", "378", "459", "468", "567");
        setJodiPattiNumbers("116", "224", "233", "288", "440",
                "477", "558", "990", "800", "666");

    }

    /**
     * Marks digit 9 red and relabels the grids with values whose digit sums end in 9: 1+2+6 = 9,
     * 5+6+8 = 19, 3+3+3 = 9.
     */
    public final void selectDigit9() {
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit1Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit2Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit3Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit4Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit5Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit6Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit7Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit8Button);
        ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, digit9Button);
        ViewUtils.setBackground(this, R.drawable.num_white_btn, digit0Button);

        setSinglePattiNumbers("126", "135", "180", "234", "270",
                "289", "360", "379", "450", "469", "478", "568");
        setJodiPattiNumbers("117", "144", "199", "225", "388",
                "559", "577", "667", "900", "333");
    }

    /**
     * Relabels the single grid, clears its backgrounds and tags, then relights each button whose
     * new label matches a pending "sp" bet. Matching ignores stake and digit, so a value pending
     * at any stake turns red and is tagged "select", and a press on it then takes the deselect
     * branch.
     */
    public final void setSinglePattiNumbers(String spt1, String spt2, String spt3, String spt4,
                                       String spt5, String spt6, String spt7, String spt8, String spt9,
                                       String spt10, String spt11, String spt12) {
        // The reset must come before the highlight loop at the end, or the red marks it sets would
        // be painted over.
        resetSinglePattiButtons();

        singlePattiButton1.setText(spt1);
        singlePattiButton1.setTag("unselect");
        singlePattiButton2.setText(spt2);
        singlePattiButton2.setTag("unselect");
        singlePattiButton3.setText(spt3);
        singlePattiButton3.setTag("unselect");
        singlePattiButton4.setText(spt4);
        singlePattiButton4.setTag("unselect");
        singlePattiButton5.setText(spt5);
        singlePattiButton5.setTag("unselect");
        singlePattiButton6.setText(spt6);
        singlePattiButton6.setTag("unselect");
        singlePattiButton7.setText(spt7);
        singlePattiButton7.setTag("unselect");
        singlePattiButton8.setText(spt8);
        singlePattiButton8.setTag("unselect");
        singlePattiButton9.setText(spt9);
        singlePattiButton9.setTag("unselect");
        singlePattiButton10.setText(spt10);
        singlePattiButton10.setTag("unselect");
        singlePattiButton11.setText(spt11);
        singlePattiButton11.setTag("unselect");
        singlePattiButton12.setText(spt12);
        singlePattiButton12.setTag("unselect");


        // Example: a pending ("10","2","sp","138") relights the second button whenever digit 2 is
        // selected again, since selectDigit2 puts "138" there. An empty list leaves every button
        // white and tagged "unselect".
        if (viewModel.bets.size() > 0) {
            for (int i = 0; i < viewModel.bets.size(); i++) {

                if (ViewUtils.getTrimmedText(singlePattiButton1).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton1);
                    singlePattiButton1.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton2).equalsIgnoreCase(viewModel.bets.get(i).sectionValue)
                        && viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton2);
                    singlePattiButton2.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton3).equalsIgnoreCase(viewModel.bets.get(i).sectionValue)
                        && viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton3);
                    singlePattiButton3.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton4).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton4);
                    singlePattiButton4.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton5).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton5);
                    singlePattiButton5.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton6).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton6);
                    singlePattiButton6.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton7).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton7);
                    singlePattiButton7.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton8).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton8);
                    singlePattiButton8.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton9).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton9);
                    singlePattiButton9.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton10).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton10);
                    singlePattiButton10.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton11).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton11);
                    singlePattiButton11.setTag("select");
                }
                if (ViewUtils.getTrimmedText(singlePattiButton12).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("sp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, singlePattiButton12);
                    singlePattiButton12.setTag("select");
                }
            }
        }
    }

    /**
     * Applies the same steps to the jodi grid. Here labels and tags are set before
     * resetJodiPattiButtons, which changes only backgrounds, so the result is the same as long as
     * that reset comes before the highlight loop.
     */
    public final void setJodiPattiNumbers(String jpt1, String jpt2, String jpt3, String jpt4,
                                     String jpt5, String jpt6, String jpt7, String jpt8, String jpt9, String jpt10) {
        jodiPattiButton1.setText(jpt1);
        jodiPattiButton1.setTag("unselect");
        jodiPattiButton2.setText(jpt2);
        jodiPattiButton2.setTag("unselect");
        jodiPattiButton3.setText(jpt3);
        jodiPattiButton3.setTag("unselect");
        jodiPattiButton4.setText(jpt4);
        jodiPattiButton4.setTag("unselect");
        jodiPattiButton5.setText(jpt5);
        jodiPattiButton5.setTag("unselect");
        jodiPattiButton6.setText(jpt6);
        jodiPattiButton6.setTag("unselect");
        jodiPattiButton7.setText(jpt7);
        jodiPattiButton7.setTag("unselect");
        jodiPattiButton8.setText(jpt8);
        jodiPattiButton8.setTag("unselect");
        jodiPattiButton9.setText(jpt9);
        jodiPattiButton9.setTag("unselect");
        jodiPattiButton10.setText(jpt10);
        jodiPattiButton10.setTag("unselect");

        resetJodiPattiButtons();
        // Example: a pending ("50","0","jp","550") relights the ninth jodi button whenever digit 0
        // is selected, because "550" is the ninth value passed by selectDigit0.
        if (viewModel.bets.size() > 0) {

            for (int i = 0; i < viewModel.bets.size(); i++) {

                if (ViewUtils.getTrimmedText(jodiPattiButton1).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton1);
                    jodiPattiButton1.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton2).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton2);
                    jodiPattiButton2.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton3).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton3);
                    jodiPattiButton3.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton4).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton4);
                    jodiPattiButton4.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton5).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton5);
                    jodiPattiButton5.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton6).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton6);
                    jodiPattiButton6.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton7).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton7);
                    jodiPattiButton7.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton8).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton8);
                    jodiPattiButton8.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton9).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton9);
                    jodiPattiButton9.setTag("select");
                }
                if (ViewUtils.getTrimmedText(jodiPattiButton10).equalsIgnoreCase(viewModel.bets.get(i).sectionValue) &&
                        viewModel.bets.get(i).sectionHeader.equalsIgnoreCase("jp")) {
                    ViewUtils.setBackground(this, R.drawable.red_btn_num_screen8, jodiPattiButton10);
                    jodiPattiButton10.setTag("select");
                }
            }
        }
    }

    /**
     * Overwrites only the current stake's subtotal with stake × matchCount, then sums all five.
     * Example: stake 5 with two bets left amount5Total at 10; stake 50 with three bets now gives
     * amount50Total 150 and a shown total of 160. With no stake picked (value 0) no subtotal
     * changes and the sum is only redisplayed.
     */
    public final void updateTotalAmount() {
        if (selectedAmountValue == 5) {
            amount5Total = selectedAmountValue * matchCount;
        } else if (selectedAmountValue == 10) {
            amount10Total = selectedAmountValue * matchCount;
        } else if (selectedAmountValue == 20) {
            amount20Total = selectedAmountValue * matchCount;
        } else if (selectedAmountValue == 50) {
            amount50Total = selectedAmountValue * matchCount;
        } else if (selectedAmountValue == 100) {
            amount100Total = selectedAmountValue * matchCount;
        }
        totalAmount = amount5Total + amount10Total + amount20Total + amount50Total + amount100Total;

        // Writing an integer string here keeps the save handler's parseDouble able to read the
        // label back.
        totalGameText.setText(String.valueOf(totalAmount));
    }

    /**
     * Marks stake 20 red and the other four yellow. Only backgrounds change; which stake is active
     * is held in selectedAmount and selectedAmountValue.
     */
    public final void highlightAmount20() {
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount5Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount10Button);
        ViewUtils.setBackground(this, R.drawable.amt_red_btn, amount20Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount50Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount100Button);
    }

    /**
     * Marks stake 5 red and the rest yellow; it runs before highlightMatchingBets in the stake
     * case, so the stake row is redrawn before the grids are relit.
     */
    public final void highlightAmount5() {
        ViewUtils.setBackground(this, R.drawable.amt_red_btn, amount5Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount10Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount20Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount50Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount100Button);
    }

    /**
     * Marks stake 10 red and the rest yellow. The five highlight methods differ only in which
     * button gets amt_red_btn.
     */
    public final void highlightAmount10() {
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount5Button);
        ViewUtils.setBackground(this, R.drawable.amt_red_btn, amount10Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount20Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount50Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount100Button);
    }

    /**
     * Marks stake 50 red and the rest yellow; resetScreen is what turns all five back to yellow.
     */
    public final void highlightAmount50() {
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount5Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount10Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount20Button);
        ViewUtils.setBackground(this, R.drawable.amt_red_btn, amount50Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount100Button);
    }

    /**
     * Marks stake 100 red and the rest yellow; stake button tags are never read, so these
     * backgrounds alone show the choice.
     */
    public final void highlightAmount100() {
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount5Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount10Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount20Button);
        ViewUtils.setBackground(this, R.drawable.amt_yellow_btn, amount50Button);
        ViewUtils.setBackground(this, R.drawable.amt_red_btn, amount100Button);
    }
}
