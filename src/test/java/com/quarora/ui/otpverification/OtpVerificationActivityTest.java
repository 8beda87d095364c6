/*
 * Walks the login-to-OTP flow. otpScreen types a phone number into LoginActivity, waits for the
 * intent it starts and builds OtpVerificationActivity from it. confirm optionally types a code,
 * presses confirm and runs the main looper once. Tests read Server.lastOtp for the code the server
 * sent, and read the next started intent to see where the screen leads. Each test uses its own
 * phone number, and the registered-user test registers its number itself first.
 */
package com.quarora.ui.otpverification;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.ui.login.LoginActivity;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.profile.ProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtpVerificationActivityTest {

    @After
    public void idle() {
        // lets the snack bars time out here: the design library's SnackbarManager outlives the test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Logs in by phone on LoginActivity and opens the OTP screen with the intent it started. */
    public static OtpVerificationActivity otpScreen(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_mob_nbr)).setText(phone);
        login.findViewById(R.id.btn_continue).performClick();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity that
        // follows can hand that same intent to the OTP screen.
        assertTrue(Server.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        return Robolectric.buildActivity(OtpVerificationActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * With a null code the field keeps whatever it already holds, such as the code prefilled from
     * the login intent.
     */
    static void confirm(OtpVerificationActivity otp, String code) {
        if (code != null) {
            otp.passwordField.setText(code);
        }
        otp.btnConfirm.performClick();
        // idle runs the work the click posted, but not tasks delayed into the future such as
        // snackbar timeouts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void prefilledCodeOfANewUserOpensRegistration() {
        OtpVerificationActivity otp = otpScreen("81230000402");
        // For a new user the field arrives filled with the code the server sent, and the header
        // ends with the phone number.
        assertEquals(Server.get().lastOtp("81230000402"), otp.passwordField.getText().toString());
        assertTrue(otp.tvHeader.getText().toString().endsWith(" 81230000402"));
        confirm(otp, null);
        assertTrue(Server.waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null));
        Intent next = shadowOf(otp).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // Registration receives type "0" and the phone number as extras.
        assertEquals("0", next.getStringExtra("type"));
        assertEquals("81230000402", next.getStringExtra("mobile"));
    }

    @Test
    public void codeTypedByHandIsVerifiedWhenNoneCameWithTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_mob_nbr)).setText("81230000414");
        login.findViewById(R.id.btn_continue).performClick();
        assertTrue(Server.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Without the "otp" extra the field starts empty, so the code has to be typed.
        intent.removeExtra("otp");
        OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class, intent).setup().get();
        assertEquals("", otp.passwordField.getText().toString());
        confirm(otp, Server.get().lastOtp("81230000414"));
        assertTrue(Server.waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null));
        assertEquals(ProfileActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredUserGoesHomeWhenTheLoginSnackBarCloses() {
        // Registers 81230000403 through the profile screen first, so the second login below is of
        // a known user.
        OtpVerificationActivity first = otpScreen("81230000403");
        confirm(first, null);
        assertTrue(Server.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        ((TextView) profile.findViewById(R.id.et_name)).setText("Budi Tiga");
        ((TextView) profile.findViewById(R.id.et_email)).setText("budi.403@mail.example");
        profile.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Server.waitFor(() -> "Register SuccessFully!!!".equals(Server.snack(profile))));
        // its closing opens home (ProfileActivityTest follows that); started activities are listed app-wide
        assertTrue(Server.waitFor(profile::isFinishing));
        // Removes the home intent the profile screen started. The queue is shared app-wide, so
        // otherwise the assertNull on the OTP screen would see it.
        shadowOf(profile).getNextStartedActivity();

        OtpVerificationActivity otp = otpScreen("81230000403");
        confirm(otp, null);
        assertTrue(Server.waitFor(() -> "Login SuccessFully!!!".equals(Server.snack(otp))));
        // Home is not started while the login snack is still showing; it comes only after the
        // screen starts finishing.
        assertNull(shadowOf(otp).peekNextStartedActivity());
        assertTrue(Server.waitFor(otp::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedAndAResentCodeWorks() {
        OtpVerificationActivity otp = otpScreen("81230000404");
        String sent = Server.get().lastOtp("81230000404");
        // Any code other than the one sent: "2222" if "1111" was sent, otherwise "1111".
        confirm(otp, sent.equals("1111") ? "2222" : "1111");
        assertTrue(Server.waitFor(() -> "Invalid OTP".equals(Server.snack(otp))));
        assertNull(shadowOf(otp).peekNextStartedActivity());

        // Resend is hidden at first and visible once 16 seconds of main looper time have passed.
        assertEquals(View.GONE, otp.tvResendOtp.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(View.VISIBLE, otp.tvResendOtp.getVisibility());
        otp.tvResendOtp.performClick();
        // The counter showing again marks the resend as handled, and lastOtp then returns the new
        // code.
        assertTrue(Server.waitFor(() -> otp.tvCounter.getVisibility() == View.VISIBLE));
        confirm(otp, Server.get().lastOtp("81230000404"));
        assertTrue(Server.waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null));
        assertEquals(ProfileActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheScreenSaysSoAndSendsNothing() {
        OtpVerificationActivity otp = otpScreen("81230000411");
        ConnectivityManager cm = (ConnectivityManager) otp.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network together with a CONNECTIVITY_ACTION broadcast makes the screen's
        // receiver see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        otp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(otp.getString(R.string.not_connected_to_internet), Server.snack(otp));
        confirm(otp, null);
        // Confirming while offline only shows this snack. After the snack's time has passed, still
        // nothing has been started.
        assertEquals("No Internet Connection!!!", Server.snack(otp));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(otp).peekNextStartedActivity());
    }
}
