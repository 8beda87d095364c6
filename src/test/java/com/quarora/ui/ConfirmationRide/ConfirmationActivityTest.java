/*
 * Drives ConfirmationActivity through one booking for each service type in types(), with the whole
 * class run once per row. open() writes the prefs the map screen leaves and starts the activity,
 * and choose() picks a vehicle from the sheet. The test then checks the route, the driver markers
 * and the fare, and the request the backend stored. open() and choose() are static so that
 * ConfirmationRulesTest reuses them. The test logs a fresh user in through RideSteps and cancels
 * its ride at the end, so no ride is left open for later tests.
 */
package com.quarora.ui.ConfirmationRide;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.lookingdriverbooking.LookingDriverBookingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** For taxi, courier and moto: the same path, other endpoints (cargo's load/unload is in ConfirmationRulesTest). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ConfirmationActivityTest {
    /**
     * Per-row values: the service type code, the vehicle name as listed and as stored, the
     * endpoint prefix used when cancelling, and the number of driver markers expected besides
     * pickup and drop.
     */
    private final String type, vehicle, prefix;
    private final int drivers;

    public ConfirmationActivityTest(String type, String vehicle, String prefix, int drivers) {
        this.type = type;
        this.vehicle = vehicle;
        this.prefix = prefix;
        this.drivers = drivers;
    }

    /**
     * The name puts the type in each run's label, e.g. "type 5" for the courier row.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "type {0}")
    public static Collection<Object[]> types() {
        // Rows are type, vehicle, prefix and drivers; the taxi row has the empty prefix because
        // Server.cancel puts the prefix straight in front of ride_complete.
        return Arrays.asList(new Object[][]{{"4", "Premium", "", 1}, {"5", "Van Courier", "courier/", 1}, {"7", "Motor", "moto/", 2}});
    }

    @After
    public void idle() {
        // Runs what a test left queued on the main looper now, rather than during the next test.
        ShadowLooper.idleMainLooper();
    }

    /** What MapActivity saves and passes before it opens the screen. */
    static ConfirmationActivity open(String type) {
        // The points are written in the text form LatLng.toString() gives. The prefs must be in
        // place before setup(), because the activity is created, started and resumed inside that
        // call.
        Server.prefs("SERVICE_TYPE", type, "pickup_latlang", "lat/lng: (-6.1754,106.8272)", "drop_latlang", "lat/lng: (-6.2443,106.8003)",
                "pikup_short_address", "Monas National Monument", "drop_short_address", "Blok M Square",
                "final_pickup_address", "Monas National Monument, Gambir, Central Jakarta, Jakarta, Indonesia",
                "final_drop_address", "Blok M Square, Melawai, Kebayoran Baru, South Jakarta, Indonesia");
        // setup() takes the activity through create, start, resume and visible, so the screen is
        // live on return.
        return Robolectric.buildActivity(ConfirmationActivity.class, new Intent().putExtra("COUNTRY", "Indonesia")).setup().get();
    }

    /** Opens the vehicle sheet (cargo: taps the load type button first) and taps the named vehicle. */
    static void choose(ConfirmationActivity screen, int loadButton, String name) {
        // click() idles the main looper after the tap, so the sheet is showing before it is
        // fetched.
        RideSteps.click(screen.findViewById(R.id.vehicle_layout));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // loadButton 0 means no load-type step; cargo passes its load or unload button here.
        if (loadButton != 0) sheet.findViewById(loadButton).performClick();
        RecyclerView list = sheet.findViewById(R.id.rv_vehicle_list);
        // The vehicle list fills from a backend answer, so rows appear only once waitFor lets it
        // in; an empty list after 20 s fails here.
        assertTrue(Server.waitFor(() -> list.getChildCount() > 0));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched on the shown vehicle name, and only the rows attached as children
            // of the list are searched.
            if (((TextView) row.findViewById(R.id.tv_vehicle_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.whole_layout).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void chooseVehicleSeeDriversAndFareThenRequestByCard() {
        String[] user = RideSteps.login();
        ConfirmationActivity screen = open(type);
        TextView fare = screen.findViewById(R.id.tv_amt);
        // Waits until the map holds the one route polyline before a vehicle is chosen.
        assertTrue(Server.waitFor(() -> Server.map(screen).getPolylines().size() == 1));
        choose(screen, 0, vehicle);
        // The estimate layout becomes visible once the fare for the chosen vehicle has come back.
        assertTrue(Server.waitFor(() -> screen.findViewById(R.id.estimate_layout).getVisibility() == View.VISIBLE));
        assertEquals("REQUEST " + vehicle, Server.text(screen, R.id.btn_order));
        // Markers are pickup, drop and one per nearby driver: for Motor, 2 + 2 = 4.
        assertEquals(2 + drivers, Server.map(screen).getMarkers().size());

        RideSteps.click(screen.findViewById(R.id.cash_layout));
        // cash_layout opens the payment sheet; tapping halo_pay_layout there makes the label read
        // CARD.
        ShadowDialog.getLatestDialog().findViewById(R.id.halo_pay_layout).performClick();
        assertEquals("CARD", Server.text(screen, R.id.tv_pyament_type));
        RideSteps.click(screen.findViewById(R.id.btn_order));
        // peek leaves the intent queued, so the get below can take it and check it.
        assertTrue(Server.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LookingDriverBookingActivity.class.getName(), next.getComponent().getClassName());
        // The new ride's id is read from the pref the screen wrote, then looked up on the backend.
        String id = PrefConnect.readString(screen, "CURRNTRQID", "");
        JsonObject ride = Server.get().request(id);
        assertEquals(type, ride.get("service_type").getAsString());
        assertEquals(vehicle, ride.get("vehicle_type").getAsString());
        // The card choice is stored on the ride as payment_type 2.
        assertEquals("2", ride.get("payment_type").getAsString());
        // the estimate shown is the fare the ride is billed at
        assertEquals("IDR " + ride.get("bill_amount").getAsString(), fare.getText().toString());

        // Cancels with 12, the searching status, so the ride is not left open for later tests.
        Server.cancel(user, prefix, id, "12");
    }
}
