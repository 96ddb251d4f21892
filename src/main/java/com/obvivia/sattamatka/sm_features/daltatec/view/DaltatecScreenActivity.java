/*
 * Runs a betting screen where the player picks one of ten fixed stake amounts and then taps digits
 * 0–9 to toggle pending bets at that stake, with a running total shown before submitting. Each
 * digit button's tag holds its state: "unselect" (white), "select" (red, bet pending) or
 * "reserved" (red and disabled, already taken on the server). Pending bets live in the view
 * model's bets list, which the grid adapter shows and betListLiveData broadcasts. initViews must
 * run first: it creates the view model, binds the views, registers three observers and loads
 * today's game, whose reserved numbers disableReservedNumbers then locks. updateTotal sums
 * per-stake subtotals into the total text; the save handler reads that text, checks it against the
 * stored main balance and submits it, and a successful reply stores the new balances and clears
 * the whole selection.
 */
package com.obvivia.sattamatka.sm_features.daltatec.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.util.AppUtils;
import androidx.lifecycle.ViewModelProvider;
import app.util.ViewUtils;
import app.base.BaseActivity;
import app.daltatec.bet.DaltatecViewModel;
import app.daltatec.history.DaltatecHistoryAdapter;
import app.daltatec.model.BetEntry;
import app.daltatec.view.DaltatecSetAdapterTask;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.retro_model.DaltatecCreateBetResponseDTO;
import com.obvivia.sattamatka.retro_model.DaltatecTodayGameFromServerDTO;

import java.util.ArrayList;
import java.util.List;

public class DaltatecScreenActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Header of the bet box; initViews sets its background and text color from the stored game
     * mode.
     */
    public TextView headerText;
    public LinearLayout footerLayout;
    /**
     * Grid adapter built over the same list object as viewModel.bets, so changes to that list
     * appear once notifyDataSetChanged is called.
     */
    public DaltatecHistoryAdapter historyAdapter;
    public LinearLayout backLayout;
    public TextView backText;
    public TextView gameTitleText;
    public LinearLayout gameContainer;
    public TextView totalGameText;
    public TextView totalGameHeaderText;
    /**
     * Pending bets are shown here in a three-column grid; the adapter is attached later by a task
     * posted to this view.
     */
    public RecyclerView historyList;
    /**
     * Set to this activity at the start of initViews and passed to toasts, network checks and the
     * view model.
     */
    public Context context;

    /**
     * Ten stake buttons; after a stake tap the matching highlightAmount method draws exactly one
     * of them red and the other nine yellow.
     */
    public Button amt5Button;
    public Button amt10Button;
    public Button amt20Button;
    public Button amt50Button;
    public Button amt100Button;
    public Button amt200Button;
    public Button amt300Button;
    public Button amt500Button;
    public Button amt1000Button;
    public Button amt2000Button;

    /**
     * Digit buttons whose tag is their selection state and is checked on every tap; a button whose
     * tag is none of the toggle values is skipped by both branches of the tap logic.
     */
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
    public Button saveGameButton;

    /**
     * Shows the stored "main_balance" string, refreshed after every server reply that carries a
     * balance.
     */
    public TextView mainBalanceText;
    public LinearLayout balanceLayout;

    /**
     * Obtained from ViewModelProvider in initViews, which then replaces its bets list and bet live
     * data with fresh objects.
     */
    public DaltatecViewModel viewModel;

    /**
     * Trimmed label of the last tapped stake button, used as the amount key of every bet added or
     * removed; null until a stake is chosen, and while null a digit tap only shows an error.
     */
    public String selectedAmountText = null;
    /**
     * Count of digits marked for the current stake; highlightNumbers recounts it when the stake
     * changes, and each digit tap then moves it by one.
     */
    public int selectedCount = 0;
    /**
     * Numeric stake matching selectedAmountText; updateTotal uses it to choose which of the ten
     * subtotals to rewrite.
     */
    public int selectedAmount = 0;
    /**
     * Sum of all ten subtotals; it is also written as text to totalGameText, and the save handler
     * reads that text rather than this field.
     */
    public int totalBetAmount = 0;

    /**
     * Last game reply with status "showgame"; kept so resetButtonColors can lock reserved numbers
     * again after it whitens every digit.
     */
    public DaltatecTodayGameFromServerDTO todayGame;

    /**
     * Subtotals per stake, each equal to the digits selected at that stake times the stake; for
     * example three digits at 20 make amount20Total 60.
     */
    public int amount5Total = 0;
    public int amount10Total = 0;
    public int amount20Total = 0;
    public int amount50Total = 0;
    public int amount100Total = 0;
    public int amount200Total = 0;
    public int amount300Total = 0;
    public int amount500Total = 0;
    public int amount1000Total = 0;
    public int amount2000Total = 0;

    /**
     * Static reset used after a successful save and whenever the bet list empties: it clears the
     * grid's child views, repaints all buttons through resetButtonColors (which locks reserved
     * numbers again), forgets the chosen stake and zeroes every count and subtotal, so the total
     * reads 0 and the next digit tap needs a fresh stake tap first.
     */
    public static void resetSelection(DaltatecScreenActivity screen){
        screen.historyList.removeAllViews();
        screen.resetButtonColors();
        screen.selectedAmountText = null;
        screen.selectedCount = 0;
        screen.selectedAmount = 0;
        screen.totalBetAmount = 0;
        screen.amount5Total = 0;
        screen.amount10Total = 0;
        screen.amount20Total = 0;
        screen.amount50Total = 0;
        screen.amount100Total = 0;
        screen.amount200Total = 0;
        screen.amount300Total = 0;
        screen.amount500Total = 0;
        screen.amount1000Total = 0;
        screen.amount2000Total = 0;
        // The displayed total is reset directly, because updateTotal is not called here.
        screen.totalGameText.setText("0");
    }

    // Marks the numbers already bet with the given amount and counts them.
    public final void highlightNumbers(String amount) {

        // The count starts from zero so that selectedCount afterwards covers only the entries at
        // this stake.
        selectedCount = 0;
        // With no pending bets nothing is painted and selectedCount stays 0.
        if (viewModel.bets.size() > 0){

            for (BetEntry entry : viewModel.bets){

                // The caller passes a literal such as "10", while bets are stored under the stake
                // button's trimmed label, so an entry matches only when that label equals the
                // literal, ignoring case.
                if (amount.equalsIgnoreCase(entry.amount)){

                    // Each matching entry marks at most one digit button; an entry whose number is
                    // not a single digit 0–9 is neither painted nor counted. Example: entries
                    // (10,"3"), (10,"7") and (5,"3") with amount "10" mark 3 and 7 and leave
                    // selectedCount at 2.
                    if (entry.numberSelected.equalsIgnoreCase("0")){

                        ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number0Button);
                        number0Button.setTag("select");
                        selectedCount = selectedCount + 1;
                    } else if (entry.numberSelected.equalsIgnoreCase("1")){

                        ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number1Button);
                        number1Button.setTag("select");
                        selectedCount = selectedCount + 1;
                    } else if (entry.numberSelected.equalsIgnoreCase("2")){

                        ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number2Button);
                        number2Button.setTag("select");
                        selectedCount = selectedCount + 1;
                    } else if (entry.numberSelected.equalsIgnoreCase("3")){

                        ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number3Button);
                        number3Button.setTag("select");
                        selectedCount = selectedCount + 1;
                    } else if (entry.numberSelected.equalsIgnoreCase("4")){

                        ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number4Button);
                        number4Button.setTag("select");
                        selectedCount = selectedCount + 1;
                    } else if (entry.numberSelected.equalsIgnoreCase("5")){

                        ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number5Button);
                        number5Button.setTag("select");
                        selectedCount = selectedCount + 1;
                    } else if (entry.numberSelected.equalsIgnoreCase("6")){

                        ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number6Button);
                        number6Button.setTag("select");
                        selectedCount = selectedCount + 1;
                    } else if (entry.numberSelected.equalsIgnoreCase("7")){

                        ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number7Button);
                        number7Button.setTag("select");
                        selectedCount = selectedCount + 1;
                    } else if (entry.numberSelected.equalsIgnoreCase("8")){

                        ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number8Button);
                        number8Button.setTag("select");
                        selectedCount = selectedCount + 1;
                    } else if (entry.numberSelected.equalsIgnoreCase("9")){

                        ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number9Button);
                        number9Button.setTag("select");
                        selectedCount = selectedCount + 1;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for every view that initViews registers, chosen by view id; an id with no
        // case falls out of the switch without effect.
        switch (v.getId()){

            case R.id.llBack:
                // Back closes this screen; pending bets that were not saved are not submitted.
                finish();
                break;

            // Every stake case does the same three steps in order: record the label and numeric
            // value, repaint the stake buttons so only this one is red, then mark digits already
            // bet at this stake and recount selectedCount, so the toggles and updateTotal that
            // follow start from the right count.
            case R.id.btnAmt5:
                selectedAmountText = ViewUtils.getTrimmedText(amt5Button);
                selectedAmount = 5;
                highlightAmount5();
                highlightNumbers("5");
                break;

            // Same steps for stake 10; highlightNumbers gets the literal "10".
            case R.id.btnAmt10:
                selectedAmountText = ViewUtils.getTrimmedText(amt10Button);
                selectedAmount = 10;
                highlightAmount10();
                highlightNumbers("10");
                break;

            // Same steps for stake 20.
            case R.id.btnAmt20:
                selectedAmountText = ViewUtils.getTrimmedText(amt20Button);
                selectedAmount = 20;
                highlightAmount20();
                highlightNumbers("20");
                break;

            // Same steps for stake 50.
            case R.id.btnAmt50:
                selectedAmountText = ViewUtils.getTrimmedText(amt50Button);
                selectedAmount = 50;
                highlightAmount50();
                highlightNumbers("50");
                break;

            // Same steps for stake 100.
            case R.id.btnAmt100:
                selectedAmountText = ViewUtils.getTrimmedText(amt100Button);
                selectedAmount = 100;
                highlightAmount100();
                highlightNumbers("100");
                break;

            // Same steps for stake 200.
            case R.id.btnAmt200:
                selectedAmountText = ViewUtils.getTrimmedText(amt200Button);
                selectedAmount = 200;
                highlightAmount200();
                highlightNumbers("200");
                break;

            // Same steps for stake 300.
            case R.id.btnAmt300:
                selectedAmountText = ViewUtils.getTrimmedText(amt300Button);
                selectedAmount = 300;
                highlightAmount300();
                highlightNumbers("300");
                break;

            // Same steps for stake 500.
            case R.id.btnAmt500:
                selectedAmountText = ViewUtils.getTrimmedText(amt500Button);
                selectedAmount = 500;
                highlightAmount500();
                highlightNumbers("500");
                break;

            // Same steps for stake 1000.
            case R.id.btnAmt1000:
                selectedAmountText = ViewUtils.getTrimmedText(amt1000Button);
                selectedAmount = 1000;
                highlightAmount1000();
                highlightNumbers("1000");
                break;

            // Same steps for stake 2000, the largest of the ten stakes.
            case R.id.btnAmt2000:
                selectedAmountText = ViewUtils.getTrimmedText(amt2000Button);
                selectedAmount = 2000;
                highlightAmount2000();
                highlightNumbers("2000");
                break;

            // Number taps toggle a bet on that number for the selected amount;
            // a number already bet with another amount is ignored.
            case R.id.btn1:

                // Without a chosen stake the tap only shows the view model's amount error and
                // changes no state.
                if (selectedAmountText != null){

                    // When the view model reports no pending bet on this digit, the tag decides:
                    // "unselect" adds a bet at the current stake and raises the count, "select"
                    // removes that bet and lowers it.
                    if (!viewModel.hasNumber("1")){

                        // Flipping the tag first keeps the button state and the bet list in step,
                        // so the next tap on this digit takes the opposite branch.
                        if (ViewUtils.hasTag(number1Button, "unselect")) {

                            number1Button.setTag("select");
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number1Button);
                            viewModel.addBet(selectedAmountText,"1");
                            selectedCount = selectedCount + 1;
                        } else if (ViewUtils.hasTag(number1Button, "select")) {

                            number1Button.setTag("unselect");
                            ViewUtils.setBackground(this,R.drawable.num_white_btn,number1Button);
                            viewModel.removeBet(selectedAmountText,"1");
                            selectedCount = selectedCount - 1;
                        }
                    } else {

                        // When the digit is already in use, toggling goes ahead only if hasBet
                        // confirms a bet at the current stake label; otherwise the handler returns
                        // at once, skipping updateTotal so the total stays as it was.
                        if (viewModel.hasBet(selectedAmountText,"1")){

                            if (ViewUtils.hasTag(number1Button, "unselect")) {

                                number1Button.setTag("select");
                                ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number1Button);
                                viewModel.addBet(selectedAmountText,"1");
                                selectedCount = selectedCount + 1;
                            } else if (ViewUtils.hasTag(number1Button, "select")) {

                                number1Button.setTag("unselect");
                                ViewUtils.setBackground(this,R.drawable.num_white_btn,number1Button);
                                viewModel.removeBet(selectedAmountText,"1");
                                selectedCount = selectedCount - 1;
                            }
                        } else {
                            return;
                        }
                    }

                    // The count has just changed, so the subtotal for the current stake is rebuilt
                    // and the displayed total refreshed.
                    updateTotal();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Digit 2 runs the same toggle logic as digit 1, on number2Button and the bet key "2".
            case R.id.btn2:

                if (selectedAmountText != null){

                    // Free digit: the tag alone decides between adding and removing the bet.
                    if (!viewModel.hasNumber("2")){

                        if (ViewUtils.hasTag(number2Button, "unselect")) {

                            number2Button.setTag("select");
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number2Button);
                            viewModel.addBet(selectedAmountText,"2");
                            selectedCount = selectedCount + 1;
                        } else if (ViewUtils.hasTag(number2Button, "select")) {

                            number2Button.setTag("unselect");
                            ViewUtils.setBackground(this,R.drawable.num_white_btn,number2Button);
                            viewModel.removeBet(selectedAmountText,"2");
                            selectedCount = selectedCount - 1;
                        }
                    } else {

                        // Digit in use: toggling only if the existing bet is at the current stake,
                        // else return without touching the total.
                        if (viewModel.hasBet(selectedAmountText,"2")){

                            if (ViewUtils.hasTag(number2Button, "unselect")) {

                                number2Button.setTag("select");
                                ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number2Button);
                                viewModel.addBet(selectedAmountText,"2");
                                selectedCount = selectedCount + 1;
                            } else if (ViewUtils.hasTag(number2Button, "select")) {

                                number2Button.setTag("unselect");
                                ViewUtils.setBackground(this,R.drawable.num_white_btn,number2Button);
                                viewModel.removeBet(selectedAmountText,"2");
                                selectedCount = selectedCount - 1;
                            }
                        } else {
                            return;
                        }
                    }

                    // Refresh the subtotal and total after the count moved.
                    updateTotal();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Digit 3 follows the same pattern, with number3Button and key "3".
            case R.id.btn3:

                if (selectedAmountText != null){

                    if (!viewModel.hasNumber("3")){

                        if (ViewUtils.hasTag(number3Button, "unselect")) {

                            number3Button.setTag("select");
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number3Button);
                            viewModel.addBet(selectedAmountText,"3");
                            selectedCount = selectedCount + 1;
                        } else if (ViewUtils.hasTag(number3Button, "select")) {

                            number3Button.setTag("unselect");
                            ViewUtils.setBackground(this,R.drawable.num_white_btn,number3Button);
                            viewModel.removeBet(selectedAmountText,"3");
                            selectedCount = selectedCount - 1;
                        }
                    } else {

                        // A bet on 3 at another stake makes this tap return before any change.
                        if (viewModel.hasBet(selectedAmountText,"3")){

                            if (ViewUtils.hasTag(number3Button, "unselect")) {

                                number3Button.setTag("select");
                                ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number3Button);
                                viewModel.addBet(selectedAmountText,"3");
                                selectedCount = selectedCount + 1;
                            } else if (ViewUtils.hasTag(number3Button, "select")) {

                                number3Button.setTag("unselect");
                                ViewUtils.setBackground(this,R.drawable.num_white_btn,number3Button);
                                viewModel.removeBet(selectedAmountText,"3");
                                selectedCount = selectedCount - 1;
                            }
                        } else {
                            return;
                        }
                    }

                    updateTotal();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Digit 4 follows the same pattern, with number4Button and key "4".
            case R.id.btn4:

                if (selectedAmountText != null){

                    if (!viewModel.hasNumber("4")){

                        if (ViewUtils.hasTag(number4Button, "unselect")) {

                            number4Button.setTag("select");
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number4Button);
                            viewModel.addBet(selectedAmountText,"4");
                            selectedCount = selectedCount + 1;
                        } else if (ViewUtils.hasTag(number4Button, "select")) {

                            number4Button.setTag("unselect");
                            ViewUtils.setBackground(this,R.drawable.num_white_btn,number4Button);
                            viewModel.removeBet(selectedAmountText,"4");
                            selectedCount = selectedCount - 1;
                        }
                    } else {

                        // A bet on 4 at another stake makes this tap a no-op.
                        if (viewModel.hasBet(selectedAmountText,"4")){

                            if (ViewUtils.hasTag(number4Button, "unselect")) {

                                number4Button.setTag("select");
                                ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number4Button);
                                viewModel.addBet(selectedAmountText,"4");
                                selectedCount = selectedCount + 1;
                            } else if (ViewUtils.hasTag(number4Button, "select")) {

                                number4Button.setTag("unselect");
                                ViewUtils.setBackground(this,R.drawable.num_white_btn,number4Button);
                                viewModel.removeBet(selectedAmountText,"4");
                                selectedCount = selectedCount - 1;
                            }
                        } else {
                            return;
                        }
                    }

                    updateTotal();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Digit 5 follows the same pattern, with number5Button and key "5".
            case R.id.btn5:

                if (selectedAmountText != null){

                    if (!viewModel.hasNumber("5")){

                        if (ViewUtils.hasTag(number5Button, "unselect")) {

                            number5Button.setTag("select");
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number5Button);
                            viewModel.addBet(selectedAmountText,"5");
                            selectedCount = selectedCount + 1;
                        } else if (ViewUtils.hasTag(number5Button, "select")) {

                            number5Button.setTag("unselect");
                            ViewUtils.setBackground(this,R.drawable.num_white_btn,number5Button);
                            viewModel.removeBet(selectedAmountText,"5");
                            selectedCount = selectedCount - 1;
                        }
                    } else {

                        // A bet on 5 at another stake makes this tap return early.
                        if (viewModel.hasBet(selectedAmountText,"5")){

                            if (ViewUtils.hasTag(number5Button, "unselect")) {

                                number5Button.setTag("select");
                                ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number5Button);
                                viewModel.addBet(selectedAmountText,"5");
                                selectedCount = selectedCount + 1;
                            } else if (ViewUtils.hasTag(number5Button, "select")) {

                                number5Button.setTag("unselect");
                                ViewUtils.setBackground(this,R.drawable.num_white_btn,number5Button);
                                viewModel.removeBet(selectedAmountText,"5");
                                selectedCount = selectedCount - 1;
                            }
                        } else {
                            return;
                        }
                    }

                    updateTotal();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Digit 6 follows the same pattern, with number6Button and key "6".
            case R.id.btn6:

                if (selectedAmountText != null){

                    if (!viewModel.hasNumber("6")){

                        if (ViewUtils.hasTag(number6Button, "unselect")) {

                            number6Button.setTag("select");
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number6Button);
                            viewModel.addBet(selectedAmountText,"6");
                            selectedCount = selectedCount + 1;
                        } else if (ViewUtils.hasTag(number6Button, "select")) {

                            number6Button.setTag("unselect");
                            ViewUtils.setBackground(this,R.drawable.num_white_btn,number6Button);
                            viewModel.removeBet(selectedAmountText,"6");
                            selectedCount = selectedCount - 1;
                        }
                    } else {

                        // A bet on 6 at another stake makes this tap return early.
                        if (viewModel.hasBet(selectedAmountText,"6")){

                            if (ViewUtils.hasTag(number6Button, "unselect")) {

                                number6Button.setTag("select");
                                ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number6Button);
                                viewModel.addBet(selectedAmountText,"6");
                                selectedCount = selectedCount + 1;
                            } else if (ViewUtils.hasTag(number6Button, "select")) {

                                number6Button.setTag("unselect");
                                ViewUtils.setBackground(this,R.drawable.num_white_btn,number6Button);
                                viewModel.removeBet(selectedAmountText,"6");
                                selectedCount = selectedCount - 1;
                            }
                        } else {
                            return;
                        }
                    }

                    updateTotal();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Digit 7 follows the same pattern, with number7Button and key "7".
            case R.id.btn7:

                if (selectedAmountText != null){

                    if (!viewModel.hasNumber("7")){

                        if (ViewUtils.hasTag(number7Button, "unselect")) {

                            number7Button.setTag("select");
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number7Button);
                            viewModel.addBet(selectedAmountText,"7");
                            selectedCount = selectedCount + 1;
                        } else if (ViewUtils.hasTag(number7Button, "select")) {

                            number7Button.setTag("unselect");
                            ViewUtils.setBackground(this,R.drawable.num_white_btn,number7Button);
                            viewModel.removeBet(selectedAmountText,"7");
                            selectedCount = selectedCount - 1;
                        }
                    } else {

                        // A bet on 7 at another stake makes this tap return early.
                        if (viewModel.hasBet(selectedAmountText,"7")){

                            if (ViewUtils.hasTag(number7Button, "unselect")) {

                                number7Button.setTag("select");
                                ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number7Button);
                                viewModel.addBet(selectedAmountText,"7");
                                selectedCount = selectedCount + 1;
                            } else if (ViewUtils.hasTag(number7Button, "select")) {

                                number7Button.setTag("unselect");
                                ViewUtils.setBackground(this,R.drawable.num_white_btn,number7Button);
                                viewModel.removeBet(selectedAmountText,"7");
                                selectedCount = selectedCount - 1;
                            }
                        } else {
                            return;
                        }
                    }

                    updateTotal();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Digit 8 follows the same pattern, with number8Button and key "8".
            case R.id.btn8:

                if (selectedAmountText != null){

                    if (!viewModel.hasNumber("8")){

                        if (ViewUtils.hasTag(number8Button, "unselect")) {

                            number8Button.setTag("select");
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number8Button);
                            viewModel.addBet(selectedAmountText,"8");
                            selectedCount = selectedCount + 1;
                        } else if (ViewUtils.hasTag(number8Button, "select")) {

                            number8Button.setTag("unselect");
                            ViewUtils.setBackground(this,R.drawable.num_white_btn,number8Button);
                            viewModel.removeBet(selectedAmountText,"8");
                            selectedCount = selectedCount - 1;
                        }
                    } else {

                        // A bet on 8 at another stake makes this tap return early.
                        if (viewModel.hasBet(selectedAmountText,"8")){

                            if (ViewUtils.hasTag(number8Button, "unselect")) {

                                number8Button.setTag("select");
                                ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number8Button);
                                viewModel.addBet(selectedAmountText,"8");
                                selectedCount = selectedCount + 1;
                            } else if (ViewUtils.hasTag(number8Button, "select")) {

                                number8Button.setTag("unselect");
                                ViewUtils.setBackground(this,R.drawable.num_white_btn,number8Button);
                                viewModel.removeBet(selectedAmountText,"8");
                                selectedCount = selectedCount - 1;
                            }
                        } else {
                            return;
                        }
                    }

                    updateTotal();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Digit 9 follows the same pattern, with number9Button and key "9".
            case R.id.btn9:

                if (selectedAmountText != null){

                    if (!viewModel.hasNumber("9")){

                        if (ViewUtils.hasTag(number9Button, "unselect")) {

                            number9Button.setTag("select");
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number9Button);
                            viewModel.addBet(selectedAmountText,"9");
                            selectedCount = selectedCount + 1;
                        } else if (ViewUtils.hasTag(number9Button, "select")) {

                            number9Button.setTag("unselect");
                            ViewUtils.setBackground(this,R.drawable.num_white_btn,number9Button);
                            viewModel.removeBet(selectedAmountText,"9");
                            selectedCount = selectedCount - 1;
                        }
                    } else {

                        // A bet on 9 at another stake makes this tap return early.
                        if (viewModel.hasBet(selectedAmountText,"9")){

                            if (ViewUtils.hasTag(number9Button, "unselect")) {

                                number9Button.setTag("select");
                                ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number9Button);
                                viewModel.addBet(selectedAmountText,"9");
                                selectedCount = selectedCount + 1;
                            } else if (ViewUtils.hasTag(number9Button, "select")) {

                                number9Button.setTag("unselect");
                                ViewUtils.setBackground(this,R.drawable.num_white_btn,number9Button);
                                viewModel.removeBet(selectedAmountText,"9");
                                selectedCount = selectedCount - 1;
                            }
                        } else {
                            return;
                        }
                    }

                    updateTotal();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            // Digit 0 follows the same pattern, with number0Button and key "0"; it is the last of
            // the ten digit cases.
            case R.id.btn0:

                if (selectedAmountText != null){

                    if (!viewModel.hasNumber("0")){

                        if (ViewUtils.hasTag(number0Button, "unselect")) {

                            number0Button.setTag("select");
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number0Button);
                            viewModel.addBet(selectedAmountText,"0");
                            selectedCount = selectedCount + 1;
                        } else if (ViewUtils.hasTag(number0Button, "select")) {

                            number0Button.setTag("unselect");
                            ViewUtils.setBackground(this,R.drawable.num_white_btn,number0Button);
                            viewModel.removeBet(selectedAmountText,"0");
                            selectedCount = selectedCount - 1;
                        }
                    } else {

                        // A bet on 0 at another stake makes this tap return early.
                        if (viewModel.hasBet(selectedAmountText,"0")){

                            if (ViewUtils.hasTag(number0Button, "unselect")) {

                                number0Button.setTag("select");
                                ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number0Button);
                                viewModel.addBet(selectedAmountText,"0");
                                selectedCount = selectedCount + 1;
                            } else if (ViewUtils.hasTag(number0Button, "select")) {

                                number0Button.setTag("unselect");
                                ViewUtils.setBackground(this,R.drawable.num_white_btn,number0Button);
                                viewModel.removeBet(selectedAmountText,"0");
                                selectedCount = selectedCount - 1;
                            }
                        } else {
                            return;
                        }
                    }

                    updateTotal();
                } else {
                    viewModel.showAmountError(context);
                }
                break;

            case R.id.btnSaveGame:

                // Logs the pending bets as JSON, serialized with Gson, under the tag "daltatecJson
                // ".
                Log.i("daltatecJson ",new Gson().toJson(viewModel.bets));

                // The balance comes from the stored preference string, defaulting to "0";
                // parseDouble throws NumberFormatException if the stored text is not numeric.
                Double mainBalance = Double.parseDouble(preferences.getString("main_balance","0"));

                // The total is read back from the text that updateTotal writes, so it matches
                // totalBetAmount unless that text is set elsewhere.
                Double total = Double.parseDouble(totalGameText.getText().toString().trim());

                // A zero total does nothing and shows no message. Example: total 150 with balance
                // 100 shows "Insufficient Balance"; total 150 with balance 200 and a connection
                // calls placeBet("150").
                if (total > 0){

                    if(total <= mainBalance) {

                        if (AppUtils.isNetworkConnected(context)){

                            // The total goes to the view model as a string; the server's answer
                            // comes back through the betResult observer registered in initViews.
                            viewModel.placeBet(totalGameText.getText().toString().trim());
                        } else {

                            Toast.makeText(context,"Please check internet connection",Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        Toast.makeText(context,"Insufficient Balance",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_daltatec_screen;
    }

    @Override
    public void initViews() {

        // The context must be set before the view model receives it and before the settings checks
        // below use it.
        context = DaltatecScreenActivity.this;

        // ViewModelProvider hands back the view model scoped to this activity, but the next lines
        // replace its bets and live data, so pending bets start empty each time initViews runs.
        this.viewModel = new ViewModelProvider(this).get(DaltatecViewModel.class);

        viewModel.context = context;

        // A fresh list and live data must exist before the adapter and the observer below take
        // references to them.
        viewModel.bets = new ArrayList<>();
        viewModel.betListLiveData = new MutableLiveData<>();

        // Both automatic date-time and automatic time zone must be enabled before any view is
        // bound.
        if (AppUtils.isAutoDateTimeEnabled(context)){

            if (AppUtils.isAutoTimeZoneEnabled(context)) {

                headerText = findViewById(R.id.llBoxHeader);

                footerLayout = findViewById(R.id.llBoxFooter);

                backLayout = findViewById(R.id.llBack);
                // Only the back layout is registered, so taps on its child text do not reach
                // onClick unless the layout receives them.
                backLayout.setOnClickListener(this);

                backText = findViewById(R.id.txtBack);
                backText.setTypeface(boldTypeface);

                gameTitleText = findViewById(R.id.txtGameTitle);
                gameTitleText.setTypeface(boldTypeface);
                // The title comes from the stored "game_name" preference, empty if it is missing.
                gameTitleText.setText(preferences.getString("game_name",""));

                amt5Button = findViewById(R.id.btnAmt5);
                // Every stake button routes its taps to onClick in this activity.
                amt5Button.setOnClickListener(this);

                amt10Button = findViewById(R.id.btnAmt10);
                amt10Button.setOnClickListener(this);

                amt20Button = findViewById(R.id.btnAmt20);
                amt20Button.setOnClickListener(this);

                amt50Button = findViewById(R.id.btnAmt50);
                amt50Button.setOnClickListener(this);

                amt100Button = findViewById(R.id.btnAmt100);
                amt100Button.setOnClickListener(this);

                amt200Button = findViewById(R.id.btnAmt200);
                amt200Button.setOnClickListener(this);

                amt300Button = findViewById(R.id.btnAmt300);
                amt300Button.setOnClickListener(this);

                amt500Button = findViewById(R.id.btnAmt500);
                amt500Button.setOnClickListener(this);

                amt1000Button = findViewById(R.id.btnAmt1000);
                amt1000Button.setOnClickListener(this);

                amt2000Button = findViewById(R.id.btnAmt2000);
                amt2000Button.setOnClickListener(this);

                number1Button = findViewById(R.id.btn1);
                number1Button.setOnClickListener(this);
                // Digit buttons start tagged "unselect" so the first tap takes the add branch of
                // the toggle.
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

                saveGameButton = findViewById(R.id.btnSaveGame);
                // The save button's tap runs the balance and network checks in onClick.
                saveGameButton.setOnClickListener(this);

                // The total text starts with the layout's own text until resetSelection or
                // updateTotal writes a number, and the save handler parses it as a number.
                totalGameText = findViewById(R.id.txtTotalGame);
                totalGameHeaderText = findViewById(R.id.txtTotalGameHeader);

                historyList = findViewById(R.id.rvHistory);

                gameContainer = findViewById(R.id.llGameContainer);

                balanceLayout = findViewById(R.id.llBalance);
                // The balance row is made visible explicitly, and the next lines fill it with the
                // stored balance.
                balanceLayout.setVisibility(View.VISIBLE);

                mainBalanceText = findViewById(R.id.txtMainBalance);
                mainBalanceText.setText(preferences.getString("main_balance","0"));

                // The trimmed "game_mode" value "day", ignoring case, gives the day background
                // with black header and footer and white text; any other value, including missing,
                // gives a black background with yellow boxes and black text.
                if (preferences.getString("game_mode","").trim().equalsIgnoreCase("day")) {

                    gameContainer.setBackgroundColor(getResources().getColor(R.color.col_bgnd_day_screen));
                    headerText.setBackground(getResources().getDrawable(R.drawable.box_head_black));
                    footerLayout.setBackground(getResources().getDrawable(R.drawable.box_footer_black));
                    headerText.setTextColor(getResources().getColor(R.color.col_white));
                    totalGameHeaderText.setTextColor(getResources().getColor(R.color.col_white));
                    totalGameText.setTextColor(getResources().getColor(R.color.col_white));
                } else {

                    gameContainer.setBackgroundColor(getResources().getColor(R.color.col_txt_black));
                    headerText.setBackground(getResources().getDrawable(R.drawable.box_head_yellow));
                    footerLayout.setBackground(getResources().getDrawable(R.drawable.box_foot_yellow));
                    headerText.setTextColor(getResources().getColor(R.color.col_txt_black));
                    totalGameHeaderText.setTextColor(getResources().getColor(R.color.col_txt_black));
                    totalGameText.setTextColor(getResources().getColor(R.color.col_txt_black));
                }

                // Paints stakes yellow and digits white with "unselect"; todayGame is still null
                // here, so no number is locked until gameResult delivers a game.
                resetButtonColors();

                // Rebuilds the grid whenever the pending bet list is published; the adapter is
                // assigned below before this observer can run.
                viewModel.betListLiveData.observe(this, new Observer<List<BetEntry>>() {
                    @Override
                    public void onChanged(List<BetEntry> betEntryList) {

                        // An empty list means every pending bet is gone, so the whole selection
                        // and all totals are reset and the adapter, which holds the same list,
                        // empties the grid.
                        if (betEntryList.size() > 0) {

                            // The adapter takes the emitted list; after initViews this is the same
                            // list object as viewModel.bets.
                            historyAdapter.items = betEntryList;
                            historyAdapter.notifyDataSetChanged();
                        } else {

                            // The adapter's list is already empty here, so the refresh clears the
                            // grid after the reset.
                            DaltatecScreenActivity.resetSelection(DaltatecScreenActivity.this);
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
                });

                // A MutableLiveData created without a value dispatches nothing until setValue is
                // called, so the observer above does not run before this assignment.
                historyAdapter = new DaltatecHistoryAdapter(context,viewModel.bets,viewModel);

                // A three-column grid that scrolls vertically.
                LinearLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                historyList.setLayoutManager(gridLayoutManager);

                // Posted to the RecyclerView's message queue, so the task runs after the rest of
                // initViews has finished; it receives this activity.
                historyList.post(new DaltatecSetAdapterTask(DaltatecScreenActivity.this));

                // Only a status of "betcreated", ignoring case, is acted on; any other status is
                // ignored with no message.
                viewModel.betResult.observe(this, new Observer<DaltatecCreateBetResponseDTO>() {
                    @Override
                    public void onChanged(DaltatecCreateBetResponseDTO createBetResponse) {

                        if (createBetResponse.getStatus().equalsIgnoreCase("betcreated")){

                            // The returned winning and main balances replace the stored ones.
                            preferencesEditor.putString("winning_balance",createBetResponse.getWinning());
                            preferencesEditor.putString("main_balance",createBetResponse.getBalance());
                            // commit writes synchronously, so the balance read back on the next
                            // line is the new one.
                            preferencesEditor.commit();
                            mainBalanceText.setText(preferences.getString("main_balance","0"));

                            // Clearing the shared list and publishing it makes the bet-list
                            // observer reset the screen and refresh the grid; the explicit reset
                            // after it repeats the same reset.
                            viewModel.bets.clear();
                            viewModel.betListLiveData.setValue(viewModel.bets);
                            DaltatecScreenActivity.resetSelection(DaltatecScreenActivity.this);

                            Toast.makeText(context,"Bet saved successfully",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // A null game is ignored, and only the status "showgame", ignoring case, updates
                // balances and locks numbers.
                viewModel.gameResult.observe(this, new Observer<DaltatecTodayGameFromServerDTO>() {
                    @Override
                    public void onChanged(DaltatecTodayGameFromServerDTO game) {

                        if (game != null) {

                            if (game.getStatus().equalsIgnoreCase("showgame")){

                                // As with a saved bet, the stored balances are replaced and the
                                // shown balance reread after commit.
                                preferencesEditor.putString("winning_balance",game.getWinning());
                                preferencesEditor.putString("main_balance",game.getBalance());
                                preferencesEditor.commit();
                                mainBalanceText.setText(preferences.getString("main_balance","0"));

                                // Stored before locking so later calls to resetButtonColors can
                                // reapply the same locks.
                                todayGame = game;
                                disableReservedNumbers(game);
                            }
                        }
                    }
                });

                // Today's game brings the numbers already taken, which gameResult locks.
                if (AppUtils.isNetworkConnected(context)) viewModel.loadTodayGame();
            } else {

                // Shown when automatic date-time is on but automatic time zone is off.
                Toast.makeText(context,"Time zone is not set to automatic in settings",Toast.LENGTH_SHORT).show();
            }
        } else {

            // Shown when automatic date-time is off; the time zone setting is then not checked.
            Toast.makeText(context,"Date Time is not set to automatic in settings",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rewrites only the subtotal for the current stake as selectedCount × selectedAmount, then
     * sums all ten. Example: two digits at 50 give 100; switching to 10 and selecting three digits
     * gives amount10Total 30 and a total of 130, with the 50 subtotal kept.
     */
    public final void updateTotal() {

        // A selectedAmount outside the ten stakes matches no branch, so every subtotal keeps its
        // old value.
        if (selectedAmount == 5){

            amount5Total = selectedCount * selectedAmount;
        } else if (selectedAmount == 10){

            amount10Total = selectedCount * selectedAmount;
        } else if (selectedAmount == 20){

            amount20Total = selectedCount * selectedAmount;
        } else if (selectedAmount == 50){

            amount50Total = selectedCount * selectedAmount;
        } else if (selectedAmount == 100){

            amount100Total = selectedCount * selectedAmount;
        } else if (selectedAmount == 200){

            amount200Total = selectedCount * selectedAmount;
        } else if (selectedAmount == 300){

            amount300Total = selectedCount * selectedAmount;
        } else if (selectedAmount == 500){

            amount500Total = selectedCount * selectedAmount;
        } else if (selectedAmount == 1000){

            amount1000Total = selectedCount * selectedAmount;
        } else if (selectedAmount == 2000){

            amount2000Total = selectedCount * selectedAmount;
        }

        // Plain int addition; the largest sum in use, all ten digits at each stake (10 × 4185), is
        // 41850.
        totalBetAmount = amount5Total + amount10Total + amount20Total + amount50Total
                + amount100Total + amount200Total + amount300Total + amount500Total
                + amount1000Total + amount2000Total;

        // This text, not totalBetAmount, is what the save handler parses and submits.
        totalGameText.setText(String.valueOf(totalBetAmount));
    }

    /**
     * Marks stake 5 as current: red on its button, yellow on the other nine.
     */
    public final void highlightAmount5() {

        ViewUtils.setBackground(this,R.drawable.amt_red_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt2000Button);
    }

    /**
     * Marks stake 10 as current; the same full repaint keeps only one stake red.
     */
    private void highlightAmount10() {

        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_red_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt2000Button);
    }

    /**
     * Marks stake 20 as current, repainting all ten stake buttons.
     */
    private void highlightAmount20() {

        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_red_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt2000Button);
    }

    /**
     * Marks stake 50 as current, repainting all ten stake buttons.
     */
    public final void highlightAmount50() {

        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_red_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt2000Button);
    }

    /**
     * Marks stake 100 as current, repainting all ten stake buttons.
     */
    private void highlightAmount100() {

        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_red_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt2000Button);
    }

    /**
     * Marks stake 200 as current, repainting all ten stake buttons.
     */
    public final void highlightAmount200() {

        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_red_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt2000Button);
    }

    /**
     * Marks stake 300 as current, repainting all ten stake buttons.
     */
    public final void highlightAmount300() {

        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_red_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt2000Button);
    }

    /**
     * Marks stake 500 as current, repainting all ten stake buttons.
     */
    public final void highlightAmount500() {

        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_red_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt2000Button);
    }

    /**
     * Marks stake 1000 as current, repainting all ten stake buttons.
     */
    private void highlightAmount1000() {

        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_red_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt2000Button);
    }

    /**
     * Marks stake 2000 as current, repainting all ten stake buttons.
     */
    public final void highlightAmount2000() {

        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_red_btn,amt2000Button);
    }

    // Numbers already taken today on the server are locked and shown in red.
    public final void disableReservedNumbers(DaltatecTodayGameFromServerDTO game) {

        // A null game, which is the case while todayGame is not loaded yet, or a null or empty
        // list leaves every button as it was.
        if (game != null){

            if (game.getTodayGameDTOArrayList() != null){

                if (game.getTodayGameDTOArrayList().size() > 0){

                    // Each entry whose number is a single digit locks that button: the "reserved"
                    // tag makes both toggle branches skip it, setEnabled(false) stops its taps,
                    // and it is drawn red; a repeated digit just locks the same button again.
                    for (int i = 0; i < game.getTodayGameDTOArrayList().size(); i++ ) {

                        // Example: entries "3" and "7" lock number3Button and number7Button and
                        // leave the other eight digits as they were.
                        if (game.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("0")){

                            number0Button.setTag("reserved");
                            number0Button.setEnabled(false);
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number0Button);
                        } else if (game.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("1")){

                            number1Button.setTag("reserved");
                            number1Button.setEnabled(false);
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number1Button);
                        } else if (game.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("2")){

                            number2Button.setTag("reserved");
                            number2Button.setEnabled(false);
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number2Button);
                        } else if (game.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("3")){

                            number3Button.setTag("reserved");
                            number3Button.setEnabled(false);
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number3Button);
                        } else if (game.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("4")){

                            number4Button.setTag("reserved");
                            number4Button.setEnabled(false);
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number4Button);
                        } else if (game.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("5")){

                            number5Button.setTag("reserved");
                            number5Button.setEnabled(false);
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number5Button);
                        } else if (game.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("6")){

                            number6Button.setTag("reserved");
                            number6Button.setEnabled(false);
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number6Button);
                        } else if (game.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("7")){

                            number7Button.setTag("reserved");
                            number7Button.setEnabled(false);
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number7Button);
                        } else if (game.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("8")){

                            number8Button.setTag("reserved");
                            number8Button.setEnabled(false);
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number8Button);
                        } else if (game.getTodayGameDTOArrayList().get(i).getNumberSelected().equalsIgnoreCase("9")){

                            number9Button.setTag("reserved");
                            number9Button.setEnabled(false);
                            ViewUtils.setBackground(this,R.drawable.red_btn_num_screen8,number9Button);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns every stake button to yellow and every digit to white with the "unselect" tag;
     * setEnabled(false) on reserved digits is not undone anywhere in this class.
     */
    public final void resetButtonColors(){

        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt5Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt10Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt20Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt50Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt100Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt200Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt300Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt500Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt1000Button);
        ViewUtils.setBackground(this,R.drawable.amt_yellow_btn,amt2000Button);

        // Overwriting every tag here briefly clears "reserved" too, which the final call puts
        // back.
        ViewUtils.setBackground(this,R.drawable.num_white_btn,number1Button);
        number1Button.setTag("unselect");
        ViewUtils.setBackground(this,R.drawable.num_white_btn,number2Button);
        number2Button.setTag("unselect");
        ViewUtils.setBackground(this,R.drawable.num_white_btn,number3Button);
        number3Button.setTag("unselect");
        ViewUtils.setBackground(this,R.drawable.num_white_btn,number4Button);
        number4Button.setTag("unselect");
        ViewUtils.setBackground(this,R.drawable.num_white_btn,number5Button);
        number5Button.setTag("unselect");
        ViewUtils.setBackground(this,R.drawable.num_white_btn,number6Button);
        number6Button.setTag("unselect");
        ViewUtils.setBackground(this,R.drawable.num_white_btn,number7Button);
        number7Button.setTag("unselect");
        ViewUtils.setBackground(this,R.drawable.num_white_btn,number8Button);
        number8Button.setTag("unselect");
        ViewUtils.setBackground(this,R.drawable.num_white_btn,number9Button);
        number9Button.setTag("unselect");
        ViewUtils.setBackground(this,R.drawable.num_white_btn,number0Button);
        number0Button.setTag("unselect");

        // Must come last so reserved locks override the white reset; before today's game has
        // loaded this call does nothing.
        disableReservedNumbers(todayGame);
    }
}
