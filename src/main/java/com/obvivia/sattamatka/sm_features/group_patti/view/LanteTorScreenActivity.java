/*
 * Runs a betting screen where the user picks a stake (5, 10, 20, 50 or 100), toggles digit buttons
 * 0 to 9 into bets held by LanteTorBetViewModel, switches the SP and JP options on, confirms with
 * OK and then saves. Each button's state lives in its view tag ("unselect", "select" or
 * "reserved"), and selectedCount mirrors how many digits are selected at the current stake. OK
 * writes stake times rate into the current stake's bets, and the total shown sums every bet in the
 * list. Save checks that total against the stored main balance before placing the bets. Server
 * replies arrive through LiveData observers that store balances in preferences, lock digits
 * already played today and reset the screen once a bet is created.
 */
package com.obvivia.sattamatka.sm_features.group_patti.view;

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
import app.lantetor.model.LanteTorBetItem;
import app.lantetor.ui.LanteTorSetAdapterTask;
import app.lantetor.ui.adapter.LanteTorBetHistoryAdapter;
import app.lantetor.viewmodel.LanteTorBetViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.ViewUtils;
import app.util.AppUtils;
import com.google.gson.Gson;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.SPJPCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.SPJPTodayGameFromServerDTO;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.ViewModelProvider;

/**
 * One onClick handles every tappable view on the screen by switching on its id; every listener is
 * attached in initViews, and only when the device's date, time and time zone are all set to
 * automatic.
 */
public class LanteTorScreenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Label of the chosen stake, as passed to the view model; it stays null until an amount button
     * is tapped, and every digit tap checks it first. resetAll leaves it as it is.
     */
    public String selectedAmount = null;
    public String selectedNumber = null;
    public Context context;
    public LinearLayout backLayout;
    public TextView backText, gameTitleText;
    public Button btnAmount5, btnAmount10, btnAmount20, btnAmount50, btnAmount100,
            btnSinglePoint, btnJackpot, btnSinglePointValue, btnJackpotValue,
            btnDigit1, btnDigit2, btnDigit3, btnDigit4, btnDigit5, btnDigit6, btnDigit7, btnDigit8, btnDigit9, btnDigit0,
            btnSaveGame;

    public ImageView okImage;
    public TextView totalGameText, totalGameHeaderText;
    /**
     * Multipliers for the SP and JP options: the SP and JP labels show rate times selectedCount,
     * while OK stores stake times rate in each bet. For a stake of 10, SP writes 120 and JP writes
     * 90.
     */
    public int singlePointRate = 12;
    public int jackpotRate = 9;
    /**
     * Number of digits tagged "select" for the current stake. Digit taps move it by one,
     * onAmountSelected rebuilds it from the bet list, and a created bet sets it back to zero; SP
     * and JP only toggle while it is above zero.
     */
    public int selectedCount = 0;
    /**
     * Values last shown on the SP and JP labels, recomputed by updateAmounts after each digit tap
     * or stake change.
     */
    public int singlePointAmount = 0, jackpotAmount = 0;
    /**
     * Numeric twin of selectedAmount, used in the OK arithmetic and to pick a per-stake
     * accumulator; the amount cases always set both together.
     */
    public int selectedAmountValue = 0;
    /**
     * Per-stake accumulators, added to when SP or JP is switched on and zeroed whenever a stake is
     * chosen.
     */
    public int amount5Total = 0, amount10Total = 0, amount20Total = 0, amount50Total = 0, amount100Total = 0;
    /**
     * Last today-game reply whose status was "showgame"; assigned by the todayGame observer.
     */
    public SPJPTodayGameFromServerDTO todayGame;
    public LanteTorBetViewModel viewModel;
    public RecyclerView historyList;
    public LanteTorBetHistoryAdapter historyAdapter;
    public RelativeLayout gameContainer;
    public LinearLayout boxFooter;
    public TextView boxHeader;

    public LinearLayout balanceLayout;
    public TextView mainBalanceText;

    /**
     * Every view id looked up in initViews has to exist in this layout, or findViewById gives null
     * and the next call on that view throws.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_patti_screen;
    }

    @Override
    public void initViews() {
        // Kept as a field so the anonymous observers and the toasts can reach the activity as a
        // Context.
        context = this;
        // The view model is scoped to this activity by ViewModelProvider; its bet list and list
        // LiveData are replaced right after, so the screen always opens with no pending bets,
        // while createBetResponse and todayGame keep the instances the view model holds.
        viewModel = new ViewModelProvider(this).get(LanteTorBetViewModel.class);
        viewModel.context = context;
        viewModel.betList = new ArrayList<>();
        viewModel.betListLive = new MutableLiveData<>();

        // Setup only runs with automatic date-time and automatic time zone. Otherwise a toast is
        // shown and no view is looked up or given a listener, so no button on the screen reacts to
        // taps.
        if (AppUtils.isAutoDateTimeEnabled(context)) {
            if (AppUtils.isAutoTimeZoneEnabled(context)) {
                boxHeader = findViewById(R.id.llBoxHeader);
                boxFooter = findViewById(R.id.llBoxFooter);
                gameContainer = findViewById(R.id.llGameContainer);

                backLayout = findViewById(R.id.llBack);
                backLayout.setOnClickListener(this);

                backText = findViewById(R.id.txtBack);
                backText.setTypeface(boldTypeface);
                gameTitleText = findViewById(R.id.txtGameTitle);
                gameTitleText.setTypeface(boldTypeface);
                gameTitleText.setText(preferences.getString("game_name", null));

                okImage = findViewById(R.id.imgOK);
                okImage.setOnClickListener(this);

                // Amount buttons only set the stake; their tags are reset by resetAll but not set
                // to "select" when tapped, so the red background is the only visual record of the
                // chosen stake.
                btnAmount5 = findViewById(R.id.btnAmt5);
                btnAmount5.setOnClickListener(this);
                btnAmount10 = findViewById(R.id.btnAmt10);
                btnAmount10.setOnClickListener(this);
                btnAmount20 = findViewById(R.id.btnAmt20);
                btnAmount20.setOnClickListener(this);
                btnAmount50 = findViewById(R.id.btnAmt50);
                btnAmount50.setOnClickListener(this);
                btnAmount100 = findViewById(R.id.btnAmt100);
                btnAmount100.setOnClickListener(this);

                // Each digit starts tagged "unselect". onClick reads the tag to decide whether a
                // tap adds or removes a bet, and the todayGame observer may later turn it into
                // "reserved".
                btnDigit1 = findViewById(R.id.btn1);
                btnDigit1.setOnClickListener(this);
                btnDigit1.setTag("unselect");
                btnDigit2 = findViewById(R.id.btn2);
                btnDigit2.setOnClickListener(this);
                btnDigit2.setTag("unselect");
                btnDigit3 = findViewById(R.id.btn3);
                btnDigit3.setOnClickListener(this);
                btnDigit3.setTag("unselect");
                btnDigit4 = findViewById(R.id.btn4);
                btnDigit4.setOnClickListener(this);
                btnDigit4.setTag("unselect");
                btnDigit5 = findViewById(R.id.btn5);
                btnDigit5.setOnClickListener(this);
                btnDigit5.setTag("unselect");
                btnDigit6 = findViewById(R.id.btn6);
                btnDigit6.setOnClickListener(this);
                btnDigit6.setTag("unselect");
                btnDigit7 = findViewById(R.id.btn7);
                btnDigit7.setOnClickListener(this);
                btnDigit7.setTag("unselect");
                btnDigit8 = findViewById(R.id.btn8);
                btnDigit8.setOnClickListener(this);
                btnDigit8.setTag("unselect");
                btnDigit9 = findViewById(R.id.btn9);
                btnDigit9.setOnClickListener(this);
                btnDigit9.setTag("unselect");
                btnDigit0 = findViewById(R.id.btn0);
                btnDigit0.setOnClickListener(this);
                btnDigit0.setTag("unselect");

                btnSaveGame = findViewById(R.id.btnSaveGame);
                btnSaveGame.setOnClickListener(this);

                // SP and JP are toggles whose tag records whether the option is on; the two Value
                // buttons get no listener and only display the amounts that updateAmounts
                // computes.
                btnSinglePoint = findViewById(R.id.btnSP);
                btnSinglePoint.setOnClickListener(this);
                btnSinglePoint.setTag("unselect");
                btnSinglePointValue = findViewById(R.id.btnSPValue);
                btnJackpot = findViewById(R.id.btnJP);
                btnJackpot.setOnClickListener(this);
                btnJackpot.setTag("unselect");
                btnJackpotValue = findViewById(R.id.btnJPValue);

                totalGameText = findViewById(R.id.txtTotalGame);
                totalGameHeaderText = findViewById(R.id.txtTotalGameHeader);

                historyList = findViewById(R.id.rvHistory);

                // The balance shown is the stored "main_balance" string, falling back to "0"; the
                // two reply observers below overwrite it.
                balanceLayout = findViewById(R.id.llBalance);
                balanceLayout.setVisibility(View.VISIBLE);

                mainBalanceText = findViewById(R.id.txtMainBalance);
                mainBalanceText.setText(preferences.getString("main_balance", "0"));

                // Only a "game_mode" of "day" (any case, surrounding spaces ignored) gets the
                // black boxes on the day background; any other value, including a missing one,
                // gets the yellow boxes on black.
                if (preferences.getString("game_mode", "").trim().equalsIgnoreCase("day")) {
                    gameContainer.setBackgroundColor(getResources().getColor(R.color.col_bgnd_day_screen));
                    boxHeader.setBackground(getResources().getDrawable(R.drawable.box_head_black));
                    boxFooter.setBackground(getResources().getDrawable(R.drawable.box_footer_black));
                    boxHeader.setTextColor(getResources().getColor(R.color.col_white));
                    totalGameHeaderText.setTextColor(getResources().getColor(R.color.col_white));
                    totalGameText.setTextColor(getResources().getColor(R.color.col_white));
                } else {
                    gameContainer.setBackgroundColor(getResources().getColor(R.color.col_txt_black));
                    boxHeader.setBackground(getResources().getDrawable(R.drawable.box_head_yellow));
                    boxFooter.setBackground(getResources().getDrawable(R.drawable.box_foot_yellow));
                    boxHeader.setTextColor(getResources().getColor(R.color.col_txt_black));
                    totalGameHeaderText.setTextColor(getResources().getColor(R.color.col_txt_black));
                    totalGameText.setTextColor(getResources().getColor(R.color.col_txt_black));
                }

                // resetAll touches every amount, digit and SP/JP button plus the history list and
                // the total, so it has to run after all of them are looked up; it puts the screen
                // into its starting state.
                resetAll();

                // This observer is registered before historyAdapter is assigned; that works
                // because a freshly created MutableLiveData holds no value to deliver at
                // registration time, and the assignment follows in this same call.
                viewModel.betListLive.observe(this, new Observer<List<LanteTorBetItem>>() {
                    @Override
                    public void onChanged(List<LanteTorBetItem> bets) {
                        // The adapter holds the same list, so an empty one (after a save or the
                        // last removal) empties the grid too. checkNull only throws if the
                        // activity reference is null.
                        if (bets.size() > 0) {
                            historyAdapter.items = bets;
                            // refresh the bet history grid
                            historyAdapter.notifyDataSetChanged();
                        } else {
                            checkNull(LanteTorScreenActivity.this);
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
                });
                historyAdapter = new LanteTorBetHistoryAdapter(context, viewModel.betList, viewModel);
                // GridLayoutManager extends LinearLayoutManager, so it fits this variable; the
                // history shows three bets per row and scrolls vertically.
                final LinearLayoutManager layoutManager = new GridLayoutManager(LanteTorScreenActivity.this, 3);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                historyList.setLayoutManager(layoutManager);
                // The adapter is attached through a task posted to the list's message queue, so it
                // runs on the main thread after the current work, including the rest of initViews,
                // not during this call.
                historyList.post(new LanteTorSetAdapterTask(this));

                // Any status other than "betcreated" leaves the bets, the selection and the
                // balance untouched, so the user can try saving again.
                viewModel.createBetResponse.observe(LanteTorScreenActivity.this, new Observer<SPJPCreateBetResponseDTO>() {
                    @Override
                    public void onChanged(SPJPCreateBetResponseDTO ticket) {
                        if (ticket.getStatus().equalsIgnoreCase("betcreated")) {
                            // Both balances come from the reply and are written with commit; the
                            // label is then refreshed from the stored value, the same preference
                            // the save check reads.
                            preferencesEditor.putString("winning_balance", ticket.getWinning());
                            preferencesEditor.putString("main_balance", ticket.getBalance());
                            preferencesEditor.commit();

                            mainBalanceText.setText(preferences.getString("main_balance", "0"));

                            // resetAll clears the buttons and the total but keeps selectedAmount
                            // and selectedAmountValue, so digits can be tapped again straight away
                            // without choosing a stake.
                            resetAll();
                            // The shared list is cleared in place and then republished so
                            // observers see it empty; no digit is selected any more.
                            viewModel.betList.clear();
                            selectedCount = 0;
                            viewModel.betListLive.setValue(viewModel.betList);
                            Toast.makeText(LanteTorScreenActivity.this.context, "Bet saved successfully", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // A null reply or a status other than "showgame" changes nothing: digits stay as
                // they are and the balance label keeps its value.
                viewModel.todayGame.observe(LanteTorScreenActivity.this, new Observer<SPJPTodayGameFromServerDTO>() {
                    @Override
                    public void onChanged(SPJPTodayGameFromServerDTO games) {
                        if (games != null) {
                            if (games.getStatus().equalsIgnoreCase("showgame")) {
                                preferencesEditor.putString("winning_balance", games.getWinning());
                                preferencesEditor.putString("main_balance", games.getBalance());
                                preferencesEditor.commit();

                                mainBalanceText.setText(preferences.getString("main_balance", "0"));

                                todayGame = games;

                                // numbers already played today are locked
                                if (games.getTodayGameDTOArrayList() != null) {
                                    if (games.getTodayGameDTOArrayList().size() > 0) {
                                        // Each entry's number is compared as a single digit
                                        // string; a matching button is tagged "reserved", disabled
                                        // and painted red, so it can no longer be tapped into a
                                        // bet. Entries holding anything other than "0" to "9"
                                        // match no branch and are skipped.
                                        for (int i = 0; i < games.getTodayGameDTOArrayList().size(); i++) {
                                            if (games.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("0")) {
                                                btnDigit0.setTag("reserved");
                                                btnDigit0.setEnabled(false);
                                                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit0);
                                            } else if (games.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("1")) {
                                                btnDigit1.setTag("reserved");
                                                btnDigit1.setEnabled(false);
                                                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit1);
                                            } else if (games.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("2")) {
                                                btnDigit2.setTag("reserved");
                                                btnDigit2.setEnabled(false);
                                                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit2);
                                            } else if (games.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("3")) {
                                                btnDigit3.setTag("reserved");
                                                btnDigit3.setEnabled(false);
                                                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit3);
                                            } else if (games.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("4")) {
                                                btnDigit4.setTag("reserved");
                                                btnDigit4.setEnabled(false);
                                                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit4);
                                            } else if (games.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("5")) {
                                                btnDigit5.setTag("reserved");
                                                btnDigit5.setEnabled(false);
                                                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit5);
                                            } else if (games.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("6")) {
                                                btnDigit6.setTag("reserved");
                                                btnDigit6.setEnabled(false);
                                                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit6);
                                            } else if (games.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("7")) {
                                                btnDigit7.setTag("reserved");
                                                btnDigit7.setEnabled(false);
                                                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit7);
                                            } else if (games.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("8")) {
                                                btnDigit8.setTag("reserved");
                                                btnDigit8.setEnabled(false);
                                                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit8);
                                            } else if (games.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("9")) {
                                                btnDigit9.setTag("reserved");
                                                btnDigit9.setEnabled(false);
                                                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit9);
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
                Toast.makeText(context, "Time zone is not set to automatic in settings", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Date Time is not set to automatic in settings", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Throws NullPointerException for a null activity and otherwise returns with no effect; its
     * only caller passes the running activity.
     */
    public static void checkNull(LanteTorScreenActivity activity) {
        if (activity == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case matches a view id that initViews wired to this listener; the SP and JP value
        // buttons are not wired, so they never arrive here.
        switch (view.getId()) {
            case R.id.llBack: {
                // Closing the screen sends nothing; bets that were not saved are not placed.
                finish();
                break;
            }

            case R.id.imgOK: {
                // Writes the SP and JP values into the bets for the current amount, using stake *
                // rate. For example, a 20 stake gives SP "240" and JP "180"; an option switched off
                // writes "0". The total is then recomputed from the whole bet list.
                if (ViewUtils.hasTag(btnSinglePoint, "select")) {
                    viewModel.updateBetValue(selectedAmount, "sp", String.valueOf(selectedAmountValue * singlePointRate));
                } else {
                    viewModel.updateBetValue(selectedAmount, "sp", "0");
                }

                if (ViewUtils.hasTag(btnJackpot, "select")) {
                    viewModel.updateBetValue(selectedAmount, "jp", String.valueOf(selectedAmountValue * jackpotRate));
                } else {
                    viewModel.updateBetValue(selectedAmount, "jp", "0");
                }

                // updateTotal sums every bet in the list, not only those at the current stake, so
                // the total covers all stakes that have been confirmed with OK.
                updateTotal();
                break;
            }

            case R.id.btnJP: {
                // SP and JP can only be switched while at least one digit is selected at the
                // current stake. Switching changes only the tag, the colour and the accumulators;
                // the stored bet values and the total change when OK is tapped.
                if (selectedCount > 0) {
                    if (ViewUtils.hasTag(btnJackpot, "unselect")) {
                        btnJackpot.setTag("select");
                        btnJackpot.setBackground(getResources().getDrawable(R.drawable.green_btn_spjp));
                        // Runs after the tag is set to "select", so the tag check inside
                        // addJackpotAmount passes.
                        addJackpotAmount();
                    } else {
                        btnJackpot.setTag("unselect");
                        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_spjp, btnJackpot);
                        // Only the display value is zeroed here; the accumulator keeps what was
                        // added, and the next updateAmounts recomputes jackpotAmount from
                        // selectedCount.
                        jackpotAmount = 0;
                    }
                }
                break;
            }

            case R.id.btnSP: {
                // Same toggle as JP, using singlePointAmount and addSinglePointAmount instead.
                if (selectedCount > 0) {

                    if (ViewUtils.hasTag(btnSinglePoint, "unselect")) {
                        btnSinglePoint.setTag("select");
                        btnSinglePoint.setBackground(getResources().getDrawable(R.drawable.green_btn_spjp));
                        addSinglePointAmount();
                    } else {
                        btnSinglePoint.setTag("unselect");
                        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_spjp, btnSinglePoint);
                        singlePointAmount = 0;
                    }
                }
                break;
            }

            case R.id.btnAmt5: {
                // The string form goes to the view model and to onAmountSelected, the int form
                // into the OK arithmetic; both have to name the same stake.
                selectedAmount = "5";
                selectedAmountValue = 5;

                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_red_btn, btnAmount5);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount10);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount20);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount50);
                btnAmount100.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));

                // onAmountSelected re-marks the digits that already have bets at this stake.
                // Digits marked under another stake keep their "select" tag and colour, and a tap
                // on one of them returns unchanged whenever containsNumber reports it while
                // containsBet does not for this stake.
                onAmountSelected("5");
                break;
            }

            case R.id.btnAmt10: {
                selectedAmount = "10";
                selectedAmountValue = 10;

                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount5);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_red_btn, btnAmount10);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount20);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount50);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount100);

                onAmountSelected("10");
                break;
            }

            case R.id.btnAmt20: {
                selectedAmount = "20";
                selectedAmountValue = 20;

                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount5);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount10);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_red_btn, btnAmount20);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount50);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount100);

                onAmountSelected("20");
                break;
            }

            case R.id.btnAmt50: {
                selectedAmount = "50";
                selectedAmountValue = 50;
                // highlightAmount50Button highlights the 50 button and clears the others, the same
                // styling the other amount cases do inline.
                highlightAmount50Button();
                onAmountSelected("50");
                break;
            }

            case R.id.btnAmt100: {
                selectedAmount = "100";
                selectedAmountValue = 100;

                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount5);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount10);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount20);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount50);
                ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_red_btn, btnAmount100);

                // With the 100 stake, OK later writes 1200 for SP and 900 for JP into each bet at
                // this stake.
                onAmountSelected("100");
                break;
            }

            case R.id.btnSaveGame: {
                // The bet list is logged as JSON before any check, so it is written even when the
                // save is refused.
                Log.i("daltatecJson ", new Gson().toJson(viewModel.betList));

                // Both values are parsed as doubles: the balance from the stored preference, the
                // total from the label that updateTotal or resetAll last set. A total of 0, which
                // is what selected digits give until OK is tapped, ends the case with no message.
                Double mainBalance = Double.parseDouble(preferences.getString("main_balance", "0"));
                Double totalBetAmount = Double.parseDouble(totalGameText.getText().toString().trim());

                if (totalBetAmount > 0) {
                    // Example: a total of 840 against a balance of 500 shows Insufficient Balance;
                    // against 1000 it goes on to the network check. A total exactly equal to the
                    // balance is allowed.
                    if (totalBetAmount > 0 && totalBetAmount <= mainBalance) {
                        if (AppUtils.isNetworkConnected(context)) {
                            // The outcome comes back through the createBetResponse observer, which
                            // resets the screen only on a "betcreated" status.
                            viewModel.placeBets();
                        } else {
                            Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Insufficient Balance", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            }

            case R.id.btn1: {
                // Digit taps need a stake first; without one the view model shows its error and
                // the tap ends before updateAmounts.
                if (selectedAmount != null) {
                    // The tap toggles the digit's bet at the current stake when containsNumber is
                    // false for the digit, or when containsBet is true for this stake and digit;
                    // both branches do the same thing. In every other case the tap returns with
                    // nothing changed.
                    if (!viewModel.containsNumber("1")) {
                        if (ViewUtils.hasTag(btnDigit1, "unselect")) {
                            // Adding marks the button, counts it and adds the bet, then switches
                            // SP and JP off with zeroed values at this stake, so the options have
                            // to be switched on and confirmed with OK again for the enlarged set
                            // of digits.
                            btnDigit1.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit1);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "1");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit1, "select")) {
                            btnDigit1.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit1);
                            // Removing reverses the count and the bet but leaves the SP and JP
                            // toggles as they are.
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "1");
                        }
                    } else if (viewModel.containsBet(selectedAmount, "1")) {
                        if (ViewUtils.hasTag(btnDigit1, "unselect")) {
                            btnDigit1.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit1);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "1");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit1, "select")) {
                            btnDigit1.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit1);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "1");
                        }
                    } else {
                        return;
                    }
                } else {
                    viewModel.showAmountError(context);
                    return;
                }

                // Runs after the toggle so the labels follow the new count: with three digits
                // selected, the SP label shows 36 and JP shows 27.
                updateAmounts();
                break;
            }

            case R.id.btn2: {
                if (selectedAmount != null) {
                    // containsBet is consulted only when containsNumber has reported the digit, so
                    // the order of these two checks decides which taps get through.
                    if (!viewModel.containsNumber("2")) {
                        if (ViewUtils.hasTag(btnDigit2, "unselect")) {
                            btnDigit2.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit2);
                            // selectedCount has to change together with the tag; SP and JP
                            // toggling and the label amounts all read it, and onAmountSelected
                            // rebuilds it only on a stake change.
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "2");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit2, "select")) {
                            btnDigit2.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit2);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "2");
                        }
                    } else if (viewModel.containsBet(selectedAmount, "2")) {
                        if (ViewUtils.hasTag(btnDigit2, "unselect")) {
                            btnDigit2.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit2);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "2");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit2, "select")) {
                            btnDigit2.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit2);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "2");
                        }
                    } else {
                        // Returning here skips updateAmounts, so the SP and JP labels keep their
                        // previous values.
                        return;
                    }
                } else {
                    viewModel.showAmountError(context);
                    return;
                }

                updateAmounts();
                break;
            }

            case R.id.btn3: {
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("3")) {
                        if (ViewUtils.hasTag(btnDigit3, "unselect")) {
                            btnDigit3.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit3);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "3");
                            // The bet is added before resetSinglePointAndJackpot, so the zeroed SP
                            // and JP values written for this stake also reach the new bet before
                            // the total is recomputed.
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit3, "select")) {
                            btnDigit3.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit3);
                            selectedCount--;

                            // removeBet is given the current stake together with the digit, so the
                            // bet it is asked to drop is the one at selectedAmount.
                            viewModel.removeBet(selectedAmount, "3");
                        }
                    } else if (viewModel.containsBet(selectedAmount, "3")) {
                        if (ViewUtils.hasTag(btnDigit3, "unselect")) {
                            btnDigit3.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit3);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "3");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit3, "select")) {
                            btnDigit3.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit3);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "3");
                        }
                    } else {
                        return;
                    }
                } else {
                    viewModel.showAmountError(context);
                    return;
                }

                updateAmounts();
                break;
            }

            case R.id.btn4: {
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("4")) {
                        if (ViewUtils.hasTag(btnDigit4, "unselect")) {
                            btnDigit4.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit4);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "4");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit4, "select")) {
                            btnDigit4.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit4);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "4");
                        }
                    } else if (viewModel.containsBet(selectedAmount, "4")) {
                        if (ViewUtils.hasTag(btnDigit4, "unselect")) {
                            btnDigit4.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit4);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "4");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit4, "select")) {
                            btnDigit4.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit4);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "4");
                        }
                    } else {
                        return;
                    }
                } else {
                    viewModel.showAmountError(context);
                    return;
                }

                updateAmounts();
                break;
            }

            case R.id.btn5: {
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("5")) {
                        if (ViewUtils.hasTag(btnDigit5, "unselect")) {
                            btnDigit5.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit5);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "5");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit5, "select")) {
                            btnDigit5.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit5);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "5");
                        }
                    } else if (viewModel.containsBet(selectedAmount, "5")) {
                        if (ViewUtils.hasTag(btnDigit5, "unselect")) {
                            btnDigit5.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit5);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "5");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit5, "select")) {
                            btnDigit5.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit5);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "5");
                        }
                    } else {
                        return;
                    }
                } else {
                    // No stake chosen means no view-model call other than the error message, and
                    // the tap returns before any count or label changes.
                    viewModel.showAmountError(context);
                    return;
                }

                updateAmounts();
                break;
            }

            case R.id.btn6: {
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("6")) {
                        if (ViewUtils.hasTag(btnDigit6, "unselect")) {
                            btnDigit6.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit6);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "6");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit6, "select")) {
                            btnDigit6.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit6);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "6");
                        }
                    } else if (viewModel.containsBet(selectedAmount, "6")) {
                        if (ViewUtils.hasTag(btnDigit6, "unselect")) {
                            btnDigit6.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit6);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "6");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit6, "select")) {
                            btnDigit6.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit6);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "6");
                        }
                    } else {
                        return;
                    }
                } else {
                    viewModel.showAmountError(context);
                    return;
                }

                updateAmounts();
                break;
            }

            case R.id.btn7: {
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("7")) {
                        if (ViewUtils.hasTag(btnDigit7, "unselect")) {
                            btnDigit7.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit7);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "7");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit7, "select")) {
                            btnDigit7.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit7);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "7");
                        }
                    } else if (viewModel.containsBet(selectedAmount, "7")) {
                        if (ViewUtils.hasTag(btnDigit7, "unselect")) {
                            btnDigit7.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit7);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "7");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit7, "select")) {
                            btnDigit7.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit7);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "7");
                        }
                    } else {
                        return;
                    }
                } else {
                    viewModel.showAmountError(context);
                    return;
                }

                updateAmounts();
                break;
            }

            case R.id.btn8: {
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("8")) {
                        if (ViewUtils.hasTag(btnDigit8, "unselect")) {
                            btnDigit8.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit8);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "8");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit8, "select")) {
                            btnDigit8.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit8);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "8");
                        }
                    } else if (viewModel.containsBet(selectedAmount, "8")) {
                        if (ViewUtils.hasTag(btnDigit8, "unselect")) {
                            btnDigit8.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit8);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "8");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit8, "select")) {
                            btnDigit8.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit8);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "8");
                        }
                    } else {
                        return;
                    }
                } else {
                    viewModel.showAmountError(context);
                    return;
                }

                updateAmounts();
                break;
            }

            case R.id.btn9: {
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("9")) {
                        if (ViewUtils.hasTag(btnDigit9, "unselect")) {
                            btnDigit9.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit9);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "9");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit9, "select")) {
                            btnDigit9.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit9);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "9");
                        }
                    } else if (viewModel.containsBet(selectedAmount, "9")) {
                        if (ViewUtils.hasTag(btnDigit9, "unselect")) {
                            btnDigit9.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit9);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "9");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit9, "select")) {
                            btnDigit9.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit9);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "9");
                        }
                    } else {
                        return;
                    }
                } else {
                    viewModel.showAmountError(context);
                    return;
                }

                updateAmounts();
                break;
            }

            // Digit 0 follows the same flow; its string "0" is what the todayGame observer and
            // selectNumber compare against.
            case R.id.btn0: {
                if (selectedAmount != null) {
                    if (!viewModel.containsNumber("0")) {
                        if (ViewUtils.hasTag(btnDigit0, "unselect")) {
                            btnDigit0.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit0);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "0");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit0, "select")) {
                            btnDigit0.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit0);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "0");
                        }
                    } else if (viewModel.containsBet(selectedAmount, "0")) {
                        if (ViewUtils.hasTag(btnDigit0, "unselect")) {
                            btnDigit0.setTag("select");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit0);
                            selectedCount++;

                            viewModel.addBet(selectedAmount, "0");
                            resetSinglePointAndJackpot();
                        } else if (ViewUtils.hasTag(btnDigit0, "select")) {
                            btnDigit0.setTag("unselect");
                            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit0);
                            selectedCount--;

                            viewModel.removeBet(selectedAmount, "0");
                        }
                    } else {
                        return;
                    }
                } else {
                    viewModel.showAmountError(context);
                    return;
                }

                updateAmounts();
                break;
            }
        }
    }

    /**
     * Rebuilds the digit selection for a newly chosen stake: the count and accumulators go to
     * zero, every bet whose amount equals the stake (ignoring case) re-marks its digit through
     * selectNumber, and updateAmounts refreshes the labels. Example: bets (5,"1"), (5,"4") and
     * (10,"7") with stake 5 chosen give a count of 2, SP 24 and JP 18. Digits marked under another
     * stake are not cleared here.
     */
    public final void onAmountSelected(String amount) {
        selectedCount = 0;
        amount5Total = 0;
        amount10Total = 0;
        amount20Total = 0;
        amount50Total = 0;
        amount100Total = 0;

        if (viewModel.betList.size() > 0) {
            for (LanteTorBetItem item : viewModel.betList) {
                if (amount.equalsIgnoreCase(item.amount)) {
                    selectNumber(item.number);
                }
            }
        }

        updateAmounts();
    }

    /**
     * Sums spValue and jpValue of every bet as integers and shows the sum. Example: two bets
     * confirmed at stake 20 with both options on hold "240" and "180" each, giving 840. Each
     * stored value has to parse as an int.
     */
    public final void updateTotal() {
        int sp = 0, jp = 0;

        if (viewModel.betList.size() > 0) {
            for (int i=0;i<viewModel.betList.size();i++) {
                sp = sp + Integer.parseInt(viewModel.betList.get(i).spValue);
                jp = jp + Integer.parseInt(viewModel.betList.get(i).jpValue);
            }
        }

        totalGameText.setText(String.valueOf(sp + jp));
    }

    /**
     * Switches SP and JP off, writes "0" for both into the current stake's bets and recomputes the
     * total, so after a digit is added no confirmed SP or JP value remains at that stake. The "0"
     * labels set here are overwritten right after by updateAmounts in the digit handlers that call
     * this.
     */
    public final void resetSinglePointAndJackpot() {
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_spjp, btnSinglePoint);
        btnSinglePoint.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_spjp, btnJackpot);
        btnJackpot.setTag("unselect");

        viewModel.updateBetValue(selectedAmount, "sp", "0");
        viewModel.updateBetValue(selectedAmount, "jp", "0");
        btnSinglePointValue.setText("0");
        btnJackpotValue.setText("0");

        updateTotal();
    }

    /**
     * Only backgrounds change; the amount buttons' tags are left as they are.
     */
    public final void highlightAmount50Button() {
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount5);
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount10);
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount20);
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_red_btn, btnAmount50);
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount100);
    }

    /**
     * Marks one digit selected and counts it without checking its current tag, so it relies on
     * onAmountSelected zeroing selectedCount first; a string other than "0" to "9" matches no
     * branch and is ignored.
     */
    public final void selectNumber(String digit) {
        if (digit.equalsIgnoreCase("0")) {
            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit0);
            btnDigit0.setTag("select");
            selectedCount++;
        } else if (digit.equalsIgnoreCase("1")) {
            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit1);
            btnDigit1.setTag("select");
            selectedCount++;
        } else if (digit.equalsIgnoreCase("2")) {
            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit2);
            btnDigit2.setTag("select");
            selectedCount++;
        } else if (digit.equalsIgnoreCase("3")) {
            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit3);
            btnDigit3.setTag("select");
            selectedCount++;
        } else if (digit.equalsIgnoreCase("4")) {
            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit4);
            btnDigit4.setTag("select");
            selectedCount++;
        } else if (digit.equalsIgnoreCase("5")) {
            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit5);
            btnDigit5.setTag("select");
            selectedCount++;
        } else if (digit.equalsIgnoreCase("6")) {
            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit6);
            btnDigit6.setTag("select");
            selectedCount++;
        } else if (digit.equalsIgnoreCase("7")) {
            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit7);
            btnDigit7.setTag("select");
            selectedCount++;
        } else if (digit.equalsIgnoreCase("8")) {
            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit8);
            btnDigit8.setTag("select");
            selectedCount++;
        } else if (digit.equalsIgnoreCase("9")) {
            ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_num_screen8, btnDigit9);
            btnDigit9.setTag("select");
            selectedCount++;
        }
    }

    /**
     * The display amounts depend only on how many digits are selected, not on the stake: four
     * digits give SP 48 and JP 36 whether the stake is 5 or 100.
     */
    public final void updateAmounts() {
        singlePointAmount = singlePointRate * selectedCount;
        btnSinglePointValue.setText(String.valueOf(singlePointAmount));

        jackpotAmount = jackpotRate * selectedCount;
        btnJackpotValue.setText(String.valueOf(jackpotAmount));
    }

    /**
     * Adds stake times the current jackpotAmount to the accumulator for that stake; a stake
     * outside the five buttons adds nothing. Example: stake 10 with three digits gives
     * jackpotAmount 27 and adds 270 to amount10Total.
     */
    public final void addJackpotAmount() {
        if (ViewUtils.hasTag(btnJackpot, "select")) {
            if (selectedAmountValue == 5) {
                amount5Total = amount5Total + (selectedAmountValue * jackpotAmount);
            } else if (selectedAmountValue == 10) {
                amount10Total = amount10Total + (selectedAmountValue * jackpotAmount);
            } else if (selectedAmountValue == 20) {
                amount20Total = amount20Total + (selectedAmountValue * jackpotAmount);
            } else if (selectedAmountValue == 50) {
                amount50Total = amount50Total + (selectedAmountValue * jackpotAmount);
            } else if (selectedAmountValue == 100) {
                amount100Total = amount100Total + (selectedAmountValue * jackpotAmount);
            }
        }
    }

    /**
     * Same rule with singlePointAmount: stake 10 with three digits gives 36 and adds 360 to
     * amount10Total.
     */
    public final void addSinglePointAmount() {
        if (ViewUtils.hasTag(btnSinglePoint, "select")) {
            if (selectedAmountValue == 5) {
                amount5Total = amount5Total + (selectedAmountValue * singlePointAmount);
            } else if (selectedAmountValue == 10) {
                amount10Total = amount10Total + (selectedAmountValue * singlePointAmount);
            } else if (selectedAmountValue == 20) {
                amount20Total = amount20Total + (selectedAmountValue * singlePointAmount);
            } else if (selectedAmountValue == 50) {
                amount50Total = amount50Total + (selectedAmountValue * singlePointAmount);
            } else if (selectedAmountValue == 100) {
                amount100Total = amount100Total + (selectedAmountValue * singlePointAmount);
            }
        }
    }

    /**
     * Puts every button back to its starting colour and "unselect" tag and the total to "0". It
     * does not touch the bet list, selectedCount, selectedAmount or the enabled state of reserved
     * digits; the bet-created path clears the list and the count itself.
     */
    public final void resetAll() {
        // removeAllViews drops the list's current child views; the adapter's data is not changed
        // by it.
        historyList.removeAllViews();

        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount5);
        btnAmount5.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount10);
        btnAmount10.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount20);
        btnAmount20.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount50);
        btnAmount50.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.amt_yellow_btn, btnAmount100);
        btnAmount100.setTag("unselect");

        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit1);
        btnDigit1.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit2);
        btnDigit2.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit3);
        btnDigit3.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit4);
        btnDigit4.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit5);
        btnDigit5.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit6);
        btnDigit6.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit7);
        btnDigit7.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit8);
        btnDigit8.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit9);
        btnDigit9.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.num_white_btn, btnDigit0);
        btnDigit0.setTag("unselect");

        // The labels read "00" after a reset, but "0" or a computed number once
        // resetSinglePointAndJackpot or updateAmounts has run.
        btnSinglePointValue.setText("00");
        btnJackpotValue.setText("00");

        btnSinglePoint.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_spjp, btnSinglePoint);
        btnJackpot.setTag("unselect");
        ViewUtils.setBackground(LanteTorScreenActivity.this, R.drawable.red_btn_spjp, btnJackpot);

        totalGameText.setText("0");
    }
}
