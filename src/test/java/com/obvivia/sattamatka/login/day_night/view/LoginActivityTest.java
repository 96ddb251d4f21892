/*
 * Checks the login screen from input to outcome. Before any request it checks, in order, the time
 * zone setting, the network, the user id and the password. A good reply stores the player and
 * opens home. Refusals toast their messages, and a 401 leads to the OTP screen, which sends an sms
 * request. The password eye toggles masking, and the links open register and forgot-password.
 */
package com.obvivia.sattamatka.login.day_night.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;

import app.util.AppUtils;
import app.viewmodel.LoginObserver;
import com.google.gson.JsonObject;
import com.obvivia.sattamatka.R;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.home.HomeScreenActivity;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestSupport {

    /**
     * Fills the fields without pressing the button, so each test decides when and how the request
     * goes out.
     */
    private static LoginActivity login(String id, String pass) {
        LoginActivity a = start(LoginActivity.class);
        a.userId.setText(id);
        a.password.setText(pass);
        return a;
    }

    @Test
    public void goodLoginStoresThePlayerAndOpensHome() throws Exception {
        reply("{\"status\":\"loggedin\",\"playerid\":\"SM1001\",\"balance\":\"500\",\"winning\":\"20\",\"canplay\":\"yes\"}");
        // The spaces around the id must be trimmed for both the request and the stored userId; the
        // password is sent as typed.
        LoginActivity a = login(" 9876543210 ", "secret12");
        a.loginButton.performClick();
        assertEquals(HomeScreenActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        JsonObject body = request("players/login");
        assertEquals("9876543210", body.get("name").getAsString());
        assertEquals("secret12", body.get("pass").getAsString());
        SharedPreferences p = prefs();
        assertEquals("SM1001", p.getString("playerid", null));
        assertEquals("500", p.getString("main_balance", null));
        assertEquals("20", p.getString("winning_balance", null));
        assertEquals("9876543210", p.getString("userId", null));
        // Computed by the same AppUtils method, so it has the same date form the splash compares.
        assertEquals(AppUtils.getTodayDate(a), p.getString("today_date", null));
    }

    @Test
    public void settingsAndEmptyFieldsStopBeforeAnyRequest() throws Exception {
        // Each toast is checked in turn, with its condition removed before the next. This fixes
        // the order of checks: time zone, network, user id, then password.
        LoginActivity a = login("", "");
        setting(Settings.Global.AUTO_TIME_ZONE, 0);
        assertEquals("Time zone is not set to automatic in settings", toast(a.loginButton));
        setting(Settings.Global.AUTO_TIME_ZONE, 1);
        NetworkInfo network = setNetwork(null);
        assertEquals("Please check internet connection", toast(a.loginButton));
        setNetwork(network);
        assertEquals("Enter User Id", toast(a.loginButton));
        a.userId.setText("9876543210");
        // A password of spaces counts as empty.
        a.password.setText("  ");
        assertEquals("Enter Password", toast(a.loginButton));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusedLoginsShowTheirMessages() throws Exception {
        // The three replies are taken in order by the three taps below: failed, not allowed to
        // play with a message, and HTTP 400.
        reply("{\"status\":\"failed\"}");
        reply("{\"status\":\"loggedin\",\"canplay\":\"no\",\"message\":\"Closed for today\"}");
        server.enqueue(new MockResponse().setResponseCode(400));
        LoginActivity a = login("9876543210", "secret12");
        assertEquals("Failed to login, try again", toast(a.loginButton));
        // A failed login clears both fields, so they are filled again before the next tap.
        assertEquals("", a.userId.getText().toString());
        assertEquals("", a.password.getText().toString());
        a.userId.setText("9876543210");
        a.password.setText("secret12");
        assertEquals("Closed for today", toast(a.loginButton));
        assertEquals("Invalid id and password", toast(a.loginButton));
        assertNull(shadowOf(a).getNextStartedActivity());
        // a failure without a message
        ShadowToast.reset();
        // Calls the observer directly with an exception that has no message, which a server reply
        // cannot produce here; it must give the same toast.
        new LoginObserver(a.viewModel, "9876543210").onError(new IOException());
        assertEquals("Invalid id and password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unverifiedPlayerGetsTheOtpScreenWhichAsksForTheSms() throws Exception {
        // A 401 leads to the OTP screen, and its sms request takes the queued second reply.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 401 Unauthorized"));
        reply("{\"code\":\"200\",\"status\":\"OTP sent\"}");
        LoginActivity a = login("9876543210", "secret12");
        a.loginButton.performClick();
        Intent intent = nextIntent(a);
        assertEquals(VerifyOTPScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("login", VerifyOTPScreenActivity.reason);
        // Built from the captured intent, as the platform would start it, so the shown number is
        // the one passed on from login.
        VerifyOTPScreenActivity otp = Robolectric.buildActivity(VerifyOTPScreenActivity.class, intent).setup().get();
        assertEquals("9876543210", otp.mobileText.getText().toString());
        // Requests are read in the order sent: the login, then the sms the OTP screen asks for.
        request("players/login");
        JsonObject sms = request("sms");
        assertEquals("9876543210", sms.get("mobile").getAsString());
        assertEquals("resend", sms.get("reason").getAsString());
        // back from a login verification just closes the screen
        back(otp);
        assertTrue(otp.isFinishing());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void eyeTogglesThePasswordAndLinksOpenRegisterAndForgot() throws Exception {
        LoginActivity a = login("", "secret12");
        assertSame(PasswordTransformationMethod.getInstance(), a.password.getTransformationMethod());
        // Each tap toggles the transformation method and the eye icon together; two taps must
        // restore the masked state.
        a.showPassButton.performClick();
        assertSame(HideReturnsTransformationMethod.getInstance(), a.password.getTransformationMethod());
        assertEquals(R.drawable.hide_password, shadowOf(a.showPassButton.getDrawable()).getCreatedFromResId());
        a.showPassButton.performClick();
        assertSame(PasswordTransformationMethod.getInstance(), a.password.getTransformationMethod());
        assertEquals(R.drawable.show_password, shadowOf(a.showPassButton.getDrawable()).getCreatedFromResId());

        Spanned text = (Spanned) a.registerText.getText();
        // The first clickable span must cover exactly " Register Now", leading space included.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals(" Register Now", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(a.registerText);
        assertEquals(RegisterActivity.class.getName(), next(a));

        LoginActivity b = login("", "");
        // Checked first, so the finishing asserted after the forgot tap comes from that tap alone.
        assertFalse(b.isFinishing());
        b.forgotPasswordText.performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), next(b));
        assertTrue(b.isFinishing());
    }
}
