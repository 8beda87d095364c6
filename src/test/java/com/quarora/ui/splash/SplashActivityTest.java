/*
 * Covers where the splash screen sends the app. The launcher intent resolves to SplashActivity,
 * and the server's update check moves it on to WelcomeActivity, or to MainActivity when the login
 * pref is set. A saved LASTLANG language shows on the screens that follow. A version below the
 * server's min_version holds the user on an update dialog whose button opens WebViewActivity. The
 * check is a network call, so waits go through Server.waitFor, and the reset restores US as the
 * default locale in case a language switch changed it.
 */
package com.quarora.ui.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.common.WebViewActivity;
import com.quarora.ui.login.LoginActivity;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void reset() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void launcherChecksForUpdateThenOpensWelcome() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Resolving the launch intent through the package manager checks that the manifest makes
        // SplashActivity the launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // Start time on the uptime clock, for the bound checked once the splash finishes.
        long start = android.os.SystemClock.uptimeMillis();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertTrue(Server.waitFor(() -> splash.get().isFinishing()));
        // the server's answer (no forced update) moved it on, before the splash's own 2 s timer
        assertTrue(android.os.SystemClock.uptimeMillis() - start < 2000);
        // Started activities are only recorded, not launched, so the target is read from the
        // intent's component.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedLanguageIsAppliedFromTheStart() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Written before the splash is built, so the language must be applied from the splash's
        // own start-up.
        PrefConnect.writeString(context, "LASTLANG", "in");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertTrue(Server.waitFor(() -> splash.get().isFinishing()));
        // The welcome screen is built from the splash's recorded intent, so its labels can be
        // read.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        // The Indonesian labels of the login and register buttons.
        assertEquals("Masuk Daftar", Server.text(welcome, R.id.btn_login) + " " + Server.text(welcome, R.id.btn_register));
        welcome.findViewById(R.id.btn_login).performClick();
        Intent login = shadowOf(welcome).getNextStartedActivity();
        // The login screen built from the welcome screen's intent must show the Indonesian label
        // too.
        assertTrue(Server.texts(Robolectric.buildActivity(LoginActivity.class, login).setup().get()).contains("Lanjutkan"));
    }

    @Test
    public void loggedInUserGoesStraightHome() {
        // With login set to "1", the splash goes to home instead of the welcome screen; no launch
        // intent is needed here.
        PrefConnect.writeString(RuntimeEnvironment.getApplication(), "login", "1");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Server.waitFor(() -> splash.get().isFinishing()));
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionBelowTheServersMinimumMustUpdate() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Version code 0 is below the server's min_version, so the check answers with force_update
        // "1" and the message "Please update the app".
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 0;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Server.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Please update the app", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        // the splash's own timer no longer moves on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The idle above ran past the timer's two seconds, yet nothing finished and nothing was
        // started.
        assertFalse(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        ((AlertDialog) update).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button's click, so the store intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), store.getComponent().getClassName());
        // HALO_URL holds a store link naming the app's package.
        assertTrue(store.getStringExtra("HALO_URL").contains("id=com.quarora"));
    }
}
