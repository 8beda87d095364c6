/*
 * Tests MainActivity, the home screen, under Robolectric. It covers banners, profile and the tour
 * on first entry, tab switching and the Back key, and resuming an open ride or food order into the
 * right screen. It also covers a refused token sending the user to WelcomeActivity and timers and
 * receivers going quiet once home is destroyed. Each test signs a user in with Server and opens
 * home through open, which also grants fine location. resume sets ENTERONCE first so home skips
 * the tour, and next polls for up to 3 s for the intent home starts by itself. open is public and
 * is also called from LookingDriverRulesTest.
 */
package com.quarora.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.gson.JsonObject;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ConfirmationRide.RideSteps;
import com.quarora.ui.chatlist.ChatFragment;
import com.quarora.ui.common.WebViewActivity;
import com.quarora.ui.lookingdriverbooking.LookingDriverBookingActivity;
import com.quarora.ui.main.model.RideResponse;
import com.quarora.ui.ongoingorder.OnGoingFragment;
import com.quarora.ui.ordertracking.OrderTrackingActivity;
import com.quarora.ui.updateprofile.UpdateProfileFragment;
import com.quarora.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.MultipartBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * A user with a saved profile opens home for the first time: prefs receive the profile and
     * location, and the tour overlay is shown. Each bottom tab must show its fragment in the
     * frame, and Home must bring back the scroll view.
     */
    @Test
    public void homeShowsBannersProfileTourAndTabs() {
        String[] user = Server.login("81290005001");
        // Name and email are stored on the server before home opens, so home must load them into
        // prefs from the server.
        Server.call("update_profile", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", "Rina Home").addFormDataPart("email", "rina@home.example").build(), user);
        MainActivity main = open(user);

        ViewPager slider = main.findViewById(R.id.viewpager);
        // Waits for the profile load, since the email reaches prefs only after the server answers.
        assertTrue(Server.waitFor(() -> "rina@home.example".equals(PrefConnect.readString(main, "EMAIL", ""))));
        assertEquals("-6.2", PrefConnect.readString(main, "CURRENT_LAT", "")); // the device's position
        assertEquals("Verify", Server.text(main, R.id.btn_verfiy));
        assertNull(next(main)); // nothing open to resume
        assertEquals(3, slider.getAdapter().getCount()); // the seed's three home (role 0) banners
        assertEquals("Rina Home", PrefConnect.readString(main, "NAME", ""));
        assertTrue(PrefConnect.readBoolean(main, "ENTERONCE", false));
        assertTrue(hasTour((ViewGroup) main.getWindow().getDecorView()));

        assertEquals(OnGoingFragment.class, tab(main, R.id.action_orders).getClass());
        assertEquals(ChatFragment.class, tab(main, R.id.action_inbox).getClass());
        assertEquals(UpdateProfileFragment.class, tab(main, R.id.action_profile).getClass());
        main.findViewById(R.id.action_help).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        // Help opens WebViewActivity with the help page address in the HALO_URL extra.
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://www.help.example/multi-service-app/", help.getStringExtra("HALO_URL"));
        main.findViewById(R.id.action_home).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.scrollView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.frame).getVisibility());

        // Back first closes the tour (compact header), then on Home it asks: "no" stays, "yes" leaves
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // hasTour walks the whole window, so this waits until no TapTargetView is left anywhere.
        assertTrue(Server.waitFor(() -> !hasTour((ViewGroup) main.getWindow().getDecorView())));
        assertEquals(View.VISIBLE, main.findViewById(R.id.normal_lay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.search_layout).getVisibility());
        // back presses Back again and returns the exit dialog; btn_no must keep the activity and
        // btn_yes must finish it.
        back(main).findViewById(R.id.btn_no).performClick();
        assertFalse(main.isFinishing());
        back(main).findViewById(R.id.btn_yes).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Back on a tab other than Home starts a new MainActivity and finishes this one without an
     * exit dialog.
     */
    @Test
    public void backOnAnotherTabGoesHomeWithoutAsking() {
        PrefConnect.writeBoolean(RuntimeEnvironment.getApplication(), "ENTERONCE", true);
        MainActivity main = open(Server.login("81290005002"));
        tab(main, R.id.action_orders);
        // Calls onKeyDown directly rather than dispatchKeyEvent, so only the down event is
        // handled.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing()); // the new home takes this one's place
        // a later entry skips the tour and shows the compact header
        assertFalse(hasTour((ViewGroup) main.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.normal_lay).getVisibility());
    }

    /**
     * Home starts LookingDriverBookingActivity with a CHECKSTATUS extra that follows the ride's
     * stage: 2 for a started ride, 3 for a completed unpaid ride with the ride in RIDE_RESPONSE,
     * and 0 for a paid unrated one. SERVICE_TYPE and CURRNTRQID must follow the resumed ride: 7
     * and the first id for the moto ride, then 4 and the second id for the taxi ride.
     */
    @Test
    public void resumesAnOpenRideUnderItsOwnRequestId() {
        String[] user = Server.login("81290005003");
        String first = RideSteps.createRide(user, "moto/", "3", null);
        Server.get().driverApp().accept(first);
        Server.get().driverApp().start(first);
        Intent resumed = resume(user);
        assertEquals("2", resumed.getStringExtra("CHECKSTATUS"));
        assertEquals("7", PrefConnect.readString(RuntimeEnvironment.getApplication(), "SERVICE_TYPE", ""));
        assertEquals(first, PrefConnect.readString(RuntimeEnvironment.getApplication(), "CURRNTRQID", ""));

        // that ride is finished (paid, rated); a new taxi ride ends unpaid: it resumes at payment with the new id
        Server.get().driverApp().complete(first);
        // Paying and rating the first ride through its moto/ endpoints closes it, so only the
        // second ride is left to resume.
        Server.form(user, "moto/paynow", "request_id", first, "payment_type", "1");
        Server.form(user, "moto/rate_provider", "request_id", first, "rating", "5");
        String second = RideSteps.createRide(user, "", "1", null);
        Server.get().driverApp().accept(second);
        Server.get().driverApp().start(second);
        Server.get().driverApp().complete(second);
        resumed = resume(user);
        assertEquals("3", resumed.getStringExtra("CHECKSTATUS"));
        RideResponse ride = (RideResponse) resumed.getSerializableExtra("RIDE_RESPONSE");
        assertEquals(second, ride.getData().getRequest_details().get(0).getRequest_id());
        assertEquals("4", PrefConnect.readString(RuntimeEnvironment.getApplication(), "SERVICE_TYPE", ""));
        assertEquals(second, PrefConnect.readString(RuntimeEnvironment.getApplication(), "CURRNTRQID", ""));

        // paid but not rated: it resumes at rating
        Server.form(user, "paynow", "request_id", second, "payment_type", "1");
        assertEquals("0", resume(user).getStringExtra("CHECKSTATUS"));
    }

    /**
     * A paid food order makes home start OrderTrackingActivity with the order's request id and
     * save SERVICE_TYPE 1.
     */
    @Test
    public void resumesAnOpenFoodOrderInTracking() {
        String[] user = Server.login("81290005004");
        // A cart of two items from one provider; the response's request_id identifies the order
        // for payment and tracking.
        JsonObject cart = Server.post("food_cart", "{\"provider_admin_id\":\"101\",\"delivery_location\":\"Jl. Sudirman 1\",\"name\":\"Rina\","
                + "\"phone\":\"81290005004\",\"data\":[{\"item_id\":\"1001\",\"quantity\":2},{\"item_id\":\"1002\",\"quantity\":1}]}", user);
        String id = cart.get("request_id").getAsString();
        Server.post("food_payment", "{\"request_id\":\"" + id + "\",\"payment_type\":\"1\"}", user);
        Intent tracking = resume(user);
        assertEquals(OrderTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals(id, tracking.getStringExtra("REQUESTID_TRACKING"));
        assertEquals("1", PrefConnect.readString(RuntimeEnvironment.getApplication(), "SERVICE_TYPE", ""));
    }

    /**
     * A token the server refuses must show a toast, clear the saved login and ENTERONCE, and start
     * WelcomeActivity.
     */
    @Test
    public void aRefusedSessionGoesBackToWelcome() {
        String[] user = Server.login("81290005005");
        // Keeps the real user id but swaps the token, so only the token is refused.
        MainActivity main = open(new String[]{user[0], "stale-token"});
        assertTrue(Server.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("UnAuthorize Access!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefConnect.readString(main, "login", ""));
        assertFalse(PrefConnect.readBoolean(main, "ENTERONCE", true));
    }

    /**
     * Leaving the orders tab and then destroying home must leave neither the connectivity
     * broadcast handling nor the banner timer acting on views.
     */
    @Test
    public void leftOrdersTabAndLeftHomeKeepNothingRunning() {
        Server.signIn(Server.login("81290005006"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        tab(main, R.id.action_orders);
        tab(main, R.id.action_inbox);
        // the orders tab is gone: a network change must not reach it
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // the banners turn while home is up, and stop with it
        ViewPager slider = main.findViewById(R.id.viewpager);
        // The slider must turn from item 0 to item 1 on its own while home is running.
        assertTrue(Server.waitFor(() -> slider.getCurrentItem() == 1));
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // more than one turn (3 s)
        // The 4 s of idling after destroy exceed the 3 s turn, so an item still at 1 shows the
        // timer stopped with home.
        assertEquals(1, slider.getCurrentItem());
    }

    // ---- helpers

    private static Fragment tab(MainActivity main, int id) {
        // Clicks a bottom tab and drains the looper so the fragment transaction commits. It then
        // checks that the frame replaced the scroll view and returns the fragment now in the
        // frame.
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.scrollView).getVisibility());
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Asserts that Back was consumed and left a dialog showing, then returns that dialog so the
     * caller can press yes or no.
     */
    private static Dialog back(MainActivity main) {
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Depth-first search of the view tree for any TapTargetView; callers start from the decor
     * view, so the whole window is searched.
     */
    private static boolean hasTour(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TapTargetView || v instanceof ViewGroup && hasTour((ViewGroup) v)) return true;
        }
        return false;
    }

    /**
     * Signs the user in, grants fine location so home can read the device position, and returns a
     * home screen that has already run setup.
     */
    public static MainActivity open(String[] user) {
        Server.signIn(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A new home screen for the user; the screen it resumes into (LookingDriverBooking for a ride). */
    private static Intent resume(String[] user) {
        // ENTERONCE true skips the tour, so the first activity home starts is the resumed screen;
        // any target other than OrderTrackingActivity must be LookingDriverBookingActivity.
        PrefConnect.writeBoolean(RuntimeEnvironment.getApplication(), "ENTERONCE", true);
        Intent next = next(open(user));
        if (!OrderTrackingActivity.class.getName().equals(next.getComponent().getClassName())) {
            assertEquals(LookingDriverBookingActivity.class.getName(), next.getComponent().getClassName());
        }
        return next;
    }

    /** The screen the home screen opened by itself within 3 s (the launch chain's last answer), or null. */
    private static Intent next(MainActivity main) {
        // Idles the main looper in 50 ms steps until home queues an activity or 3 s of wall time
        // pass. getNextStartedActivity then removes that intent from the queue, or returns null if
        // none came.
        long end = System.currentTimeMillis() + 3000;
        while (shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return shadowOf(main).getNextStartedActivity();
    }
}
