/*
 * Checks OTP verification after sign-up: the screen takes reason, username and player id from
 * static fields set before start. A right code posts to verifyotp, stores the player in
 * preferences and opens home. An empty code sends nothing, and a wrong code is reported while the
 * screen stays open. Resend posts to sms, and back after a register verification returns to login.
 */
package com.obvivia.sattamatka.login.day_night.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.util.AppUtils;
import com.google.gson.JsonObject;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.home.HomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyOTPScreenActivityTest extends TestSupport {

    /**
     * Sets the same three statics that a successful sign-up sets, with reason "register", which
     * both the request body and the back behaviour depend on.
     */
    private static VerifyOTPScreenActivity afterRegister() {
        VerifyOTPScreenActivity.reason = "register";
        VerifyOTPScreenActivity.username = "9876543210";
        VerifyOTPScreenActivity.playerId = "SM1001";
        return start(VerifyOTPScreenActivity.class);
    }

    @Test
    public void rightOtpStoresThePlayerAndOpensHome() throws Exception {
        reply("{\"code\":\"200\",\"playerid\":\"SM1001\",\"username\":\"9876543210\"}");
        VerifyOTPScreenActivity a = afterRegister();
        assertEquals("9876543210", a.mobileText.getText().toString());
        a.otp.setText("123456");
        a.verifyButton.performClick();
        assertEquals(HomeScreenActivity.class.getName(), next(a));
        // The mobile is sent under "mobile" together with the typed otp and the reason taken from
        // the static field.
        JsonObject body = request("verifyotp");
        assertEquals("123456", body.get("otp").getAsString());
        assertEquals("9876543210", body.get("mobile").getAsString());
        assertEquals("register", body.get("reason").getAsString());
        // A verified player is stored under "playerid" and "userId", with "today_date" from
        // AppUtils.getTodayDate, so later screens can find the session.
        SharedPreferences p = prefs();
        assertEquals("SM1001", p.getString("playerid", null));
        assertEquals("9876543210", p.getString("userId", null));
        assertEquals(AppUtils.getTodayDate(a), p.getString("today_date", null));
    }

    @Test
    public void emptyAndWrongOtpResendAndBack() throws Exception {
        // Two replies are queued in order: the first answers the wrong-code verify, the second the
        // resend.
        reply("{\"code\":\"400\",\"error\":\"Wrong OTP\"}");
        reply("{\"code\":\"200\",\"status\":\"OTP sent\"}");
        VerifyOTPScreenActivity a = afterRegister();
        // An empty code is refused on the screen, so the request count stays 0 and the first reply
        // is still waiting.
        assertEquals("Please enter OTP", toast(a.verifyButton));
        assertEquals(0, server.getRequestCount());
        a.otp.setText("111111");
        assertEquals("Wrong OTP", toast(a.verifyButton));
        // A code other than "200" shows the reply's error and does not finish the screen.
        assertFalse(a.isFinishing());
        // Reading the verify request here means the next request read is the one sent by resend.
        request("verifyotp");
        assertEquals("OTP sent", toast(a.resendButton));
        JsonObject sms = request("sms");
        assertEquals("9876543210", sms.get("mobile").getAsString());
        // Resend sends the same mobile with the reason "resend", whatever reason the screen was
        // opened with.
        assertEquals("resend", sms.get("reason").getAsString());
        // back from a register verification returns to login
        back(a);
        assertEquals(LoginActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }
}
