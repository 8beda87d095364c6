/*
 * Checks the edge rules of LookingDriverBookingActivity under Robolectric. It covers cancelling at
 * each stage, resuming a started ride from home, card and zero-star refusals, server errors on
 * routes, cancel and payment, and the screen's socket after destroy. Each test logs in, creates a
 * ride through RideSteps, opens the screen with LookingDriverBookingActivityTest's helpers and
 * drives the ride through Server's driver app. Tests that inject failures with Faults clear them
 * in finally, and tests that leave a ride going cancel it at the end with Server.cancel.
 */
package com.quarora.ui.lookingdriverbooking;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.midtrans.sdk.corekit.core.MidtransSDK;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.backend.Faults;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ConfirmationRide.RideSteps;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.main.MainActivityTest;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LookingDriverRulesTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the request's current status field from the server record.
     */
    private static String status(String id) {
        return Server.get().request(id).get("status").getAsString();
    }

    /**
     * Sends a raw down and up touch pair 50 ms apart at point 1,1 instead of performClick, then
     * drains the main looper so the click handler has run. The first test uses it on the searching
     * dialog's cancel view to count how many dialogs one real tap opens.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Three rides each end with the screen starting MainActivity: one cancelled while searching,
     * one cancelled after a driver accepted, and one the driver app reports as having no provider.
     * The two cancelled rides are expected to store different status values, 12 and 4.
     */
    @Test
    public void cancelWhileSearchingOrAfterAcceptanceOrNoProviderGoesHome() {
        String[] user = RideSteps.login();
        String searching = RideSteps.createRide(user, "", "1", null);
        LookingDriverBookingActivity screen = LookingDriverBookingActivityTest.start("4", searching);
        // While no driver has accepted, the latest dialog is the searching dialog that holds the
        // cancel view.
        Dialog looking = ShadowDialog.getLatestDialog();
        int before = ShadowDialog.getShownDialogs().size();
        tap(looking.findViewById(R.id.tv_cancel_order));
        // one tap, one confirmation
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        RideSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_done));
        assertTrue(Server.waitFor(() -> RideSteps.shows(screen, "Request Cancelled Successfully")));
        assertTrue(LookingDriverBookingActivityTest.wentHome(screen));
        assertEquals("12", status(searching));

        String accepted = RideSteps.createRide(user, "", "1", null);
        LookingDriverBookingActivity second = LookingDriverBookingActivityTest.start("4", accepted);
        Server.get().driverApp().accept(accepted);
        // After acceptance, cancelling uses the in-screen view, which is shown only once the
        // accept has reached the screen.
        assertTrue(Server.waitFor(() -> second.findViewById(R.id.tv_cancel_order_inside).isShown()));
        RideSteps.click(second.findViewById(R.id.tv_cancel_order_inside));
        RideSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_done));
        assertTrue(Server.waitFor(() -> RideSteps.shows(second, "Ride Cancelled Successfully")));
        assertTrue(LookingDriverBookingActivityTest.wentHome(second));
        assertEquals("4", status(accepted));

        String unserved = RideSteps.createRide(user, "", "1", null);
        LookingDriverBookingActivity third = LookingDriverBookingActivityTest.start("4", unserved);
        Server.get().driverApp().noProvider(unserved);
        assertTrue(Server.waitFor(() -> RideSteps.shows(third, "No Provider Available!!!")));
        assertTrue(LookingDriverBookingActivityTest.wentHome(third));
    }

    /**
     * A ride accepted and started before home opens must be resumed from the intent MainActivity
     * starts. The screen must also save the accepting driver's id, which the phone did not have
     * beforehand.
     */
    @Test
    public void resumedStartedRideFollowsItsOwnDriver() {
        String[] user = RideSteps.login();
        String id = RideSteps.createRide(user, "moto/", "3", null);
        String driver = Server.get().driverApp().accept(id);
        Server.get().driverApp().start(id);
        // the app starts again: home resumes the ride; this phone has no DRIVER_ID saved
        PrefConnect.writeBoolean(RuntimeEnvironment.getApplication(), "ENTERONCE", true);
        MainActivity main = MainActivityTest.open(user);
        assertTrue(Server.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        // Builds the screen from exactly the intent home queued, so its extras decide how the ride
        // is shown.
        LookingDriverBookingActivity screen = Robolectric.buildActivity(LookingDriverBookingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(Server.waitFor(() -> Server.text(screen, R.id.tv_pickup_man_name).endsWith(". Picking You up")));
        assertEquals("Driver started the trip", Server.text(screen, R.id.tv_status_ride));
        assertEquals(driver, PrefConnect.readString(screen, "DRIVER_ID", ""));
        Server.get().driverApp().move(id, -6.2, 106.81);
        assertTrue(Server.waitFor(() -> Server.map(screen).getMarkers().stream().anyMatch(m -> m.getPosition().equals(new LatLng(-6.2, 106.81)))));
        Server.get().driverApp().complete(id);
    }

    /**
     * Row 1 of the payment choice takes the card flow, whose cancelled result must toast and leave
     * is_paid at 0 with the payment panel still up. Row 0 then pays, and submitting without
     * touching the rating bar must show the rate_provider string and keep rate_provider at 0.
     */
    @Test
    public void unpaidCardKeepsRideUnpaidAndZeroStarsAreRefused() {
        String[] user = RideSteps.login();
        String id = RideSteps.createRide(user, "moto/", "3", null);
        LookingDriverBookingActivity screen = LookingDriverBookingActivityTest.rideToTheEnd("7", id);

        RideSteps.click(screen.findViewById(R.id.btn_payment_type));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // setItemChecked selects the list row without clicking it; the positive button then
        // applies the choice.
        choice.getListView().setItemChecked(1, true);
        RideSteps.click(choice.getButton(AlertDialog.BUTTON_POSITIVE));
        RideSteps.click(screen.findViewById(R.id.btn_pay));
        assertEquals("Transaction Canceled", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Server.get().request(id).get("is_paid").getAsString());
        assertTrue(screen.findViewById(R.id.pay_otption_layout).isShown());

        RideSteps.click(screen.findViewById(R.id.btn_payment_type));
        choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().setItemChecked(0, true);
        RideSteps.click(choice.getButton(AlertDialog.BUTTON_POSITIVE));
        RideSteps.click(screen.findViewById(R.id.btn_pay));
        assertTrue(Server.waitFor(() -> screen.findViewById(R.id.rating_layout_view).isShown()));
        RideSteps.click(screen.findViewById(R.id.btn_submit));
        // The rating bar is never set, so the zero-star submit must be refused with the
        // rate_provider message.
        assertTrue(Server.waitFor(() -> RideSteps.shows(screen, screen.getString(R.string.rate_provider))));
        assertEquals("0", Server.get().request(id).get("rate_provider").getAsString());
    }

    /**
     * Directions requests fail with 500 throughout, and the screen must still follow the accept. A
     * failing ride_complete on cancel must show "Server error", hide the progress dialog and leave
     * status at 1.
     */
    @Test
    public void failedRouteAndCancelLeaveTheRideGoingAndAreShown() {
        String[] user = RideSteps.login();
        String id = RideSteps.createRide(user, "", "1", null);
        // From here until Faults.clear, the server answers 500 for this path.
        Faults.fail(Server.get(), "maps/api/directions/json", 500);
        try {
            LookingDriverBookingActivity screen = LookingDriverBookingActivityTest.start("4", id);
            Server.get().driverApp().accept(id);
            assertTrue(Server.waitFor(() -> Server.text(screen, R.id.tv_pickup_man_name).endsWith(". Picking You up")));
            Faults.fail(Server.get(), "ride_complete", 500);
            RideSteps.click(screen.findViewById(R.id.tv_cancel_order_inside));
            RideSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_done));
            assertTrue(Server.waitFor(() -> RideSteps.shows(screen, "Server error")));
            // progressDialog is read straight from the screen, so the field must stay reachable
            // from this package.
            assertFalse(screen.progressDialog.isShowing());
            assertEquals("1", status(id));
        } finally {
            // Cleared in finally so that a failed assertion cannot leave later tests with failing
            // endpoints.
            Faults.clear(Server.get());
        }
        // The ride is still going, so it is cancelled through the server once the faults are gone.
        Server.cancel(user, "", id, "4");
    }

    /**
     * Both payment routes fail on the server: paynow for cash and mt_paynow for the card result.
     * Each must show "Server error" and keep the ride unpaid, with the payment panel still shown.
     */
    @Test
    public void failedCashOrCardPaymentIsShownAndTheRideStaysUnpaid() {
        String[] user = RideSteps.login();
        String id = RideSteps.createRide(user, "", "1", null);
        LookingDriverBookingActivity screen = LookingDriverBookingActivityTest.rideToTheEnd("4", id);
        // Waits for any earlier snackbar to go, so the next "Server error" check cannot match an
        // older message.
        assertTrue(Server.waitFor(() -> Server.snack(screen) == null));
        Faults.fail(Server.get(), "paynow", 500);
        try {
            RideSteps.click(screen.findViewById(R.id.btn_pay));
            assertTrue(Server.waitFor(() -> RideSteps.shows(screen, "Server error")));
            assertTrue(Server.waitFor(() -> Server.snack(screen) == null));
            // the card is charged, but the server never hears of it
            Faults.fail(Server.get(), "mt_paynow", 500);
            Server.prefs("PAYMENT_TYPE", "2");
            // Queues a successful card result for the next payment flow, so the app goes on to
            // call mt_paynow and meets its 500.
            MidtransSDK.setNextResultForTest(new TransactionResult(new TransactionResponse("200", "Success", "T1", id, "1", "credit_card"), "success"));
            RideSteps.click(screen.findViewById(R.id.btn_pay));
            assertTrue(Server.waitFor(() -> RideSteps.shows(screen, "Server error")));
        } finally {
            Faults.clear(Server.get());
        }
        assertTrue(screen.findViewById(R.id.pay_otption_layout).isShown());
        assertEquals("0", Server.get().request(id).get("is_paid").getAsString());
    }

    /**
     * After pause, stop and destroy, a driver accept must not change the status text, and the
     * screen's socket must end up closed.
     */
    @Test
    public void closedScreenStopsFollowingTheRide() {
        String[] user = RideSteps.login();
        String id = RideSteps.createRide(user, "", "1", null);
        ActivityController<LookingDriverBookingActivity> open = LookingDriverBookingActivityTest.open("4", id);
        LookingDriverBookingActivity screen = open.get();
        // Waits for the socket to open first, so the later closed state follows destroy rather
        // than a socket that never connected.
        assertTrue(Server.waitFor(() -> screen.mWebSocketClient.isOpen()));
        open.pause().stop().destroy();
        Server.get().driverApp().accept(id);
        // Runs anything posted to the main looper, so a late update would show up in the text
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals("Looking for a driver", Server.text(screen, R.id.tv_status_ride));
        assertTrue(Server.waitFor(() -> screen.mWebSocketClient.isClosed()));
        Server.cancel(user, "", id, "4");
    }
}
