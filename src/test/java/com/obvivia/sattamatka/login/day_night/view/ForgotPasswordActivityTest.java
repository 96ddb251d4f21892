/*
 * Checks the forgot-password screen. An empty username gives a toast and no request. A filled one
 * sends an sms request with reason "forgot", toasts the reply's status, and opens the reset screen
 * with the trimmed number. Back returns to login and finishes.
 */
package com.obvivia.sattamatka.login.day_night.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obvivia.sattamatka.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest extends TestSupport {

    @Test
    public void codeSentOpensResetForThatUserAndBackGoesToLogin() throws Exception {
        reply("{\"code\":\"200\",\"status\":\"OTP sent\"}");
        ForgotPasswordActivity a = start(ForgotPasswordActivity.class);
        // toast taps and idles until a toast shows, so this one comes from the local check, not a
        // reply.
        assertEquals("Please Enter username", toast(a.submitText));
        assertEquals(0, server.getRequestCount());
        // The surrounding spaces must be trimmed before the request and the reset screen's static
        // field.
        a.username.setText(" 9876543210 ");
        assertEquals("OTP sent", toast(a.submitText));
        assertEquals(ResetPasswordActivity.class.getName(), next(a));
        assertEquals("9876543210", ResetPasswordActivity.mobile);
        JsonObject sms = request("sms");
        assertEquals("9876543210", sms.get("mobile").getAsString());
        assertEquals("forgot", sms.get("reason").getAsString());

        // A fresh instance, because the first one has already moved on to the reset screen.
        ForgotPasswordActivity b = start(ForgotPasswordActivity.class);
        back(b);
        assertEquals(LoginActivity.class.getName(), next(b));
        assertTrue(b.isFinishing());
    }
}
