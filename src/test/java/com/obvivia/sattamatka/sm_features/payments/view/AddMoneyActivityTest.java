package com.obvivia.sattamatka.sm_features.payments.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
public class AddMoneyActivityTest {

    private MockWebServer server;
    private AddMoneyActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.prefs().edit().putString("userId", "u1").putString("sessionid", "s1").commit();
        server.enqueue(new MockResponse().setBody("{\"balance\":[{\"balance\":\"750\",\"winning\":\"20\"}]}"));
        activity = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // The loader is static: a reply still on its way would close it in the next test.
        TestSupport.idleUntil(() -> AppUtils.progressDialog == null);
        server.shutdown();
    }

    private String send(String amount, MockResponse reply) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        server.enqueue(reply);
        activity.amountInput.setText(amount);
        activity.addMoneyButton.performClick();
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void requestOpensHelplineDialogAndBalanceIsRefreshed() throws Exception {
        TestSupport.idleUntil(() -> activity.mainBalanceView.getText().toString().equals("750"));
        assertEquals("/public/api/v1/players/balance", server.takeRequest().getPath());
        assertEquals("20", TestSupport.prefs().getString("winning_balance", ""));

        send(" 500 ", new MockResponse().setBody("{\"code\":\"200\",\"status\":\"ok\"}"));
        RecordedRequest request = server.takeRequest();
        assertEquals("/public/api/v1/players/addmoney", request.getPath());
        assertEquals("{\"sessionid\":\"s1\",\"name\":\"u1\",\"amount\":\"500\",\"message\":\"request from u1 to add 500\"}",
                request.getBody().readUtf8());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please contact helpline for adding SM Balance\n\n+910000000000",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> !dialog.isShowing());
        // The balance changes only through the helpline.
        assertEquals("750", activity.mainBalanceView.getText().toString());
    }

    @Test
    public void emptyAmountRefusedAndOtherRepliesToasted() throws Exception {
        TestSupport.idleUntil(() -> activity.mainBalanceView.getText().toString().equals("750"));
        activity.amountInput.setText("  ");
        activity.addMoneyButton.performClick();
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());

        assertEquals("Limit reached", send("50", new MockResponse().setBody("{\"code\":\"400\",\"status\":\"Limit reached\"}")));
        // No body: RxJava 2 carries no null, so the reply ends in AddMoneyCallback.onError's fixed text.
        assertEquals("Invalid id and password", send("50", new MockResponse().setResponseCode(204)));
    }
}
