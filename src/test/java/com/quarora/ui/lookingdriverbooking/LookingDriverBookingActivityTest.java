/*
 * Runs one parameterized Robolectric test per ride type. Each run logs in, creates a ride through
 * RideSteps and opens LookingDriverBookingActivity with the prefs and extras that open sets.
 * Server's driver app then accepts, starts, moves and completes the ride, and each step waits on
 * Server.waitFor for the screen to catch up. rideToTheEnd leaves the screen on its payment panel,
 * and the test then pays cash, rates the driver and checks the stored result. The static helpers
 * open, start, wentHome and rideToTheEnd are also called from LookingDriverRulesTest.
 */
package com.quarora.ui.lookingdriverbooking;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ConfirmationRide.RideSteps;
import com.quarora.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** For every ride type: follow the ride as the driver app moves it, pay cash, rate the driver. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LookingDriverBookingActivityTest {
    /**
     * Constructor arguments from one row of types(): the service type saved to prefs, then the
     * path prefix, vehicle id and load type passed to RideSteps.createRide.
     */
    private final String type, prefix, vehicleId, loadType;

    public LookingDriverBookingActivityTest(String type, String prefix, String vehicleId, String loadType) {
        this.type = type;
        this.prefix = prefix;
        this.vehicleId = vehicleId;
        this.loadType = loadType;
    }

    /**
     * Four rows, each run as its own test named after its type; only the type "6" row passes a
     * load type, and the others pass null. For example, the row {"5","courier/","4",null} creates
     * a ride under the courier/ prefix with vehicle 4 and opens the screen with SERVICE_TYPE 5.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "type {0}")
    public static Collection<Object[]> types() {
        return Arrays.asList(new Object[][]{{"4", "", "1", null}, {"5", "courier/", "4", null}, {"6", "cargo/", "6", "1"}, {"7", "moto/", "3", null}});
    }

    /**
     * Drains the main looper after each test, so work the screen posted is run now rather than
     * left queued.
     */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The prefs and extras ConfirmationActivity leaves when the request is created (its lat/lng strings keep their padding). */
    static ActivityController<LookingDriverBookingActivity> open(String type, String id) {
        // FINAL_AMT is read from the server's own bill_amount for this request, so the screen
        // starts from the same record that the later bill assertions compare with.
        Server.prefs("SERVICE_TYPE", type, "CURRNTRQID", id, "PAYMENT_TYPE", "1", "FINAL_AMT", Server.get().request(id).get("bill_amount").getAsString());
        Intent intent = new Intent().putExtra("PIC_LAT", "  -6.1754").putExtra("PIC_LANG", "106.8272 ")
                .putExtra("DROP_LAT", "  -6.2443").putExtra("DROP_LANG", "106.8003 ");
        // setup() takes the activity through create, start, resume and visible before returning
        // the controller, so callers such as closedScreenStopsFollowingTheRide can still pause and
        // destroy it.
        return Robolectric.buildActivity(LookingDriverBookingActivity.class, intent).setup();
    }

    static LookingDriverBookingActivity start(String type, String id) {
        return open(type, id).get();
    }

    /**
     * Polls until the screen has started an activity and that activity is MainActivity; peek
     * leaves the intent queued, so later checks can still read it.
     */
    static boolean wentHome(LookingDriverBookingActivity screen) {
        return Server.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null
                && shadowOf(screen).peekNextStartedActivity().getComponent().getClassName().equals(MainActivity.class.getName()));
    }

    /** Status 1 to 3 from the driver app; returns the screen on its payment panel. */
    static LookingDriverBookingActivity rideToTheEnd(String type, String id) {
        LookingDriverBookingActivity screen = start(type, id);
        // accept returns the driver's id, which the saved MOBILE_DRIVER value must end with after
        // the fixed prefix.
        String driver = Server.get().driverApp().accept(id);
        assertTrue(Server.waitFor(() -> Server.text(screen, R.id.tv_pickup_man_name).endsWith(". Picking You up")));
        assertEquals("Driver Accept the Ride", Server.text(screen, R.id.tv_status_ride));
        assertEquals("+6281200000" + driver, PrefConnect.readString(screen, "MOBILE_DRIVER", ""));
        assertEquals("QR" + id, Server.text(screen, R.id.tv_order_id));

        Server.get().driverApp().start(id);
        assertTrue(Server.waitFor(() -> Server.text(screen, R.id.tv_status_ride).equals("Driver started the trip")));
        // The one-element array lets the getMapAsync lambda store the map so the marker check
        // below can read it.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Server.get().driverApp().move(id, -6.2, 106.81);
        // The moved driver must show as a marker at exactly the coordinates the driver app sent.
        assertTrue(Server.waitFor(() -> map[0].getMarkers().stream().anyMatch(m -> m.getPosition().equals(new LatLng(-6.2, 106.81)))));

        Server.get().driverApp().complete(id);
        // Both conditions are awaited together, so the field checks below read a filled bill and
        // not just a visible panel.
        assertTrue(Server.waitFor(() -> screen.findViewById(R.id.pay_otption_layout).isShown() && !Server.text(screen, R.id.txtTotal).isEmpty()));
        JsonObject ride = Server.get().request(id);
        // Each bill field must match the server record: price, tax and total carry an "IDR "
        // prefix, and distance carries a " Km" suffix.
        assertEquals(ride.get("created_at").getAsString(), Server.text(screen, R.id.tv_date));
        assertEquals(ride.get("distance_km").getAsString() + " Km", Server.text(screen, R.id.tv_total_distance));
        assertEquals("IDR " + ride.get("price").getAsString(), Server.text(screen, R.id.txtRideFare));
        assertEquals("IDR " + ride.get("tax").getAsString(), Server.text(screen, R.id.txtTax));
        assertEquals("IDR " + ride.get("bill_amount").getAsString(), Server.text(screen, R.id.txtTotal));
        return screen;
    }

    /**
     * A cash payment must show the rating panel and set is_paid to 1. A 4-star rating with a
     * comment must then be stored on the request and send the screen to MainActivity.
     */
    @Test
    public void followRidePayCashAndRateDriver() {
        String[] user = RideSteps.login();
        String id = RideSteps.createRide(user, prefix, vehicleId, loadType);
        LookingDriverBookingActivity screen = rideToTheEnd(type, id);

        RideSteps.click(screen.findViewById(R.id.btn_pay));
        assertTrue(Server.waitFor(() -> screen.findViewById(R.id.rating_layout_view).getVisibility() == View.VISIBLE));
        assertEquals("1", Server.get().request(id).get("is_paid").getAsString());

        ((RatingBar) screen.findViewById(R.id.driverRating)).setRating(4);
        ((TextView) screen.findViewById(R.id.et_comments)).setText("Smooth ride");
        RideSteps.click(screen.findViewById(R.id.btn_submit));
        assertTrue(wentHome(screen));
        JsonObject ride = Server.get().request(id);
        assertEquals("4", ride.get("rate_provider").getAsString());
        assertEquals("Smooth ride", ride.get("comments").getAsString());
    }
}
