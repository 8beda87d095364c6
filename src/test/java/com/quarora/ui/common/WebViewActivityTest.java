/*
 * Checks that the help, privacy and terms rows on MainActivity's profile tab each start
 * WebViewActivity, and that each one loads the same page. ENTERONCE is written before Main opens.
 * page then builds the started activity from its intent and reads the address its WebView was last
 * told to load.
 */
package com.quarora.ui.common;

import android.content.Intent;
import android.webkit.WebView;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.main.MainActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void helpPrivacyAndTermsFromTheProfileTabOpenTheirPage() {
        PrefConnect.writeBoolean(RuntimeEnvironment.getApplication(), "ENTERONCE", true);
        MainActivity main = MainActivityTest.open(Server.login("81290005021"));
        main.findViewById(R.id.action_profile).performClick();
        // Lets the tab switch finish before its rows are looked up and clicked.
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.help_layout, R.id.privacy_layout, R.id.terms_layout}) {
            main.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity consumes the intent, so each row's click is checked against
            // the activity that row started.
            assertEquals("https://www.developer-site.example/multi-service-app/", page(shadowOf(main).getNextStartedActivity()));
        }
    }

    /** Opens the started WebViewActivity; the address its page loaded. */
    private static String page(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The URL comes from the WebView shadow's record of loadUrl calls.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
