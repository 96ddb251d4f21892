/*
 * Runs a betting screen where the user picks a stake, marks digits 0 to 9 for it, can add zalrorio
 * and bikhre values, and then submits the bets. initViews wires the controls only when AppUtils
 * reports automatic date-time and automatic time zone. It then observes three view model streams:
 * the bet list that feeds a three-column history grid, the create-bet response, and today's game,
 * whose taken digits become disabled "reserved" buttons. onClick handles every control. Amount
 * buttons switch the stake and rebuild digit state through restoreBets, digit buttons add or
 * remove bets and call refreshTotals, and imgOK writes per-stake values that refreshTotalGame sums
 * into the figure the save button checks against the stored main balance. Button tags,
 * selectedAmount, selectedCount and the view model's betList are the shared state that every path
 * reads and writes.
 */
package com.obvivia.sattamatka.sm_features.zalrorio_bhikre.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.zalrorio.model.ZalrorioBetItem;
import app.zalrorio.ui.ZalrorioSetAdapterTask;
import app.zalrorio.ui.adapter.ZalrorioBetHistoryAdapter;
import app.zalrorio.viewmodel.ZalrorioBetViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.AppUtils;
import com.google.gson.Gson;

import androidx.lifecycle.ViewModelProvider;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.ZalrorioBikhreCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.ZalrorioBikhreTodayGameFromServerDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for placing zalrorio and bikhre bets on the digits 0 to 9. The user picks one stake amount
 * at a time, then toggles digits for that amount. Each number button's tag holds its state as
 * "unselect", "select" or "reserved". Every handler branches on that tag, so the three strings
 * must stay spelled exactly as they are.
 */
public class ZalrorioBhikreScreenActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this activity at the start of initViews. It is handed to the view model and used for
     * every toast and AppUtils check on this screen.
     */
    public Context context;

    /**
     * Grid of placed bets, filled through historyAdapter. resetButtons also strips its child views
     * directly.
     */
    public RecyclerView historyList;

    /**
     * Container and boxes themed in initViews from the "game_mode" preference. Only "day", in any
     * case and with spaces trimmed, gives the light background with black boxes. Anything else,
     * including a missing value, gives the dark background with yellow boxes.
     */
    public RelativeLayout gameContainer;
    public TextView headerBox;
    public LinearLayout footerBox;
    public LinearLayout backLayout;
    public TextView backText;
    public TextView gameTitleText;
    public LinearLayout balanceLayout;

    /**
     * Stake as the string sent to the view model. It stays null until an amount button is pressed,
     * and every digit handler checks it first. Nothing on this screen sets it back to null, not
     * even a successful save.
     */
    public String selectedAmount = null;
    public String selectedOption = null;

    /**
     * Number of digits tagged "select" for the current stake. Digit handlers add or subtract one,
     * restoreBets recounts it from the bet list, and refreshScreen zeroes it. refreshTotals
     * multiplies it by both rates, and the zalrorio and bikhre toggles respond only while it is
     * above zero.
     */
    public int selectedCount = 0;
    /**
     * Numeric twin of selectedAmount, used for arithmetic in imgOK and the add-to-total methods.
     * Each amount case sets both together, so they always name the same stake.
     */
    public int amountValue = 0;

    /**
     * Multiplier applied to selectedCount in refreshTotals. For example, 3 selected digits show 7
     * * 3 = 21 on the zalrorio value button.
     */
    public int zalrorioRate = 7;   // zalrorio value per selected number
    /**
     * Used like zalrorioRate: 3 selected digits show 5 * 3 = 15 on the bikhre value button. The
     * digit handlers pass the literals "7" and "5" to addBet, so editing either rate field changes
     * only the displayed and imgOK values, not what addBet receives.
     */
    public int bikhreRate = 5;   // bikhre value per selected number

    /**
     * Rate times selectedCount, set by refreshTotals. Turning the zalrorio toggle off sets it to
     * 0, and it stays 0 until the next refreshTotals.
     */
    public int zalrorioTotal = 0;
    /**
     * Bikhre counterpart of zalrorioTotal, with the same life cycle under the bikhre toggle.
     */
    public int bikhreTotal = 0;

    /**
     * Running sums per stake, fed by addZalrorioToTotal and addBikhreToTotal. restoreBets zeroes
     * them on every amount change.
     */
    public int sum5 = 0;
    public int sum10 = 0;
    public int sum20 = 0;
    public int sum50 = 0;
    public int sum100 = 0;

    /**
     * The imgOK control. Tapping it writes the current zalrorio and bikhre choice for the selected
     * stake into the view model.
     */
    public ImageView okImage;

    // amount buttons
    public Button amount5Button;
    public Button amount10Button;
    public Button amount20Button;
    public Button amount50Button;
    public Button amount100Button;

    // number buttons
    public Button number1Button;
    public Button number2Button;
    public Button number3Button;
    public Button number4Button;
    public Button number5Button;
    public Button number6Button;
    public Button number7Button;
    public Button number8Button;
    public Button number9Button;
    public Button number0Button;

    /**
     * Toggles whose tag holds "unselect" or "select". resetZalrorioBikhre and resetButtons put
     * both back to "unselect".
     */
    public Button zalrorioButton;
    public Button bikhreButton;

    /**
     * Display only: no listener is attached. refreshTotals, resetZalrorioBikhre and resetButtons
     * set their text.
     */
    public Button zalrorioValueButton;
    public Button bikhreValueButton;

    /**
     * Grand total shown to the user. The save button parses this text, so it must always hold a
     * plain number, as refreshTotalGame and resetButtons ensure.
     */
    public TextView totalGameText;
    public TextView totalGameHeaderText;

    /**
     * Last today-game response whose status was "showgame". Other responses never overwrite it.
     */
    public ZalrorioBikhreTodayGameFromServerDTO todayGame;
    /**
     * Built in initViews with the view model's betList. The bet-list observer swaps its items, and
     * refreshScreen redraws it.
     */
    public ZalrorioBetHistoryAdapter historyAdapter;
    /**
     * Source of the bet list and the server streams. initViews assigns its context, betList and
     * betListLive directly before anything observes or reads them.
     */
    public ZalrorioBetViewModel viewModel;
    public Button saveGameButton;
    /**
     * Shows "main_balance" from preferences. It is refreshed after a successful bet and after a
     * "showgame" load, each time by reading back from preferences.
     */
    public TextView mainBalanceText;

    @Override
    public int getLayoutResId() {
        // Every findViewById in initViews resolves against this layout.
        return R.layout.activity_chipkebhikre_screen;
    }

    @Override
    public void initViews() {

        context = this;
        // ViewModelProvider scopes the view model to this activity. The next lines still replace
        // its context, list and LiveData each time initViews runs, so bets held from an earlier
        // run are dropped.
        viewModel = new ViewModelProvider(this).get(ZalrorioBetViewModel.class);
        viewModel.context = context;
        // betList must exist before the history adapter is built with it further down. betListLive
        // must exist before it is observed.
        viewModel.betList = new ArrayList<>();
        viewModel.betListLive = new MutableLiveData<>();
        // Both checks must pass for any view to be found or any listener attached. Otherwise only
        // a toast appears and every view field stays null.
        if (AppUtils.isAutoDateTimeEnabled(context)) {
            if (AppUtils.isAutoTimeZoneEnabled(context)) {

                headerBox = findViewById(R.id.llBoxHeader);
                footerBox = findViewById(R.id.llBoxFooter);
                gameContainer = findViewById(R.id.llGameContainer);
                backLayout = findViewById(R.id.llBack);

                // Each control registers this activity as its listener, so every tap goes through
                // the single onClick switch.
                backLayout.setOnClickListener(this);

                backText = findViewById(R.id.txtBack);
                backText.setTypeface(boldTypeface);

                gameTitleText = findViewById(R.id.txtGameTitle);
                gameTitleText.setTypeface(boldTypeface);
                // The title comes from the "game_name" preference. A missing key yields null,
                // which the TextView shows as empty text.
                gameTitleText.setText(preferences.getString("game_name", null));

                // find ok button
                okImage = findViewById(R.id.imgOK);
                okImage.setOnClickListener(this);

                // amount buttons
                amount5Button = findViewById(R.id.btnAmt5);
                amount5Button.setOnClickListener(this);

                amount10Button = findViewById(R.id.btnAmt10);
                amount10Button.setOnClickListener(this);

                amount20Button = findViewById(R.id.btnAmt20);
                amount20Button.setOnClickListener(this);

                amount50Button = findViewById(R.id.btnAmt50);
                amount50Button.setOnClickListener(this);

                amount100Button = findViewById(R.id.btnAmt100);
                amount100Button.setOnClickListener(this);

                // number buttons
                number1Button = findViewById(R.id.btn1);
                number1Button.setOnClickListener(this);
                // Every digit starts as "unselect". The today-game observer may later change some
                // to "reserved".
                number1Button.setTag("unselect");

                number2Button = findViewById(R.id.btn2);
                number2Button.setOnClickListener(this);
                number2Button.setTag("unselect");

                number3Button = findViewById(R.id.btn3);
                number3Button.setOnClickListener(this);
                number3Button.setTag("unselect");

                number4Button = findViewById(R.id.btn4);
                number4Button.setOnClickListener(this);
                number4Button.setTag("unselect");

                number5Button = findViewById(R.id.btn5);
                number5Button.setOnClickListener(this);
                number5Button.setTag("unselect");

                number6Button = findViewById(R.id.btn6);
                number6Button.setOnClickListener(this);
                number6Button.setTag("unselect");

                number7Button = findViewById(R.id.btn7);
                number7Button.setOnClickListener(this);
                number7Button.setTag("unselect");

                number8Button = findViewById(R.id.btn8);
                number8Button.setOnClickListener(this);
                number8Button.setTag("unselect");

                number9Button = findViewById(R.id.btn9);
                number9Button.setOnClickListener(this);
                number9Button.setTag("unselect");

                number0Button = findViewById(R.id.btn0);
                number0Button.setOnClickListener(this);
                number0Button.setTag("unselect");


                // save game button
                saveGameButton = findViewById(R.id.btnSaveGame);
                saveGameButton.setOnClickListener(this);

                // zalrorio and bikhre buttons
                zalrorioButton = findViewById(R.id.btnZalrorio);
                zalrorioButton.setOnClickListener(this);
                // The zalrorio and bikhre toggles also keep their state in the tag. imgOK reads it
                // to decide which values to write back.
                zalrorioButton.setTag("unselect");

                // Value buttons are looked up without a listener. Their text only mirrors totals
                // computed elsewhere.
                zalrorioValueButton = findViewById(R.id.btnZalrorioValue);

                bikhreButton = findViewById(R.id.btnBikhre);
                bikhreButton.setOnClickListener(this);
                bikhreButton.setTag("unselect");

                bikhreValueButton = findViewById(R.id.btnBikhreValue);

                // total game values
                totalGameText = findViewById(R.id.txtTotalGame);
                totalGameHeaderText = findViewById(R.id.txtTotalGameHeader);

                // history list
                historyList = findViewById(R.id.rvHistory);

                // balance
                balanceLayout = findViewById(R.id.llBalance);
                // The balance strip is made visible on this screen and filled from the stored
                // balance, defaulting to "0" if none is stored.
                balanceLayout.setVisibility(View.VISIBLE);
                mainBalanceText = findViewById(R.id.txtMainBalance);
                mainBalanceText.setText(preferences.getString("main_balance", "0"));

                // The default of "" falls through to the dark theme branch below.
                String gameMode = preferences.getString("game_mode", "");
                if (gameMode.trim().equalsIgnoreCase("day")) {

                    // Day theme: light container, black header and footer boxes, and white header
                    // and total text for contrast.
                    gameContainer.setBackgroundColor(getResources().getColor(R.color.col_bgnd_day_screen));

                    headerBox.setBackground(getResources().getDrawable(R.drawable.box_head_black));
                    footerBox.setBackground(getResources().getDrawable(R.drawable.box_footer_black));

                    headerBox.setTextColor(getResources().getColor(R.color.col_white));
                    totalGameHeaderText.setTextColor(getResources().getColor(R.color.col_white));
                    totalGameText.setTextColor(getResources().getColor(R.color.col_white));

                } else {
                    // Any other mode: black container, yellow boxes and black text.
                    gameContainer.setBackgroundColor(getResources().getColor(R.color.col_txt_black));
                    headerBox.setBackground(getResources().getDrawable(R.drawable.box_head_yellow));
                    footerBox.setBackground(getResources().getDrawable(R.drawable.box_foot_yellow));

                    headerBox.setTextColor(getResources().getColor(R.color.col_txt_black));
                    totalGameHeaderText.setTextColor(getResources().getColor(R.color.col_txt_black));
                    totalGameText.setTextColor(getResources().getColor(R.color.col_txt_black));
                }


                // Runs only after every view above is found, because it touches historyList, all
                // amount, digit and toggle buttons, both value buttons and totalGameText. Called
                // earlier, it would hit null fields.
                resetButtons();

                // set recycler view
                viewModel.betListLive.observe(this, new Observer<List<ZalrorioBetItem>>() {
                    @Override
                    public void onChanged(List<ZalrorioBetItem> zalrorioBetItems) {
                        // A non-empty list replaces the adapter's items and redraws the grid. An
                        // empty one, such as the list cleared after a saved bet, resets the whole
                        // screen instead. A newly created MutableLiveData holds no value, so this
                        // cannot run before historyAdapter is assigned below.
                        if (zalrorioBetItems.size() > 0) {
                            historyAdapter.items = zalrorioBetItems;
                            historyAdapter.notifyDataSetChanged();
                        } else {
                            refreshScreen(ZalrorioBhikreScreenActivity.this);
                        }
                    }
                });
                // The adapter gets the same list instance the view model adds to and clears, plus
                // the view model itself.
                historyAdapter = new ZalrorioBetHistoryAdapter(context, viewModel.betList, viewModel);
                // GridLayoutManager extends LinearLayoutManager, which is why the variable can
                // take that type. This gives three columns that scroll vertically.
                LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                historyList.setLayoutManager(layoutManager);
                // post queues the task on the view's message queue, so it runs on the main thread
                // after initViews returns and the list is attached.
                historyList.post(new ZalrorioSetAdapterTask(this));

                // observe create bet response
                viewModel.createBetResponse.observe(this, new Observer<ZalrorioBikhreCreateBetResponseDTO>() {
                    @Override
                    public void onChanged(ZalrorioBikhreCreateBetResponseDTO response) {
                        // Only the status "betcreated", in any case, has an effect. Every other
                        // status is ignored without a message. The response and its status must be
                        // non-null here.
                        if (response.getStatus().equalsIgnoreCase("betcreated")) {
                            preferencesEditor.putString("winning_balance", response.getWinning());
                            preferencesEditor.putString("main_balance", response.getBalance());
                            // commit writes synchronously, so the next line reads back the new
                            // balance. The display then always matches what is stored.
                            preferencesEditor.commit();
                            mainBalanceText.setText(preferences.getString("main_balance", "0"));
                            resetButtons();
                            // The list is cleared, then the same empty list is posted. The
                            // bet-list observer sees size 0 and calls refreshScreen, which resets
                            // the buttons again and zeroes selectedCount. selectedAmount and
                            // amountValue keep their last stake.
                            viewModel.betList.clear();
                            viewModel.betListLive.setValue(viewModel.betList);
                            Toast.makeText(context, "Bet saved successfully", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                viewModel.todayGame.observe(this, new Observer<ZalrorioBikhreTodayGameFromServerDTO>() {
                    @Override
                    public void onChanged(ZalrorioBikhreTodayGameFromServerDTO data) {
                        // A null value or any status other than "showgame" leaves the screen
                        // unchanged.
                        if (data != null) {
                            if (data.getStatus().equalsIgnoreCase("showgame")) {
                                // Both balances from the server are stored, and the main one is
                                // shown, before the taken digits are applied.
                                preferencesEditor.putString("winning_balance", data.getWinning());
                                preferencesEditor.putString("main_balance", data.getBalance());
                                preferencesEditor.commit();
                                mainBalanceText.setText(preferences.getString("main_balance", "0"));

                                // Kept only for a "showgame" response.
                                todayGame = data;
                                // A null or empty list reserves nothing, so all digits stay
                                // available.
                                if (data.getTodayGameDTOArrayList() != null) {
                                    if (data.getTodayGameDTOArrayList().size() > 0) {
                                        for (int i = 0; i < data.getTodayGameDTOArrayList().size(); i++) {
                                            // Each entry's numberSelected is compared, ignoring
                                            // case, with "0" to "9". A match tags that button
                                            // "reserved", disables it and paints it red. Any other
                                            // value is skipped. For example, entries "3" and "7"
                                            // lock buttons 3 and 7, and their onClick cases no
                                            // longer fire. numberSelected must be non-null.
                                            if (data.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("0")) {
                                                number0Button.setTag("reserved");
                                                number0Button.setEnabled(false);
                                                number0Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));

                                            } else {
                                                if (data.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("1")) {
                                                    number1Button.setTag("reserved");
                                                    number1Button.setEnabled(false);
                                                    number1Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));

                                                } else {
                                                    if (data.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("2")) {
                                                        number2Button.setTag("reserved");
                                                        number2Button.setEnabled(false);
                                                        number2Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));

                                                    } else {
                                                        if (data.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("3")) {
                                                            number3Button.setTag("reserved");
                                                            number3Button.setEnabled(false);
                                                            number3Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));

                                                        } else {
                                                            if (data.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("4")) {
                                                                number4Button.setTag("reserved");
                                                                number4Button.setEnabled(false);
                                                                number4Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));

                                                            } else {
                                                                if (data.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("5")) {
                                                                    number5Button.setTag("reserved");
                                                                    number5Button.setEnabled(false);
                                                                    number5Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));

                                                                } else {
                                                                    if (data.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("6")) {
                                                                        number6Button.setTag("reserved");
                                                                        number6Button.setEnabled(false);
                                                                        number6Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));

                                                                    } else {
                                                                        if (data.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("7")) {
                                                                            number7Button.setTag("reserved");
                                                                            number7Button.setEnabled(false);
                                                                            number7Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));

                                                                        } else {
                                                                            if (data.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("8")) {
                                                                                number8Button.setTag("reserved");
                                                                                number8Button.setEnabled(false);
                                                                                number8Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));

                                                                            } else {
                                                                                if (data.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("9")) {
                                                                                    number9Button.setTag("reserved");
                                                                                    number9Button.setEnabled(false);
                                                                                    number9Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));

                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                // the numbers taken today come back into todayGame
                if (AppUtils.isNetworkConnected(context)) viewModel.loadTodayGame();
            } else {
                // Reached when automatic time zone is off. No listener was attached, so the screen
                // shows its layout but no control responds.
                Toast.makeText(context, "Time zone is not set to automatic in settings", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Same result when automatic date-time is off: only this toast, and no control is
            // wired.
            Toast.makeText(context, "Date Time is not set to automatic in settings", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static entry point used by the list observer to reset the screen for a given activity once
     * the bet list is empty: no digit is selected and the history grid is emptied.
     */
    public static void refreshScreen(ZalrorioBhikreScreenActivity activity) {
        // Static, so it acts on the activity passed in. historyAdapter must already exist, which
        // the observer guarantees.
        activity.resetButtons();
        activity.selectedCount = 0;
        // The adapter redraws from whatever items it currently holds.
        activity.historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

        // Every listener set in initViews lands here. An id without a case does nothing.
        switch (v.getId()) {


            case R.id.llBack:
                // Closes the screen. Unsaved bets held in the view model are not submitted.
                finish();
                break;

            case R.id.btnAmt5:
                // The string goes to the view model and the int to arithmetic. Each amount case
                // sets both, highlights only its own button, then rebuilds the digit state for
                // that stake.
                selectedAmount = "5";
                amountValue = 5;
                amount5Button.setBackground(getResources().getDrawable(R.drawable.amt_red_btn));
                amount10Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount20Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount50Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount100Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                // restoreBets zeroes selectedCount and the per-stake sums, then marks the digits
                // already bet at 5.
                restoreBets("5");
                break;

            case R.id.btnAmt10:
                selectedAmount = "10";
                amountValue = 10;
                amount5Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount10Button.setBackground(getResources().getDrawable(R.drawable.amt_red_btn));
                amount20Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount50Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount100Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                // Same steps for stake 10.
                restoreBets("10");
                break;

            case R.id.btnAmt20:
                selectedAmount = "20";
                amountValue = 20;
                amount5Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount10Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount20Button.setBackground(getResources().getDrawable(R.drawable.amt_red_btn));
                amount50Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount100Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                // Same steps for stake 20.
                restoreBets("20");
                break;

            // highlightAmount50Button leaves only the 50 button highlighted. That matches what the
            // other amount cases do inline.
            case R.id.btnAmt50:
                selectedAmount = "50";
                amountValue = 50;
                highlightAmount50Button();
                restoreBets("50");
                break;

            case R.id.btnAmt100:
                selectedAmount = "100";
                amountValue = 100;
                amount5Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount10Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount20Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount50Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amount100Button.setBackground(getResources().getDrawable(R.drawable.amt_red_btn));
                // Same steps for stake 100.
                restoreBets("100");
                break;

            // Digit press. If no other amount holds this digit, it toggles freely. If some amount
            // holds it, it toggles only when the current amount is the one holding it. Otherwise
            // the method returns early and refreshTotals is skipped. The rates passed to addBet
            // are fixed as "7" and "5". Selecting a digit clears the zalrorio and bikhre choices,
            // because the old values no longer match the new digit count.
            case R.id.btn1:
                // Without a stake the press only shows the amount error. No tag, count or bet
                // changes.
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("1")) {
                        // In this free branch, "unselect" flips to "select" and "select" flips
                        // back. A "reserved" tag matches neither, so nothing changes, though
                        // refreshTotals still runs.
                        if (number1Button.getTag().equals("unselect")) {
                            number1Button.setTag("select");
                            number1Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            selectedCount++;
                            // Arguments are the stake, the digit, and the literal rates "7" and
                            // "5".
                            viewModel.addBet(selectedAmount, "1", "7", "5");
                            // Runs after addBet, so the zero zalrorio and bikhre writes for this
                            // stake come after the new bet is in the list. Both toggles must then
                            // be chosen again.
                            resetZalrorioBikhre();
                        } else {
                            if (number1Button.getTag().equals("select")) {
                                number1Button.setTag("unselect");
                                number1Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                // Removing a digit does not reset the toggles. refreshTotals below
                                // still updates the shown values, so going from 3 digits to 2
                                // shows 14 and 10.
                                selectedCount--;
                                viewModel.removeBet(selectedAmount, "1");
                            }
                        }
                    } else {
                        // Reached when the digit is already bet somewhere. It toggles only if the
                        // current stake holds it.
                        if (viewModel.containsBet(selectedAmount, "1")) {
                            if (number1Button.getTag().equals("unselect")) {
                                number1Button.setTag("select");
                                number1Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                selectedCount++;
                                viewModel.addBet(selectedAmount, "1", "7", "5");
                                resetZalrorioBikhre();
                            } else {
                                if (number1Button.getTag().equals("select")) {
                                    number1Button.setTag("unselect");
                                    number1Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                    selectedCount--;
                                    viewModel.removeBet(selectedAmount, "1");
                                }
                            }
                        } else {
                            // The digit belongs to another stake. Leaving here skips refreshTotals
                            // and shows no message.
                            return;
                        }
                    }
                    // Recomputes the displayed zalrorio and bikhre values from the new
                    // selectedCount.
                    refreshTotals();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Same flow as btn1, for digit "2".
            case R.id.btn2:
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("2")) {
                        if (number2Button.getTag().equals("unselect")) {
                            number2Button.setTag("select");
                            number2Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            selectedCount++;
                            viewModel.addBet(selectedAmount, "2", "7", "5");
                            resetZalrorioBikhre();
                        } else {
                            if (number2Button.getTag().equals("select")) {
                                number2Button.setTag("unselect");
                                number2Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                selectedCount--;
                                viewModel.removeBet(selectedAmount, "2");
                            }
                        }
                    } else {
                        if (viewModel.containsBet(selectedAmount, "2")) {
                            if (number2Button.getTag().equals("unselect")) {
                                number2Button.setTag("select");
                                number2Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                selectedCount++;
                                viewModel.addBet(selectedAmount, "2", "7", "5");
                                resetZalrorioBikhre();
                            } else {
                                if (number2Button.getTag().equals("select")) {
                                    number2Button.setTag("unselect");
                                    number2Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                    selectedCount--;
                                    viewModel.removeBet(selectedAmount, "2");
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    refreshTotals();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Same flow as btn1, for digit "3".
            case R.id.btn3:
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("3")) {
                        if (number3Button.getTag().equals("unselect")) {
                            number3Button.setTag("select");
                            number3Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            selectedCount++;
                            viewModel.addBet(selectedAmount, "3", "7", "5");
                            resetZalrorioBikhre();
                        } else {
                            if (number3Button.getTag().equals("select")) {
                                number3Button.setTag("unselect");
                                number3Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                selectedCount--;
                                viewModel.removeBet(selectedAmount, "3");
                            }
                        }
                    } else {
                        if (viewModel.containsBet(selectedAmount, "3")) {
                            if (number3Button.getTag().equals("unselect")) {
                                number3Button.setTag("select");
                                number3Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                selectedCount++;
                                viewModel.addBet(selectedAmount, "3", "7", "5");
                                resetZalrorioBikhre();
                            } else {
                                if (number3Button.getTag().equals("select")) {
                                    number3Button.setTag("unselect");
                                    number3Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                    selectedCount--;
                                    viewModel.removeBet(selectedAmount, "3");
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    refreshTotals();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Same flow as btn1, for digit "4".
            case R.id.btn4:
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("4")) {
                        if (number4Button.getTag().equals("unselect")) {
                            number4Button.setTag("select");
                            number4Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            selectedCount++;
                            viewModel.addBet(selectedAmount, "4", "7", "5");
                            resetZalrorioBikhre();
                        } else {
                            if (number4Button.getTag().equals("select")) {
                                number4Button.setTag("unselect");
                                number4Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                selectedCount--;
                                viewModel.removeBet(selectedAmount, "4");
                            }
                        }
                    } else {
                        if (viewModel.containsBet(selectedAmount, "4")) {
                            if (number4Button.getTag().equals("unselect")) {
                                number4Button.setTag("select");
                                number4Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                selectedCount++;
                                viewModel.addBet(selectedAmount, "4", "7", "5");
                                resetZalrorioBikhre();
                            } else {
                                if (number4Button.getTag().equals("select")) {
                                    number4Button.setTag("unselect");
                                    number4Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                    selectedCount--;
                                    viewModel.removeBet(selectedAmount, "4");
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    refreshTotals();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Same flow as btn1, for digit "5". The first "5" passed to addBet is the digit and
            // the last is the bikhre rate.
            case R.id.btn5:
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("5")) {
                        if (number5Button.getTag().equals("unselect")) {
                            number5Button.setTag("select");
                            number5Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            selectedCount++;
                            viewModel.addBet(selectedAmount, "5", "7", "5");
                            resetZalrorioBikhre();
                        } else {
                            if (number5Button.getTag().equals("select")) {
                                number5Button.setTag("unselect");
                                number5Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                selectedCount--;
                                viewModel.removeBet(selectedAmount, "5");
                            }
                        }
                    } else {
                        if (viewModel.containsBet(selectedAmount, "5")) {
                            if (number5Button.getTag().equals("unselect")) {
                                number5Button.setTag("select");
                                number5Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                selectedCount++;
                                viewModel.addBet(selectedAmount, "5", "7", "5");
                                resetZalrorioBikhre();
                            } else {
                                if (number5Button.getTag().equals("select")) {
                                    number5Button.setTag("unselect");
                                    number5Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                    selectedCount--;
                                    viewModel.removeBet(selectedAmount, "5");
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    refreshTotals();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Same flow as btn1, for digit "6".
            case R.id.btn6:
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("6")) {
                        if (number6Button.getTag().equals("unselect")) {
                            number6Button.setTag("select");
                            number6Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            selectedCount++;
                            viewModel.addBet(selectedAmount, "6", "7", "5");
                            resetZalrorioBikhre();
                        } else {
                            if (number6Button.getTag().equals("select")) {
                                number6Button.setTag("unselect");
                                number6Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                selectedCount--;
                                viewModel.removeBet(selectedAmount, "6");
                            }
                        }
                    } else {
                        if (viewModel.containsBet(selectedAmount, "6")) {
                            if (number6Button.getTag().equals("unselect")) {
                                number6Button.setTag("select");
                                number6Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                selectedCount++;
                                viewModel.addBet(selectedAmount, "6", "7", "5");
                                resetZalrorioBikhre();
                            } else {
                                if (number6Button.getTag().equals("select")) {
                                    number6Button.setTag("unselect");
                                    number6Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                    selectedCount--;
                                    viewModel.removeBet(selectedAmount, "6");
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    refreshTotals();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Same flow as btn1, for digit "7". Here the digit and the zalrorio rate argument are
            // both "7".
            case R.id.btn7:
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("7")) {
                        if (number7Button.getTag().equals("unselect")) {
                            number7Button.setTag("select");
                            number7Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            selectedCount++;
                            viewModel.addBet(selectedAmount, "7", "7", "5");
                            resetZalrorioBikhre();
                        } else {
                            if (number7Button.getTag().equals("select")) {
                                number7Button.setTag("unselect");
                                number7Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                selectedCount--;
                                viewModel.removeBet(selectedAmount, "7");
                            }
                        }
                    } else {
                        if (viewModel.containsBet(selectedAmount, "7")) {
                            if (number7Button.getTag().equals("unselect")) {
                                number7Button.setTag("select");
                                number7Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                selectedCount++;
                                viewModel.addBet(selectedAmount, "7", "7", "5");
                                resetZalrorioBikhre();
                            } else {
                                if (number7Button.getTag().equals("select")) {
                                    number7Button.setTag("unselect");
                                    number7Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                    selectedCount--;
                                    viewModel.removeBet(selectedAmount, "7");
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    refreshTotals();
                } else {
                    viewModel.showAmountError(context);
                }
                break;
            // Same flow as btn1, for digit "8".
            case R.id.btn8:
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("8")) {
                        if (number8Button.getTag().equals("unselect")) {
                            number8Button.setTag("select");
                            number8Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            selectedCount++;
                            viewModel.addBet(selectedAmount, "8", "7", "5");
                            resetZalrorioBikhre();
                        } else {
                            if (number8Button.getTag().equals("select")) {
                                number8Button.setTag("unselect");
                                number8Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                selectedCount--;
                                viewModel.removeBet(selectedAmount, "8");
                            }
                        }
                    } else {
                        if (viewModel.containsBet(selectedAmount, "8")) {
                            if (number8Button.getTag().equals("unselect")) {
                                number8Button.setTag("select");
                                number8Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                selectedCount++;
                                viewModel.addBet(selectedAmount, "8", "7", "5");
                                resetZalrorioBikhre();
                            } else {
                                if (number8Button.getTag().equals("select")) {
                                    number8Button.setTag("unselect");
                                    number8Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                    selectedCount--;
                                    viewModel.removeBet(selectedAmount, "8");
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    refreshTotals();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Same flow as btn1, for digit "9".
            case R.id.btn9:
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("9")) {
                        if (number9Button.getTag().equals("unselect")) {
                            number9Button.setTag("select");
                            number9Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            selectedCount++;
                            viewModel.addBet(selectedAmount, "9", "7", "5");
                            resetZalrorioBikhre();
                        } else {
                            if (number9Button.getTag().equals("select")) {
                                number9Button.setTag("unselect");
                                number9Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                selectedCount--;
                                viewModel.removeBet(selectedAmount, "9");
                            }
                        }
                    } else {
                        if (viewModel.containsBet(selectedAmount, "9")) {
                            if (number9Button.getTag().equals("unselect")) {
                                number9Button.setTag("select");
                                number9Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                selectedCount++;
                                viewModel.addBet(selectedAmount, "9", "7", "5");
                                resetZalrorioBikhre();
                            } else {
                                if (number9Button.getTag().equals("select")) {
                                    number9Button.setTag("unselect");
                                    number9Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                    selectedCount--;
                                    viewModel.removeBet(selectedAmount, "9");
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    refreshTotals();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Same flow as btn1, for digit "0". "0" is the digit here, not a value.
            case R.id.btn0:
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("0")) {
                        if (number0Button.getTag().equals("unselect")) {
                            number0Button.setTag("select");
                            number0Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            selectedCount++;
                            viewModel.addBet(selectedAmount, "0", "7", "5");
                            resetZalrorioBikhre();
                        } else {
                            if (number0Button.getTag().equals("select")) {
                                number0Button.setTag("unselect");
                                number0Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                selectedCount--;
                                viewModel.removeBet(selectedAmount, "0");
                            }
                        }
                    } else {
                        if (viewModel.containsBet(selectedAmount, "0")) {
                            if (number0Button.getTag().equals("unselect")) {
                                number0Button.setTag("select");
                                number0Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                selectedCount++;
                                viewModel.addBet(selectedAmount, "0", "7", "5");
                                resetZalrorioBikhre();
                            } else {
                                if (number0Button.getTag().equals("select")) {
                                    number0Button.setTag("unselect");
                                    number0Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
                                    selectedCount--;
                                    viewModel.removeBet(selectedAmount, "0");
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    refreshTotals();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            case R.id.btnSaveGame:
                // Logs the bet list serialized by Gson before the checks below.
                Log.i("daltatecJson ", new Gson().toJson(viewModel.betList));
                // A stored balance that is not numeric makes parseDouble throw
                // NumberFormatException. A missing one counts as 0.
                Double mainBal = Double.parseDouble(preferences.getString("main_balance", "0"));
                // The text comes from refreshTotalGame or resetButtons, so it always parses. It is
                // the total across every stake, not only the current one.
                Double totalBetAmount = Double.parseDouble(totalGameText.getText().toString().trim());
                // A zero total does nothing and shows no message. For example, a total of 275
                // against a balance of 200 gives "Insufficient Balance", and 150 against 200 goes
                // on to placeBets.
                if (totalBetAmount > 0) {
                    if (totalBetAmount <= mainBal) {
                        if (AppUtils.isNetworkConnected(context)) {
                            // The outcome arrives later through the createBetResponse observer
                            // registered in initViews.
                            viewModel.placeBets();
                        } else {
                            Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Insufficient Balance", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // The zalrorio toggle responds only while at least one digit is selected for the current
            // amount. Turning it off zeroes zalrorioTotal without touching the view model.
            case R.id.btnZalrorio:
                if (selectedCount > 0) {
                    if (zalrorioButton.getTag().equals("unselect")) {
                        zalrorioButton.setTag("select");
                        zalrorioButton.setBackground(getResources().getDrawable(R.drawable.green_btn_spjp));
                        // addZalrorioToTotal reads the tag just set and the zalrorioTotal from the
                        // last refreshTotals. After an off-then-on toggle with no digit change in
                        // between, zalrorioTotal is already 0, so it adds 0.
                        addZalrorioToTotal();
                    } else {
                        zalrorioButton.setTag("unselect");
                        zalrorioButton.setBackground(getResources().getDrawable(R.drawable.red_btn_spjp));
                        // Only the field is zeroed. The value button keeps showing the old number
                        // until refreshTotals or a reset runs.
                        zalrorioTotal = 0;
                    }
                }
                break;

            // Same rule as zalrorio. Turning it off zeroes bikhreTotal.
            case R.id.btnBikhre:
                if (selectedCount > 0) {
                    if (bikhreButton.getTag().equals("unselect")) {
                        bikhreButton.setTag("select");
                        bikhreButton.setBackground(getResources().getDrawable(R.drawable.green_btn_spjp));
                        // Same as zalrorio: it adds the current bikhreTotal times the stake to the
                        // matching sum.
                        addBikhreToTotal();
                    } else {
                        bikhreButton.setTag("unselect");
                        bikhreButton.setBackground(getResources().getDrawable(R.drawable.red_btn_spjp));
                        // As with zalrorio, the bikhre value button text stays unchanged.
                        bikhreTotal = 0;
                    }
                }
                break;

            // Writes the chosen per-amount values into the view model. Zalrorio is the stake times 7
            // and bikhre the stake times 5. For example, a stake of 20 writes "140" for zalrorio and
            // "100" for bikhre; a choice switched off writes "0". Both may apply in one press, and
            // each write then refreshes the grand total.
            case R.id.imgOK:
                if (zalrorioButton.getTag().equals("select")) {
                    // Depends only on the stake and the rate, not on how many digits are selected.
                    // With no stake chosen, amountValue is 0 and selectedAmount is null.
                    viewModel.updateBetValue(selectedAmount, "zalrorio", String.valueOf(amountValue * zalrorioRate));
                } else {
                    viewModel.updateBetValue(selectedAmount, "zalrorio", "0");
                }
                // Called after each write, so the total is recomputed once per choice. The second
                // call gives the final figure.
                refreshTotalGame();
                if (bikhreButton.getTag().equals("select")) {
                    viewModel.updateBetValue(selectedAmount, "bikhre", String.valueOf(amountValue * bikhreRate));
                } else {
                    viewModel.updateBetValue(selectedAmount, "bikhre", "0");
                }
                refreshTotalGame();
                break;
        }
    }

    /**
     * Grand total across every bet in the list, for all amounts. Each item's zalrorio and bikhre
     * strings must parse as integers, or this throws. For example, items with (140, 100) and (35,
     * 0) show 275.
     */
    public final void refreshTotalGame() {
        // Integer sums of the string values on every bet in the list, whatever its stake.
        int zalrorioSum = 0;
        int bikhreSum = 0;
        // An empty list skips the loop, so the total shows "0".
        if (viewModel.betList.size() > 0) {
            for (int i = 0; i < viewModel.betList.size(); i++) {
                zalrorioSum += Integer.parseInt(viewModel.betList.get(i).zalrorioValue);
                bikhreSum += Integer.parseInt(viewModel.betList.get(i).bikhreValue);
            }
        }
        totalGameText.setText(String.valueOf(zalrorioSum + bikhreSum));
    }

    /**
     * The parameter shadows the field of the same name. Every caller passes the stake it just
     * stored, so the two match.
     */
    public final void restoreBets(String selectedAmount) {
        // The count and all five per-stake sums start from zero, so the values rebuilt below
        // reflect only this stake.
        selectedCount = 0;
        sum5 = 0;
        sum10 = 0;
        sum20 = 0;
        sum50 = 0;
        sum100 = 0;
        if (viewModel.betList.size() > 0) {
            // Each bet whose amount equals the stake, ignoring case, turns its digit on. This loop
            // only sets buttons to "select". It never puts a tag back to "unselect".
            for (ZalrorioBetItem bet : viewModel.betList) {
                if (selectedAmount.equalsIgnoreCase(bet.amount)) {
                    selectNumberButton(bet.number);
                }
            }
        }
        // Shows values for the rebuilt count. For example, bets (10, "2"), (10, "5") and (20, "2")
        // give a count of 2 for stake 10, so 14 and 10 are shown.
        refreshTotals();
    }

    /**
     * Marks one digit red and "select" and adds one to selectedCount, without calling the view
     * model. A string other than "0" to "9", such as "10", changes nothing. A null digit throws.
     * Duplicate bets for the same stake and digit each add one.
     */
    public final void selectNumberButton(String num) {
        if (num.equalsIgnoreCase("0")) {
            number0Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
            number0Button.setTag("select");
            selectedCount++;
        } else {
            if (num.equalsIgnoreCase("1")) {
                number1Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                number1Button.setTag("select");
                selectedCount++;
            } else {
                if (num.equalsIgnoreCase("2")) {
                    number2Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                    number2Button.setTag("select");
                    selectedCount++;
                } else {
                    if (num.equalsIgnoreCase("3")) {
                        number3Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                        number3Button.setTag("select");
                        selectedCount++;
                    } else {
                        if (num.equalsIgnoreCase("4")) {
                            number4Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                            number4Button.setTag("select");
                            selectedCount++;
                        } else {
                            if (num.equalsIgnoreCase("5")) {
                                number5Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                number5Button.setTag("select");
                                selectedCount++;
                            } else {
                                if (num.equalsIgnoreCase("6")) {
                                    number6Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                    number6Button.setTag("select");
                                    selectedCount++;
                                } else {
                                    if (num.equalsIgnoreCase("7")) {
                                        number7Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                        number7Button.setTag("select");
                                        selectedCount++;
                                    } else {
                                        if (num.equalsIgnoreCase("8")) {
                                            number8Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                            number8Button.setTag("select");
                                            selectedCount++;
                                        } else {
                                            if (num.equalsIgnoreCase("9")) {
                                                number9Button.setBackground(getResources().getDrawable(R.drawable.red_btn_num_screen8));
                                                number9Button.setTag("select");
                                                selectedCount++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void refreshTotals() {
        // For example, 4 selected digits give 7 * 4 = 28 for zalrorio and 5 * 4 = 20 for bikhre. A
        // count of 0 shows "0", which replaces the "00" set by resetButtons.
        zalrorioTotal = zalrorioRate * selectedCount;
        zalrorioValueButton.setText(String.valueOf(zalrorioTotal));

        bikhreTotal = bikhreRate * selectedCount;
        bikhreValueButton.setText(String.valueOf(bikhreTotal));
    }

    /**
     * Paints the 50 button red and the other four yellow, the same pattern each inline amount case
     * uses for its own button.
     */
    public final void highlightAmount50Button() {
        amount5Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amount10Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amount20Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amount50Button.setBackground(getResources().getDrawable(R.drawable.amt_red_btn));
        amount100Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
    }

    public final void resetZalrorioBikhre() {
        // Both toggles go back to red and "unselect", so the next imgOK writes zeros unless they
        // are chosen again.
        zalrorioButton.setBackground(getResources().getDrawable(R.drawable.red_btn_spjp));
        zalrorioButton.setTag("unselect");
        bikhreButton.setBackground(getResources().getDrawable(R.drawable.red_btn_spjp));
        bikhreButton.setTag("unselect");
        // Clears both values for the current stake in the view model. Callers reach this only
        // after the selectedAmount null check.
        viewModel.updateBetValue(selectedAmount, "zalrorio", "0");
        viewModel.updateBetValue(selectedAmount, "bikhre", "0");
        zalrorioValueButton.setText("0");
        bikhreValueButton.setText("0");
        // The grand total is recomputed so it drops the values just zeroed for this stake.
        refreshTotalGame();
    }

    /**
     * Adds zalrorioTotal times the stake into the sum for that stake. For example, 3 digits at stake
     * 10 give 21 * 10 = 210 added to sum10. Stakes other than 5, 10, 20, 50 and 100 add nothing.
     */
    public final void addZalrorioToTotal() {
        // Adds only when the toggle is "select". The caller sets that tag just before calling.
        if (zalrorioButton.getTag().equals("select")) {
            // amountValue is always one of the five stakes, so exactly one branch runs once an
            // amount has been chosen. Before any choice it is 0 and nothing is added.
            if (amountValue == 5) {
                sum5 = sum5 + (zalrorioTotal * amountValue);
            } else {
                if (amountValue == 10) {
                    sum10 = sum10 + (zalrorioTotal * amountValue);
                } else {
                    if (amountValue == 20) {
                        sum20 = sum20 + (zalrorioTotal * amountValue);
                    } else {
                        if (amountValue == 50) {
                            sum50 = sum50 + (zalrorioTotal * amountValue);
                        } else {
                            if (amountValue == 100) {
                                sum100 = sum100 + (zalrorioTotal * amountValue);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as addZalrorioToTotal but for bikhre. For example, 3 digits at stake 10 give 15 * 10 =
     * 150 added to sum10.
     */
    public final void addBikhreToTotal() {
        // Adds only when the bikhre toggle is "select", which the caller has just set.
        if (bikhreButton.getTag().equals("select")) {
            // Stake branches mirror addZalrorioToTotal, using bikhreTotal in place of
            // zalrorioTotal.
            if (amountValue == 5) {
                sum5 = sum5 + (bikhreTotal * amountValue);
            } else {
                if (amountValue == 10) {
                    sum10 = sum10 + (bikhreTotal * amountValue);
                } else {
                    if (amountValue == 20) {
                        sum20 = sum20 + (bikhreTotal * amountValue);
                    } else {
                        if (amountValue == 50) {
                            sum50 = sum50 + (bikhreTotal * amountValue);
                        } else {
                            if (amountValue == 100) {
                                sum100 = sum100 + (bikhreTotal * amountValue);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns every control to its unselected look. It does not clear selectedAmount,
     * selectedCount or the view model's bet list. The value buttons show "00" here but "0" after
     * resetZalrorioBikhre. "reserved" digits are also reset to "unselect" here, but they stay
     * disabled.
     */
    public final void resetButtons() {
        // Removes the grid's child views directly. The adapter's items are untouched and appear
        // again on its next notify.
        historyList.removeAllViews();
        // Amount buttons return to yellow with an "unselect" tag. selectedAmount and amountValue
        // keep their last values.
        amount5Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amount5Button.setTag("unselect");
        amount10Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amount10Button.setTag("unselect");
        amount20Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amount20Button.setTag("unselect");
        amount50Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amount50Button.setTag("unselect");
        amount100Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amount100Button.setTag("unselect");
        // Each digit returns to white and "unselect". Enabled state is left as it is.
        number1Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
        number1Button.setTag("unselect");
        number2Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
        number2Button.setTag("unselect");
        number3Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
        number3Button.setTag("unselect");
        number4Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
        number4Button.setTag("unselect");
        number5Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
        number5Button.setTag("unselect");
        number6Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
        number6Button.setTag("unselect");
        number7Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
        number7Button.setTag("unselect");
        number8Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
        number8Button.setTag("unselect");
        number9Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
        number9Button.setTag("unselect");
        number0Button.setBackground(getResources().getDrawable(R.drawable.num_white_btn));
        number0Button.setTag("unselect");
        // "00" marks a fresh reset. refreshTotals and resetZalrorioBikhre write "0" instead.
        zalrorioValueButton.setText("00");
        bikhreValueButton.setText("00");
        // Toggles go back to red and "unselect", matching resetZalrorioBikhre but without the view
        // model writes.
        zalrorioButton.setTag("unselect");
        zalrorioButton.setBackground(getResources().getDrawable(R.drawable.red_btn_spjp));
        bikhreButton.setTag("unselect");
        bikhreButton.setBackground(getResources().getDrawable(R.drawable.red_btn_spjp));
        // With "0" here, the save button does nothing until new values raise the total.
        totalGameText.setText("0");
    }
}
