package com.obvivia.sattamatka.sm_features.payments.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;

import app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class WithdrawMoneyActivityTest {

    private MockWebServer server;
    private WithdrawMoneyActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.prefs().edit().putString("userId", "u1").putString("sessionid", "s1").commit();
        server.enqueue(new MockResponse().setBody("{\"balance\":[{\"balance\":\"750\",\"winning\":\"20\"}]}"));
        activity = Robolectric.buildActivity(WithdrawMoneyActivity.class).setup().get();
        assertEquals("/public/api/v1/players/balance", server.takeRequest().getPath());
    }

    @After
    public void tearDown() throws Exception {
        // The loader is static: a reply still on its way would close it in the next test.
        TestSupport.idleUntil(() -> AppUtils.progressDialog == null);
        server.shutdown();
    }

    /** Taps Send; the toast it shows must name the field that gets the focus. */
    private void refused(String message, EditText focused) {
        activity.sendButton.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(focused.hasFocus());
        assertEquals(1, server.getRequestCount());
    }

    private String sent(String reply) throws Exception {
        server.enqueue(new MockResponse().setBody(reply));
        activity.sendButton.performClick();
        RecordedRequest request = server.takeRequest();
        assertEquals("/public/api/v1/players/withdraw", request.getPath());
        return request.getBody().readUtf8();
    }

    @Test
    public void bankRequestOpensHelplineDialog() throws Exception {
        assertEquals(View.GONE, activity.accountNoInput.getVisibility());
        assertEquals(View.GONE, activity.ifscInput.getVisibility());
        activity.findViewById(R.id.rbBank).performClick();
        assertEquals(View.VISIBLE, activity.accountNoInput.getVisibility());
        assertEquals(View.VISIBLE, activity.ifscInput.getVisibility());
        assertEquals("ENTER BANK NAME", activity.bankNameInput.getHint().toString());

        activity.amountInput.setText("300");
        activity.bankNameInput.setText("SBI");
        activity.accountNoInput.setText("123");
        activity.ifscInput.setText("SBIN01");
        assertEquals("{\"sessionid\":\"s1\",\"name\":\"u1\",\"amount\":\"300\",\"message\":"
                + "\"paymentType:Bank,bank_details:SBI,bankk_acc_no:123ifsc:SBIN01\"}", sent("{\"code\":\"200\",\"status\":\"ok\"}"));
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please contact helpline for Withdrawal SM Balance\n\n+910000000000",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void checksRunInOrderForBothTypes() throws Exception {
        refused("Please enter Amount for withdraw", activity.amountInput);
        activity.amountInput.setText("300");
        refused("Please enter ypur UPI ID", activity.bankNameInput);

        activity.findViewById(R.id.rbBank).performClick();
        refused("Please enter Bank Name", activity.bankNameInput);
        activity.bankNameInput.setText("SBI");
        refused("Please enter Bank Account Number", activity.accountNoInput);
        activity.accountNoInput.setText("123");
        refused("Please enter IFSC Code", activity.ifscInput);

        // Back to UPI: account and IFSC are cleared, hidden and no longer checked.
        activity.findViewById(R.id.rbUPI).performClick();
        assertEquals("", activity.accountNoInput.getText().toString());
        assertEquals(View.GONE, activity.ifscInput.getVisibility());
        assertEquals("ENTER YOUR UPI ID HERE", activity.bankNameInput.getHint().toString());
        activity.bankNameInput.setText("a@b");
        assertTrue(sent("{\"code\":\"500\",\"status\":\"Try later\"}")
                .endsWith("\"message\":\"paymentType:UPI,upi_details:a@b\"}"));
        TestSupport.idleUntil(() -> "Try later".equals(ShadowToast.getTextOfLatestToast()));
    }
}
