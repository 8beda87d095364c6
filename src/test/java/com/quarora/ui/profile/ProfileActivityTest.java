/*
 * Registration tests built on registration, which reuses OtpVerificationActivityTest.otpScreen,
 * confirms the prefilled code and builds ProfileActivity from the intent the OTP screen starts.
 * Tests fill the form and press confirm, then wait for the snack and for the screen to finish.
 * After that they build MainActivity from the next started intent and check what it stored in
 * PrefConnect or shows on its verify button. The photo test feeds a gallery result and then the
 * crop activity's result back into the profile screen before registering.
 */
package com.quarora.ui.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.otpverification.OtpVerificationActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @After
    public void idle() {
        // lets the snack bars time out here: the design library's SnackbarManager outlives the test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Logs in a new phone number (LoginActivity, then the OTP screen) and opens the registration it leads to. */
    static ProfileActivity registration(String phone) {
        Activity otp = OtpVerificationActivityTest.otpScreen(phone);
        // Runs what the OTP screen's setup queued before its confirm button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        otp.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Server.waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(otp).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    @Test
    public void registerWithPhotoThenHomeShowsTheSavedProfile() throws Exception {
        ProfileActivity profile = registration("81230000405");
        assertEquals("81230000405", profile.etMobNbr.getText().toString());
        profile.etName.setText("Sari Lima");
        profile.etEmail.setText("sari.405@mail.example");

        // photo: the gallery, then the crop stand-in
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With camera and storage permissions granted, tapping the image opens a dialog whose
        // gallery option starts an ACTION_PICK intent.
        profile.imgProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(profile.getCacheDir(), "gallery-405.jpg");
        // A small file in the cache directory is returned as the picked picture's URI.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5});
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent toCrop = shadowOf(profile).getNextStartedActivity();
        // The crop screen's class is read from the intent the profile screen started, built with
        // that intent, and its result code and data handed back through receiveResult.
        Activity crop = Robolectric.buildActivity(Class.forName(toCrop.getComponent().getClassName()).asSubclass(Activity.class), toCrop).setup().get();
        shadowOf(profile).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        profile.btnConfirm.performClick();
        assertTrue(Server.waitFor(() -> "Register SuccessFully!!!".equals(Server.snack(profile))));
        // Nothing starts while the success snack shows; home follows once the screen is finishing.
        assertNull(shadowOf(profile).peekNextStartedActivity());
        assertTrue(Server.waitFor(profile::isFinishing));
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waiting for NAME covers home's own profile load. A non-empty IMG_USER shows the picked
        // photo went through with the registration.
        assertTrue(Server.waitFor(() -> "Sari Lima".equals(PrefConnect.readString(main, "NAME", ""))));
        assertEquals("sari.405@mail.example", PrefConnect.readString(main, "EMAIL", ""));
        assertEquals("81230000405", PrefConnect.readString(main, "MOBILE_NBR", ""));
        assertFalse(PrefConnect.readString(main, "IMG_USER", "").isEmpty());
    }

    @Test
    public void missingNameOrBadEmailIsRefusedBeforeSending() {
        ProfileActivity profile = registration("81230000406");
        // The name is left empty, so the first refusal is about the name; the second pass fixes
        // the name and breaks the email.
        profile.etEmail.setText("sari@mail.example");
        profile.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Name !!!", Server.snack(profile));
        profile.etName.setText("Sari Enam");
        profile.etEmail.setText("sari-at-mail");
        profile.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Valid Email !!!", Server.snack(profile));
        // Even after the snacks' time, no screen has been started, so neither attempt led
        // anywhere.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(profile).peekNextStartedActivity());
    }

    @Test
    public void homeVerifyButtonSendsTheVerificationMail() {
        ProfileActivity profile = registration("81230000412");
        profile.etName.setText("Sari Dua Belas");
        profile.etEmail.setText("sari.412@mail.example");
        profile.btnConfirm.performClick();
        assertTrue(Server.waitFor(profile::isFinishing));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // btn_verfiy is home's email verification button.
        TextView verify = main.findViewById(R.id.btn_verfiy);
        // home's own get_profile answer first (it sets the button and NAME)
        assertTrue(Server.waitFor(() -> "Sari Dua Belas".equals(PrefConnect.readString(main, "NAME", ""))));
        assertEquals("Verify", verify.getText().toString());
        verify.performClick();
        // After the tap the button's text changes once the server has answered.
        assertTrue(Server.waitFor(() -> "Email Verification Sent".equals(verify.getText().toString())));
        // the server keeps it: home opened again shows the same
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built without an intent; the text comes from home's own profile load.
        TextView verifyAgain = again.findViewById(R.id.btn_verfiy);
        assertTrue(Server.waitFor(() -> "Email Verification Sent".equals(verifyAgain.getText().toString())));
    }
}
