/*
 * Drives the register screen through its form checks, a successful sign-up and a refused one. Each
 * test compares the body sent to players/register and the screen started next. The form helper
 * starts the activity with mobile and both password fields filled, so each test changes only what
 * it checks. On success the reply's player id and username reach VerifyOTPScreenActivity through
 * its static fields, which the test reads right after the click.
 */
package com.obvivia.sattamatka.login.day_night.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.google.gson.JsonObject;
import com.obvivia.sattamatka.TestSupport;
import com.obvivia.sattamatka.sm_features.charts.view.ChartWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends TestSupport {

    /**
     * The user id is not set here, but filling mobile also fills userId (see the second test), so
     * a form built here already carries a user id copied from the mobile.
     */
    private static RegisterActivity form(String mobile, String pass, String confirm) {
        RegisterActivity a = start(RegisterActivity.class);
        a.mobile.setText(mobile);
        a.password.setText(pass);
        a.confirmPassword.setText(confirm);
        return a;
    }

    @Test
    public void registerOpensTheOtpScreenForTheNewPlayer() throws Exception {
        // The code comes back as the string "200"; the player id and username here are the values
        // later found on VerifyOTPScreenActivity.
        reply("{\"code\":\"200\",\"playerid\":\"SM1001\",\"username\":\"9876543210\"}");
        RegisterActivity a = form("9876543210", "secret12", "secret12");
        a.registerButton.performClick();
        assertEquals(VerifyOTPScreenActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        // The reason "register" set here is what VerifyOTPScreenActivityTest sets by hand, and
        // what makes back on that screen return to login.
        assertEquals("register", VerifyOTPScreenActivity.reason);
        assertEquals("SM1001", VerifyOTPScreenActivity.playerId);
        assertEquals("9876543210", VerifyOTPScreenActivity.username);
        JsonObject body = request("players/register");
        assertEquals("9876543210", body.get("username").getAsString());
        assertEquals("9876543210", body.get("mobile").getAsString());
        assertEquals("secret12", body.get("password").getAsString());
        // The form has no country field, so the "+91" sent here is fixed by the activity.
        assertEquals("+91", body.get("countrycode").getAsString());
    }

    @Test
    public void formChecksRunInOrderAndTheMobileFillsTheUserId() throws Exception {
        // Each click reports only the first failing check, so fields are filled one at a time in
        // order: username, mobile, valid mobile, password, length, confirmation, match.
        RegisterActivity a = form("", "", "");
        assertEquals("Please Enter Username", toast(a.registerButton));
        a.userId.setText("player1");
        assertEquals("Please Enter Mobile Number", toast(a.registerButton));
        // The mobile is trimmed before it is copied, so " 98765 " becomes "98765"; five digits
        // still fail the validity check below.
        a.mobile.setText(" 98765 ");
        assertEquals("98765", a.userId.getText().toString());
        assertEquals("Please Enter Valid Mobile Number", toast(a.registerButton));
        a.mobile.setText("9876543210");
        assertEquals("Please Enter Paswword", toast(a.registerButton));
        a.password.setText("secret1");
        // Seven characters fail and "secret12" with eight passes, so eight is the inclusive
        // minimum.
        assertEquals("The password must be at least 8 characters", toast(a.registerButton));
        a.password.setText("secret12");
        assertEquals("Please Confirm Password", toast(a.registerButton));
        a.confirmPassword.setText("secret13");
        assertEquals("Password does not match", toast(a.registerButton));
        // A mismatch empties both password fields, and no failed check sent a request, so the
        // count is still 0.
        assertEquals("", a.password.getText().toString());
        assertEquals("", a.confirmPassword.getText().toString());
        assertEquals(0, server.getRequestCount());
        // Emptying mobile empties userId as well, so the copy follows every change of the mobile,
        // not only the first.
        a.mobile.setText("");
        assertEquals("", a.userId.getText().toString());
    }

    @Test
    public void refusedRegisterShowsTheErrorTermsOpenAndBackGoesToLogin() throws Exception {
        reply("{\"code\":\"409\",\"error\":\"Already registered\"}");
        RegisterActivity a = form("9876543210", "secret12", "secret12");
        // A code other than "200" shows the reply's error text as the toast.
        assertEquals("Already registered", toast(a.registerButton));

        Spanned note = (Spanned) a.noteText.getText();
        // The note holds a clickable span; clicking the first one opens the terms page at the
        // server's base address plus "terms.html".
        note.getSpans(0, note.length(), ClickableSpan.class)[0].onClick(a.noteText);
        assertEquals(ChartWebViewActivity.class.getName(), next(a));
        assertEquals(server.url("/") + "terms.html", ChartWebViewActivity.url);

        // Back goes to login and finishes this screen instead of only closing it.
        back(a);
        assertEquals(LoginActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }
}
