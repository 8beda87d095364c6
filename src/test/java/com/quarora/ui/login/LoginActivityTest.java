/*
 * Exercises the phone login screen. submit types a number into the mobile field, taps Continue and
 * drains the main looper. One test picks a country in the picker and checks that the OTP screen
 * receives the number and the code the server sent, along with the stored auth and currency prefs.
 * The other checks two local validation messages and one refusal from the server, and that none of
 * these start another screen.
 */
package com.quarora.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.otpverification.OtpVerificationActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void idle() {
        // lets the snack bars time out here: the design library's SnackbarManager outlives the test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Types the number on the login screen (reached from Welcome's Login button) and taps Continue. */
    static LoginActivity submit(String phone) {
        // This overload builds a fresh screen for each number, so each snackbar belongs to its own
        // activity.
        return submit(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone);
    }

    static LoginActivity submit(LoginActivity login, String phone) {
        login.etMobNbr.setText(phone);
        login.btnContinue.performClick();
        // Runs work the click posted to the main looper before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void phoneLoginOpensOtpScreenWithTheSentCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the country picker stand-in: Malaysia, the second row
        login.ccp.performClick();
        // performItemClick at position 1 selects the second row of the picker list.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("+60", login.ccp.getText().toString());
        submit(login, "81230000401");
        // The server's reply arrives asynchronously; peek waits without consuming the started
        // intent.
        assertTrue(Server.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(OtpVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("81230000401", next.getStringExtra("mobile"));
        // The code handed to the OTP screen must equal the last one the server recorded for this
        // number, and it has four characters.
        assertEquals(Server.get().lastOtp("81230000401"), next.getStringExtra("otp"));
        assertEquals(4, next.getStringExtra("otp").length());
        Context c = login;
        assertFalse(PrefConnect.readString(c, "auth_id", "").isEmpty());
        assertFalse(PrefConnect.readString(c, "auth_token", "").isEmpty());
        assertEquals("0", PrefConnect.readString(c, "type_of_register", ""));
        // The chosen country also sets the currency pref, so Malaysia gives MYR.
        assertEquals("MYR", PrefConnect.readString(c, "CURRENCY", ""));
    }

    @Test
    public void badNumbersAreRefusedWithAMessage() {
        // An empty field is refused locally with the fill message.
        LoginActivity empty = submit("");
        assertEquals("Fill the Mobile Number", Server.snack(empty));
        // Six digits fail the screen's own length check before any request is sent.
        LoginActivity shortOne = submit("123456");
        assertEquals("Fill the Valid Mobile Number", Server.snack(shortOne));
        // long enough for the screen, but only 6 digits: the server refuses and its reason is shown
        LoginActivity dashes = submit("12-34-56");
        assertTrue(Server.waitFor(() -> "Enter a valid mobile number".equals(Server.snack(dashes))));
        // No refused number may move on to another screen.
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertNull(shadowOf(shortOne).getNextStartedActivity());
        assertNull(shadowOf(dashes).getNextStartedActivity());
    }
}
