/*
 * Checks the welcome screen's language flag and its Facebook sign-in.
 * FacebookSdkStandIn.setSignedInProfileForTest sets the profile the Facebook button signs in with.
 * The user_login answer then sends a user without a name to ProfileActivity and a named one to
 * MainActivity. Faults makes user_login fail, and the reset clears the profile so later tests
 * start signed out.
 */
package com.quarora.ui.welcome;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.facebook.FacebookSdkStandIn;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.backend.Faults;
import com.quarora.data.PrefConnect;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.profile.ProfileActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void reset() {
        // lets the snack bars time out here: the design library's SnackbarManager outlives the test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        FacebookSdkStandIn.setSignedInProfileForTest(null);
        Locale.setDefault(Locale.US);
    }

    @Test
    public void flagSwitchesTheWelcomeScreenToIndonesian() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("Login", welcome.btnLogin.getText().toString());
        welcome.imgFlag.performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_lang);
        // Lets the sheet's list lay out its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("English", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_lang)).getText().toString());
        // Row 1 is Indonesian; choosing it saves "in" and restarts the welcome screen with a new
        // intent.
        rows.getChildAt(1).performClick();

        assertEquals("in", PrefConnect.readString(welcome, "LASTLANG", ""));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is built into a fresh activity to see the switched labels.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        assertEquals("Masuk", again.btnLogin.getText().toString());
        assertEquals("Daftar", again.btnRegister.getText().toString());
        // The flag is checked by the drawable resource it was created from.
        assertEquals(R.drawable.flag_indonesia, shadowOf(again.imgFlag.getDrawable()).getCreatedFromResId());
    }

    private static WelcomeActivity facebook(String id, String email) throws Exception {
        // The profile the Facebook button will sign in with for this welcome screen.
        FacebookSdkStandIn.setSignedInProfileForTest(new JSONObject().put("id", id).put("name", "Dewi Fb").put("email", email));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.btnWithFacebook.performClick();
        // peek leaves the started intent queued, so callers can still take it with
        // getNextStartedActivity.
        assertTrue(Server.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null));
        return welcome;
    }

    @Test
    public void facebookSignInOfANewUserOpensRegistration() throws Exception {
        WelcomeActivity welcome = facebook("fb-4001", "dewi.4001@mail.example");
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // A user with no name yet counts as new, so registration opens with type "2" and the
        // Facebook e-mail passed on, and the login's type and token are already stored.
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        assertEquals("dewi.4001@mail.example", next.getStringExtra("FB_EMAIL"));
        assertEquals("2", PrefConnect.readString(welcome, "type_of_register", ""));
        assertFalse(PrefConnect.readString(welcome, "auth_token", "").isEmpty());
    }

    @Test
    public void facebookSignInOfARegisteredUserOpensHome() throws Exception {
        Intent toProfile = shadowOf(facebook("fb-4002", "dewi.4002@mail.example")).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, toProfile).setup().get();
        assertEquals("dewi.4002@mail.example", ((TextView) profile.findViewById(R.id.et_email)).getText().toString());
        ((TextView) profile.findViewById(R.id.et_name)).setText("Dewi Empat");
        // Confirming saves the name, so the same e-mail now belongs to a user who exists.
        profile.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Server.waitFor(() -> Server.snack(profile) != null));
        assertEquals("Register SuccessFully!!!", Server.snack(profile));
        // its closing opens home; started activities are listed app-wide, so take that one first
        assertTrue(Server.waitFor(profile::isFinishing));
        shadowOf(profile).getNextStartedActivity();

        // The second sign-in with that e-mail finds the named user and goes to home.
        Intent next = shadowOf(facebook("fb-4002", "dewi.4002@mail.example")).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void facebookSignInThatTheServerRefusesOrThatFailsSaysSo() throws Exception {
        FacebookSdkStandIn.setSignedInProfileForTest(new JSONObject().put("id", "fb-4003").put("name", "Dewi Fb").put("email", "dewi.4003@mail.example"));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        try {
            // user_login answers 500 until cleared, which the app reports as "Server error".
            Faults.fail(Server.get(), "user_login", 500);
            welcome.btnWithFacebook.performClick();
            assertTrue(Server.waitFor(() -> "Server error".equals(Server.snack(welcome))));
            // Lets the first snack bar time out, so the next wait sees a new one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertNull(Server.snack(welcome));
            // With the fault changed to 0, the button must still end in a snack bar.
            Faults.fail(Server.get(), "user_login", 0);
            welcome.btnWithFacebook.performClick();
            assertTrue(Server.waitFor(() -> Server.snack(welcome) != null));
        } finally {
            // Cleared in finally, so a failed assertion does not leave user_login failing for
            // later tests.
            Faults.clear(Server.get());
        }
        // Neither failed sign-in started another screen.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
    }
}
