/*
 * Lets the player build a batch of two-digit bets, each a left and right digit from 0 to 9 with a
 * stake of 5, 10, 20, 50 or 100, and save them in one request. Stake buttons set selectedAmount,
 * the arrow images step the digits, and the OK image appends a DorviLioBet to viewModel.bets and
 * pushes the list through betList, whose observer refreshes the three-column grid. Saving calls
 * placeBet when the total is positive, within the stored main balance, and the network is up; a
 * "betcreated" response then stores the new balances, resets the controls and empties the batch.
 * Automatic date-time and automatic time zone must both be on, else only a toast appears and the
 * view fields stay null.
 */
package com.obvivia.sattamatka.sm_features.open_to_jodi.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.AppUtils;
import com.google.gson.Gson;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.DorviLioCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.DorviLioTodayGameFromServerDTO;

import app.base.BaseActivity;
import app.dorvilio.model.DorviLioBet;
import app.dorvilio.ui.DorviLioAttacher;
import app.dorvilio.ui.adapter.DorviLioHistoryAdapter;
import app.dorvilio.viewmodel.DorviLioBetViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

public class DorviLioScreenActivity extends BaseActivity implements View.OnClickListener {


    //UI Members
    public LinearLayout backLayout;
    public TextView backText;
    public TextView gameTitleText;
    public Button amt5Button, amt10Button, amt20Button, amt50Button, amt100Button;
    public ImageView okImage;

    public Button leftNumButton, rightNumButton;
    public ImageView leftArrowUpImage, leftArrowDownImage;
    public ImageView rightArrowUpImage, rightArrowDownImage;

    public RecyclerView historyList;
    public DorviLioHistoryAdapter betAdapter;

    public TextView totalGameText;
    public TextView totalGameHeaderText;
    public Button saveGameButton;

    public LinearLayout balanceLayout;
    public TextView mainBalanceText;

    public TextView boxHeader;
    public LinearLayout boxFooter, gameContainer;


    //Members for logic implementation
    public DorviLioBetViewModel viewModel;
    public Context context;
    /**
     * Null means no stake is chosen yet; the arrow and OK handlers check it and show the view
     * model's amount error instead of acting.
     */
    public String selectedAmount = null;
    /**
     * leftNumber and rightNumber mirror the digit buttons' text and are re-read from that text on
     * each arrow press.
     */
    public int leftNumber = 0;
    public int rightNumber = 0;
    /**
     * Holds the same stake as selectedAmount but as an int, for adding to totalAmount.
     */
    public int amountValue = 0;
    /**
     * Running sum of the stakes added since the last reset, shown in totalGameText; saving reads
     * that text, not this field.
     */
    public int totalAmount = 0;

    public DorviLioTodayGameFromServerDTO todayGame;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_open_to_jodi_screen;
    }


    @Override
    public void initViews() {

        context = DorviLioScreenActivity.this;
        viewModel = new ViewModelProvider(this).get(DorviLioBetViewModel.class);
        viewModel.context = context;
        // The adapter and every betList update share this one list object, so adding to or
        // clearing it changes what the adapter holds.
        viewModel.bets = new ArrayList<DorviLioBet>();
        // A fresh MutableLiveData holds no value, so the betList observer below does not fire
        // until the first setValue from a click or a saved bet.
        viewModel.betList = new MutableLiveData<>();

        // The date-time check comes before the time zone check, and each failure shows its own
        // toast.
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
                gameTitleText.setText(BaseActivity.preferences.getString("game_name", ""));

                amt5Button = findViewById(R.id.btnAmt5);
                amt5Button.setOnClickListener(this);

                amt10Button = findViewById(R.id.btnAmt10);
                amt10Button.setOnClickListener(this);

                amt20Button = findViewById(R.id.btnAmt20);
                amt20Button.setOnClickListener(this);

                amt50Button = findViewById(R.id.btnAmt50);
                amt50Button.setOnClickListener(this);

                amt100Button = findViewById(R.id.btnAmt100);
                amt100Button.setOnClickListener(this);

                okImage = findViewById(R.id.imgOK);
                okImage.setOnClickListener(this);

                leftNumButton = findViewById(R.id.btnLeftNum);
                leftNumButton.setText("0");

                rightNumButton = findViewById(R.id.btnRightNum);
                rightNumButton.setText("0");

                leftArrowUpImage = findViewById(R.id.imgLeftArrowUp);
                leftArrowUpImage.setOnClickListener(this);

                leftArrowDownImage = findViewById(R.id.imgLeftArrowDown);
                leftArrowDownImage.setOnClickListener(this);

                rightArrowUpImage = findViewById(R.id.imgRightArrowUp);
                rightArrowUpImage.setOnClickListener(this);

                rightArrowDownImage = findViewById(R.id.imgRightArrowDown);
                rightArrowDownImage.setOnClickListener(this);

                historyList = findViewById(R.id.rvHistory);

                totalGameText = findViewById(R.id.txtTotalGame);

                totalGameHeaderText = findViewById(R.id.txtTotalGameHeader);

                saveGameButton = findViewById(R.id.btnSaveGame);
                saveGameButton.setOnClickListener(this);

                balanceLayout = findViewById(R.id.llBalance);
                balanceLayout.setVisibility(View.VISIBLE);

                mainBalanceText = findViewById(R.id.txtMainBalance);
                mainBalanceText.setText(BaseActivity.preferences.getString("main_balance", "0"));

                // Only "day", after trimming and ignoring case, gives the day background with
                // black boxes and white totals; any other value, including a missing key, gives
                // the black background with yellow boxes and black text.
                String mode = BaseActivity.preferences.getString("game_mode", "").trim();
                if (mode.equalsIgnoreCase("day")) {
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

                // Runs before any bet exists to mark every stake button yellow and zero the
                // counters and texts; it touches only views found above, so it must follow their
                // lookups.
                resetBetState();
                viewModel.betList.observe(DorviLioScreenActivity.this, new Observer<List<DorviLioBet>>() {
                    @Override
                    public void onChanged(List<DorviLioBet> bets) {

                        // An empty list, as set after a saved bet, clears the grid rows, resets
                        // the controls and lets the adapter redraw; a non-empty list becomes the
                        // adapter's items.
                        if (bets.size() > 0) {
                            betAdapter.items = bets;
                            betAdapter.notifyDataSetChanged();
                        } else {
                            historyList.removeAllViews();
                            resetBetState();
                            betAdapter.notifyDataSetChanged();
                        }
                    }
                });
                // The betList callback uses betAdapter, which is only assigned here, so no
                // setValue on betList may happen before this line.
                betAdapter = new DorviLioHistoryAdapter(context, viewModel.bets, viewModel);
                // Three bets per row, filled top to bottom.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(DorviLioScreenActivity.this, 3);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                historyList.setLayoutManager(gridLayoutManager);
                // Queued with View.post, so the attacher runs on the UI thread after initViews
                // returns.
                historyList.post(new DorviLioAttacher(this));

                viewModel.betResponse.observe(DorviLioScreenActivity.this, new Observer<DorviLioCreateBetResponseDTO>() {
                    @Override
                    public void onChanged(DorviLioCreateBetResponseDTO createBetResponseDTO) {

                        // Only a "betcreated" status, ignoring case, updates the balances and
                        // clears the batch; any other status leaves the bets in place.
                        if (createBetResponseDTO.getStatus().equalsIgnoreCase("betcreated")) {

                            preferencesEditor.putString("winning_balance", createBetResponseDTO.getWinning());
                            preferencesEditor.putString("main_balance", createBetResponseDTO.getBalance());
                            // commit writes the preferences synchronously, so the read on the next
                            // line returns the new main balance.
                            preferencesEditor.commit();
                            mainBalanceText.setText(BaseActivity.preferences.getString("main_balance", "0"));

                            resetBetState();
                            // Clearing and then setting the same list sends an empty list to the
                            // betList observer, which resets the controls once more and redraws
                            // the empty grid.
                            viewModel.bets.clear();
                            viewModel.betList.setValue(viewModel.bets);
                            Toast.makeText(context, "Bet saved successfully", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                viewModel.todayGame.observe(DorviLioScreenActivity.this, new Observer<DorviLioTodayGameFromServerDTO>() {
                    @Override
                    public void onChanged(DorviLioTodayGameFromServerDTO dorviLioTodayGameFromServerDTO) {

                        if (null != dorviLioTodayGameFromServerDTO) {
                            // A "showgame" status refreshes the stored winning and main balances
                            // and keeps the response in todayGame; null or any other status
                            // changes nothing.
                            if (dorviLioTodayGameFromServerDTO.getStatus().equalsIgnoreCase("showgame")) {

                                preferencesEditor.putString("winning_balance", dorviLioTodayGameFromServerDTO.getWinning());
                                preferencesEditor.putString("main_balance", dorviLioTodayGameFromServerDTO.getBalance());
                                preferencesEditor.commit();
                                mainBalanceText.setText(BaseActivity.preferences.getString("main_balance", "0"));

                                todayGame = dorviLioTodayGameFromServerDTO;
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


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.llBack:

                finish();
                break;

            case R.id.btnAmt5:

                // Each stake button sets both the string and int form of its stake and marks only
                // itself red, the other four yellow.
                selectedAmount = "5";
                amountValue = 5;
                amt5Button.setBackground(getResources().getDrawable(R.drawable.amt_red_btn));
                amt10Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt20Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt50Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt100Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));

                break;

            case R.id.btnAmt10:

                selectedAmount = "10";
                amountValue = 10;
                amt5Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt10Button.setBackground(getResources().getDrawable(R.drawable.amt_red_btn));
                amt20Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt50Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt100Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));

                break;

            case R.id.btnAmt20:

                selectedAmount = "20";
                amountValue = 20;
                amt5Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt10Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt20Button.setBackground(getResources().getDrawable(R.drawable.amt_red_btn));
                amt50Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt100Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));

                break;

            case R.id.btnAmt50:

                selectedAmount = "50";
                amountValue = 50;
                amt5Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt10Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt20Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt50Button.setBackground(getResources().getDrawable(R.drawable.amt_red_btn));
                amt100Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));

                break;

            case R.id.btnAmt100:

                selectedAmount = "100";
                amountValue = 100;
                amt5Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt10Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt20Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt50Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
                amt100Button.setBackground(getResources().getDrawable(R.drawable.amt_red_btn));

                break;

            case R.id.imgLeftArrowUp:

                if (null != selectedAmount) {

                    // The digit is read back from the button text and raised only below 9, so it
                    // stays within 0 to 9; pressing up at 9 rewrites 9.
                    leftNumber = Integer.parseInt(leftNumButton.getText().toString().trim());
                    if (leftNumber < 9) {

                        leftNumber++;
                    }
                    leftNumButton.setText(String.valueOf(leftNumber));
                } else {
                    viewModel.showAmountError(context);
                }

                break;

            case R.id.imgLeftArrowDown:

                if (null != selectedAmount) {

                    leftNumber = Integer.parseInt(leftNumButton.getText().toString().trim());
                    // Lowered only above 0, so pressing down at 0 leaves 0.
                    if (leftNumber > 0) {

                        leftNumber--;
                    }
                    leftNumButton.setText(String.valueOf(leftNumber));
                } else {
                    viewModel.showAmountError(context);
                }

                break;

            case R.id.imgRightArrowUp:

                if (null != selectedAmount) {

                    rightNumber = Integer.parseInt(rightNumButton.getText().toString().trim());
                    if (rightNumber < 9) {

                        rightNumber++;
                    }
                    rightNumButton.setText(String.valueOf(rightNumber));
                } else {
                    viewModel.showAmountError(context);
                }

                break;

            case R.id.imgRightArrowDown:

                if (null != selectedAmount) {

                    rightNumber = Integer.parseInt(rightNumButton.getText().toString().trim());
                    if (rightNumber > 0) {

                        rightNumber--;
                    }
                    rightNumButton.setText(String.valueOf(rightNumber));
                } else {
                    viewModel.showAmountError(context);
                }

                break;

            case R.id.imgOK:

                if (null != selectedAmount) {
                    // The bet takes the stake string and the digits as shown on the buttons. Stake
                    // and digits stay selected afterwards, so pressing OK again adds an identical
                    // bet; for example, a stake of 10 added twice makes totalAmount 20.
                    viewModel.bets.add(new DorviLioBet(selectedAmount, leftNumButton.getText().toString().trim(), rightNumButton.getText().toString().trim()));
                    viewModel.betList.setValue(viewModel.bets);
                    totalAmount = totalAmount + amountValue;
                    totalGameText.setText(String.valueOf(totalAmount));
                } else {
                    viewModel.showAmountError(context);
                }

                break;

            case R.id.btnSaveGame:

                // Logs the batch as JSON built by Gson before any check runs.
                Log.i("dorvilio ", new Gson().toJson(viewModel.bets));

                // The stored main balance and the on-screen total are parsed as doubles; this
                // local totalAmount shadows the int field of the same name.
                Double mainBalance = Double.parseDouble(BaseActivity.preferences.getString("main_balance", "0"));
                Double totalAmount = Double.parseDouble(totalGameText.getText().toString().trim());

                // A zero total does nothing and shows no message. With a stored balance of 50, a
                // total of 60 shows "Insufficient Balance", while a total of 50 goes on to the
                // network check.
                if (totalAmount > 0) {

                    if (totalAmount <= mainBalance) {
                        if (AppUtils.isNetworkConnected(context)) {

                            viewModel.placeBet();
                        } else {
                            Toast.makeText(context, "Please check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Insufficient Balance", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Returns the stake buttons to the unselected yellow look and zeroes the stake, digits and
     * running total along with their texts, so the next bet needs a new stake choice. It runs at
     * startup, whenever betList becomes empty, and after a saved bet, and needs the views to have
     * been found first.
     */
    public final void resetBetState() {

        amt5Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amt10Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amt20Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amt50Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        amt100Button.setBackground(getResources().getDrawable(R.drawable.amt_yellow_btn));
        selectedAmount = null;
        leftNumber = 0;
        rightNumber = 0;
        amountValue = 0;
        totalAmount = 0;
        leftNumButton.setText("0");
        rightNumButton.setText("0");
        totalGameText.setText("0");
    }


}
