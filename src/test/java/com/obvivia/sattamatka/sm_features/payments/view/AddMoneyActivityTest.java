/*
 * Drives the add-money screen. setUp stores user u1 and session s1 and answers the first call with
 * balance 750 and winning 20. send() queues one reply, types an amount, taps the button and waits
 * for either a new toast or an AlertDialog. The tests cover four replies: code 200, which opens
 * the helpline dialog without changing the shown balance; a blank amount refused before any call;
 * a code 400 whose status is toasted; and a reply with no body.
 */
package com.obvivia.sattamatka.sm_features.payments.view;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvivia.sattamatka.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class AddMoneyActivityTest extends TestSupport {

    private AddMoneyActivity activity;

    @Before
    public void setUp() {
        store("userId", "u1", "sessionid", "s1");
        reply(balance("750", "20"));
        activity = start(AddMoneyActivity.class);
    }

    private String send(String amount, MockResponse reply) throws Exception {
        // The toast count is taken first so that the wait ends on a toast caused by this tap. When
        // the reply opens a dialog instead, the returned text is whatever toast came last before
        // it.
        int toasts = ShadowToast.shownToastCount();
        server.enqueue(reply);
        activity.amountInput.setText(amount);
        activity.addMoneyButton.performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void requestOpensHelplineDialogAndBalanceIsRefreshed() throws Exception {
        // The balance view fills in only after the balance reply, so the test waits for 750 before
        // checking the stored winning of 20.
        idleUntil(() -> activity.mainBalanceView.getText().toString().equals("750"));
        body("players/balance");
        assertEquals("20", prefs().getString("winning_balance", ""));

        // The spaces around the amount are trimmed: " 500 " goes out as "500", in the amount field
        // and in the message.
        send(" 500 ", new MockResponse().setBody("{\"code\":\"200\",\"status\":\"ok\"}"));
        assertEquals("{\"sessionid\":\"s1\",\"name\":\"u1\",\"amount\":\"500\",\"message\":\"request from u1 to add 500\"}",
                body("players/addmoney"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please contact helpline for adding SM Balance\n\n+910000000000",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !dialog.isShowing());
        // The balance changes only through the helpline.
        assertEquals("750", activity.mainBalanceView.getText().toString());
    }

    @Test
    public void emptyAmountRefusedAndOtherRepliesToasted() throws Exception {
        idleUntil(() -> activity.mainBalanceView.getText().toString().equals("750"));
        // A blank amount counts as empty: the toast comes at once, and the request count stays at
        // 1, setUp's balance call.
        activity.amountInput.setText("  ");
        activity.addMoneyButton.performClick();
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());

        // A code other than 200 shows its status text as the toast.
        assertEquals("Limit reached", send("50", new MockResponse().setBody("{\"code\":\"400\",\"status\":\"Limit reached\"}")));
        // No body: RxJava 2 carries no null, so the reply ends in AddMoneyCallback.onError's fixed text.
        assertEquals("Invalid id and password", send("50", new MockResponse().setResponseCode(204)));
    }
}
