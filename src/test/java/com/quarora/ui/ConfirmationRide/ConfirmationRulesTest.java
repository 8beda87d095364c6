/*
 * Checks the rules ConfirmationActivity applies around a request, using open() and choose() from
 * ConfirmationActivityTest. It covers cargo's load type and the refusals with no vehicle, no free
 * driver or a ride already open. It also covers the replacement of a ride still searching, and how
 * the map and fare change when the vehicle changes or the driver lookup fails. Extra rides are
 * made through RideSteps.createRide and taken through driverApp(), and the tests cancel the rides
 * they leave open. Faults are cleared in finally, so a failed assertion does not leave the backend
 * failing for later tests.
 */
package com.quarora.ui.ConfirmationRide;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.backend.Faults;
import com.quarora.data.PrefConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationRulesTest {

    @After
    public void idle() {
        // Runs what a test left queued on the main looper now, rather than during the next test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cargoAsksLoadOrUnloadAndRequestsWithIt() {
        String[] user = RideSteps.login();
        ConfirmationActivity screen = ConfirmationActivityTest.open("6");
        // btn_unload_type is tapped in the sheet before the vehicle is picked; the stored ride
        // then carries load_type 2.
        ConfirmationActivityTest.choose(screen, R.id.btn_unload_type, "Truck");
        assertTrue(Server.waitFor(() -> screen.findViewById(R.id.estimate_layout).getVisibility() == View.VISIBLE));
        // The fare text is read before ordering, while the screen still shows it.
        String fare = Server.text(screen, R.id.tv_amt);
        RideSteps.click(screen.findViewById(R.id.btn_order));
        assertTrue(Server.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        JsonObject ride = Server.get().request(PrefConnect.readString(screen, "CURRNTRQID", ""));
        assertEquals("2", ride.get("load_type").getAsString());
        // No payment was chosen here, so the ride goes in with payment_type 1.
        assertEquals("1", ride.get("payment_type").getAsString());
        assertEquals("IDR " + ride.get("bill_amount").getAsString(), fare);
        // The id comes from the stored ride itself, and cargo rides are cancelled under the cargo/
        // prefix.
        Server.cancel(user, "cargo/", ride.get("request_id").getAsString(), "12");
    }

    @Test
    public void refusesRequestWithoutVehicleOrDriverOrWithARideOpen() {
        String[] user = RideSteps.login();
        ConfirmationActivity screen = ConfirmationActivityTest.open("4");
        // Ordering with no vehicle chosen only shows "Select Vehicle" on the screen.
        RideSteps.click(screen.findViewById(R.id.btn_order));
        assertTrue(RideSteps.shows(screen, "Select Vehicle"));
        RideSteps.click(screen.findViewById(R.id.cash_layout));
        // The payment sheet does not open before a vehicle is chosen either: no dialog has been
        // shown at all.
        assertNull(ShadowDialog.getLatestDialog());

        // every Premium driver is on another user's ride
        String[] other = RideSteps.login();
        String busy = RideSteps.createRide(other, "", "2", null);
        // Once a driver accepts the other user's ride, no Premium driver is free for the lookup.
        Server.get().driverApp().accept(busy);
        try {
            ConfirmationActivityTest.choose(screen, 0, "Premium");
            assertTrue(Server.waitFor(() -> RideSteps.shows(screen, "No Provider Available")));
            assertEquals("SELECT VEHICLE", Server.text(screen, R.id.type));
            // After the failed lookup, the vehicle label and the order button go back to their
            // texts for no vehicle chosen.
            assertEquals(screen.getString(R.string.order_go_ride), Server.text(screen, R.id.btn_order));
        } finally {
            // In finally, status 4 frees the driver even when an assertion above fails, so later
            // steps and tests can find drivers.
            Server.cancel(other, "", busy, "4");
        }

        // the user's own ride is still open: a driver took it
        Server.prefs("auth_id", user[0], "auth_token", user[1]);
        String open = RideSteps.createRide(user, "", "1", null);
        // This user's own ride, taken by a driver, is the open ride the screen must detect when
        // ordering.
        Server.get().driverApp().accept(open);
        ConfirmationActivityTest.choose(screen, 0, "Economy");
        assertTrue(Server.waitFor(() -> screen.findViewById(R.id.estimate_layout).getVisibility() == View.VISIBLE));
        RideSteps.click(screen.findViewById(R.id.btn_order));
        assertTrue(Server.waitFor(() -> RideSteps.shows(screen, "You already have an ongoing ride")));
        // No activity was started: the request was refused before the waiting screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Server.cancel(user, "", open, "4");
    }

    @Test
    public void requestReplacesTheUsersRideStillSearching() {
        String[] user = RideSteps.login();
        String searching = RideSteps.createRide(user, "moto/", "3", null); // left searching when the app closed
        ConfirmationActivity screen = ConfirmationActivityTest.open("4");
        ConfirmationActivityTest.choose(screen, 0, "Economy");
        assertTrue(Server.waitFor(() -> screen.findViewById(R.id.estimate_layout).getVisibility() == View.VISIBLE));
        RideSteps.click(screen.findViewById(R.id.btn_order));
        assertTrue(Server.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // The old moto ride now has status 12, the cancel status for a searching ride, while the
        // new ride sits under CURRNTRQID.
        assertEquals("12", Server.get().request(searching).get("status").getAsString());
        Server.cancel(user, "", PrefConnect.readString(screen, "CURRNTRQID", ""), "12");
    }

    @Test
    public void anotherVehicleShowsOnlyItsOwnDrivers() {
        RideSteps.login();
        ConfirmationActivity screen = ConfirmationActivityTest.open("5");
        assertTrue(Server.waitFor(() -> Server.map(screen).getPolylines().size() == 1));
        ConfirmationActivityTest.choose(screen, 0, "Van Courier");
        assertTrue(Server.waitFor(() -> screen.findViewById(R.id.estimate_layout).getVisibility() == View.VISIBLE));
        ConfirmationActivityTest.choose(screen, 0, "Bike Courier");
        // Waits on the button label, which names Bike Courier only once that vehicle is the chosen
        // one.
        assertTrue(Server.waitFor(() -> Server.text(screen, R.id.btn_order).equals("REQUEST Bike Courier")));
        // pickup, drop and the one bike courier near; the van's driver is gone, the route stays
        List<LatLng> shown = new ArrayList<>();
        // Marker positions are collected so the check can see which driver is shown, not only how
        // many.
        Server.map(screen).getMarkers().forEach(m -> shown.add(m.getPosition()));
        assertEquals(3, shown.size());
        // Three markers are pickup, drop and one bike courier, and this is the position the test
        // expects for that courier.
        assertTrue(shown.contains(new LatLng(-6.21, 106.825)));
        assertEquals(1, Server.map(screen).getPolylines().size());
    }

    @Test
    public void failedDriverLookupDropsTheEarlierVehicleAndFare() {
        RideSteps.login();
        ConfirmationActivity screen = ConfirmationActivityTest.open("5");
        ConfirmationActivityTest.choose(screen, 0, "Van Courier");
        assertTrue(Server.waitFor(() -> screen.findViewById(R.id.estimate_layout).getVisibility() == View.VISIBLE));
        // Faults matches on the path suffix, so only courier driver lookups ending in /4 answer
        // 500; the vehicle list and other calls still go through.
        Faults.fail(Server.get(), "courier/get-available-drivers/4", 500);
        try {
            ConfirmationActivityTest.choose(screen, 0, "Bike Courier");
            assertTrue(Server.waitFor(() -> RideSteps.shows(screen, "Server error")));
        } finally {
            // Cleared in finally so that later tests do not meet the 500.
            Faults.clear(Server.get());
        }
        assertEquals("SELECT VEHICLE", Server.text(screen, R.id.type));
        // the van's driver is gone with its fare: pickup and drop alone, no payment choice
        assertTrue(Server.waitFor(() -> Server.map(screen).getMarkers().size() == 2));
        RideSteps.click(screen.findViewById(R.id.cash_layout));
        // With no fare left, the newest dialog has no card row.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.halo_pay_layout));
    }
}
