/*
 * Drives the withdraw screen, which starts in UPI mode and switches to bank mode with a radio
 * button. Bank mode shows the account-number and IFSC fields and changes the bank-name hint.
 * refused() taps Send and expects three things: a toast, the focus on the field at fault, and no
 * call beyond the balance call made at start. sent() queues a reply, taps Send and returns the
 * body of the withdraw call. The tests walk through the checks in order for both modes, and
 * through a bank request that ends in the helpline dialog.
 */
package com.obvivia.sattamatka.sm_features.payments.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawMoneyActivityTest extends TestSupport {

    private WithdrawMoneyActivity activity;

    @Before
    public void setUp() throws Exception {
        store("userId", "u1", "sessionid", "s1");
        reply(balance("750", "20"));
        activity = start(WithdrawMoneyActivity.class);
        body("players/balance");
    }

    /** Taps Send; the toast it shows must name the field that gets the focus. */
    private void refused(String message, EditText focused) {
        activity.sendButton.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(focused.hasFocus());
        assertEquals(1, server.getRequestCount());
    }

    private String sent(String json) throws Exception {
        reply(json);
        activity.sendButton.performClick();
        return body("players/withdraw");
    }

    @Test
    public void bankRequestOpensHelplineDialog() throws Exception {
        // UPI is the starting mode, so the account and IFSC inputs are hidden.
        assertEquals(View.GONE, activity.accountNoInput.getVisibility());
        assertEquals(View.GONE, activity.ifscInput.getVisibility());
        tap(activity, R.id.rbBank);
        assertEquals(View.VISIBLE, activity.accountNoInput.getVisibility());
        assertEquals(View.VISIBLE, activity.ifscInput.getVisibility());
        assertEquals("ENTER BANK NAME", activity.bankNameInput.getHint().toString());

        activity.amountInput.setText("300");
        activity.bankNameInput.setText("SBI");
        activity.accountNoInput.setText("123");
        activity.ifscInput.setText("SBIN01");
        // In bank mode the message lists the payment type and all three bank fields, with the keys
        // exactly as shown. The amount goes as its own field.
        assertEquals("{\"sessionid\":\"s1\",\"name\":\"u1\",\"amount\":\"300\",\"message\":"
                + "\"paymentType:Bank,bank_details:SBI,bankk_acc_no:123,ifsc:SBIN01\"}", sent("{\"code\":\"200\",\"status\":\"ok\"}"));
        // The dialog appears only after the reply is handled, so the test waits until an
        // AlertDialog is the latest dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please contact helpline for Withdrawal SM Balance\n\n+910000000000",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void checksRunInOrderForBothTypes() throws Exception {
        // The amount is checked first. In UPI mode the UPI id comes next, and it is typed into the
        // same field as the bank name, which therefore takes the focus.
        refused("Please enter Amount for withdraw", activity.amountInput);
        activity.amountInput.setText("300");
        refused("Please enter ypur UPI ID", activity.bankNameInput);

        tap(activity, R.id.rbBank);
        // In bank mode the order is bank name, account number, then IFSC. Each field filled moves
        // the refusal and the focus on to the next.
        refused("Please enter Bank Name", activity.bankNameInput);
        activity.bankNameInput.setText("SBI");
        refused("Please enter Bank Account Number", activity.accountNoInput);
        activity.accountNoInput.setText("123");
        refused("Please enter IFSC Code", activity.ifscInput);

        // Back to UPI: account and IFSC are cleared, hidden and no longer checked.
        tap(activity, R.id.rbUPI);
        assertEquals("", activity.accountNoInput.getText().toString());
        assertEquals(View.GONE, activity.ifscInput.getVisibility());
        assertEquals("ENTER YOUR UPI ID HERE", activity.bankNameInput.getHint().toString());
        // In UPI mode the message carries only the payment type and the UPI id taken from the
        // bank-name field.
        activity.bankNameInput.setText("a@b");
        assertTrue(sent("{\"code\":\"500\",\"status\":\"Try later\"}")
                .endsWith("\"message\":\"paymentType:UPI,upi_details:a@b\"}"));
        // A code 500 reply shows its status text as a toast, which arrives only after the reply,
        // hence the wait.
        awaitToast("Try later");
    }
}
