package com.obvivia.sattamatka.login.day_night.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest extends AuthTest {

    @Test
    public void codeSentOpensResetForThatUserAndBackGoesToLogin() throws Exception {
        reply("{\"code\":\"200\",\"status\":\"OTP sent\"}");
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        assertEquals("Please Enter username", tap(a.submitText));
        assertEquals(0, server.getRequestCount());
        a.username.setText(" 9876543210 ");
        assertEquals("OTP sent", tap(a.submitText));
        assertEquals(ResetPasswordActivity.class.getName(), next(a));
        assertEquals("9876543210", ResetPasswordActivity.mobile);
        JsonObject sms = request("sms");
        assertEquals("9876543210", sms.get("mobile").getAsString());
        assertEquals("forgot", sms.get("reason").getAsString());

        ForgotPasswordActivity b = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(LoginActivity.class.getName(), next(b));
        assertTrue(b.isFinishing());
    }
}
