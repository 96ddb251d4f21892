/*
 * Checks the reset-password screen, which takes the player's mobile from the static
 * ResetPasswordActivity.mobile set before start. One test sends a valid form and checks the body
 * posted to players/reset, the toast with the reply's status and the move to login. The other
 * walks the checks in order, then has the server refuse the reset. The screen must then show the
 * status, start nothing and stay open for another try.
 */
package com.obvivia.sattamatka.login.day_night.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.obvivia.sattamatka.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest extends TestSupport {

    /**
     * The static must be set before start, since the first test finds the mobile already shown
     * once the screen is up.
     */
    private static ResetPasswordActivity open() {
        ResetPasswordActivity.mobile = "9876543210";
        return start(ResetPasswordActivity.class);
    }

    @Test
    public void resetSendsTheNewPasswordThenOpensLogin() throws Exception {
        reply("{\"code\":\"200\",\"status\":\"Password changed, please login\"}");
        ResetPasswordActivity a = open();
        assertEquals("9876543210", a.mobileText.getText().toString());
        a.otp.setText("654321");
        a.password.setText("newpass12");
        a.confirmPassword.setText("newpass12");
        assertEquals("Password changed, please login", toast(a.resetButton));
        assertEquals(LoginActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        JsonObject body = request("players/reset");
        assertEquals("654321", body.get("otp").getAsString());
        // The mobile is sent under the key "name", next to the otp and the new password as
        // "newpass".
        assertEquals("9876543210", body.get("name").getAsString());
        assertEquals("newpass12", body.get("newpass").getAsString());
    }

    @Test
    public void checksRunInOrderAndARefusalStaysForAnotherTry() throws Exception {
        // Queued first but used only by the last click, since none of the failing checks sends a
        // request.
        reply("{\"code\":\"400\",\"status\":\"Wrong OTP\"}");
        ResetPasswordActivity a = open();
        assertEquals("Please Enter OTP", toast(a.resetButton));
        a.otp.setText("111111");
        assertEquals("Please Enter Paswword", toast(a.resetButton));
        a.password.setText("short");
        // "short" has five characters and fails the length check; "newpass12" with nine passes it.
        assertEquals("The password must be at least 8 characters", toast(a.resetButton));
        a.password.setText("newpass12");
        assertEquals("Please Confirm Password", toast(a.resetButton));
        a.confirmPassword.setText("newpass13");
        assertEquals("Password does not match", toast(a.resetButton));
        // As on the register screen, a mismatch empties both password fields and sends nothing.
        assertEquals("", a.password.getText().toString());
        assertEquals("", a.confirmPassword.getText().toString());
        assertEquals(0, server.getRequestCount());
        a.password.setText("newpass12");
        a.confirmPassword.setText("newpass12");
        // A code other than "200" still shows the reply's status text, here the refusal.
        assertEquals("Wrong OTP", toast(a.resetButton));
        // After the refusal no screen is started and this one is not finishing, so the player can
        // correct the OTP and tap again.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
