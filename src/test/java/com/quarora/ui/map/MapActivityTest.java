/*
 * Tests MapActivity's place search under Robolectric. Typing into the pickup or drop field fills
 * rv_places with suggestions, and tapping one geocodes it through the activity's geocoder. The
 * confirm button then passes both places to ConfirmationActivity through prefs and an extra. Each
 * test starts the screen with SERVICE_TYPE 4 saved, and uses pick to set the shadow geocoder's
 * answer before each tap.
 */
package com.quarora.ui.map;

import android.content.Intent;
import android.location.Address;
import android.support.v7.widget.RecyclerView;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ConfirmationRide.ConfirmationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private MapActivity map;

    @Before
    public void openFromTaxiTile() {
        // the home tile only saves the service type and starts the screen
        PrefConnect.writeString(org.robolectric.RuntimeEnvironment.getApplication(), "SERVICE_TYPE", "4");
        map = Robolectric.buildActivity(MapActivity.class, new Intent()).setup().get();
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Types in a field, waits for the suggestions, and taps the first (the geocoder answers with the given address). */
    private void pick(android.widget.EditText field, String typed, String header, Address geocoded) {
        // Setting the text starts the search. Waiting for both a row and the expected header keeps
        // the tap off rows from an older query.
        field.setText(typed);
        RecyclerView places = map.findViewById(R.id.rv_places);
        assertTrue(Server.waitFor(() -> places.getChildCount() > 0 && Server.texts(map).contains(header)));
        // A null address makes the geocoder return an empty list, which is the not-found case. The
        // answer must be set before the click that triggers the geocoding.
        shadowOf(map.geocoder).setFromLocation(geocoded == null ? Collections.emptyList() : Collections.singletonList(geocoded));
        places.getChildAt(0).performClick();
    }

    /**
     * Builds a Locale.US address with only latitude, longitude and country set; the country is
     * what later reaches the COUNTRY extra.
     */
    private static Address address(double lat, double lng) {
        Address a = new Address(Locale.US);
        a.setLatitude(lat);
        a.setLongitude(lng);
        a.setCountryName("Indonesia");
        return a;
    }

    /**
     * With both fields picked, the drop field shows the full suggestion text and the map has two
     * markers. Confirm then saves each place as a LatLng string, a short name and a full address
     * in prefs before starting ConfirmationActivity.
     */
    @Test
    public void searchPickupAndDropThenOpenConfirmation() {
        pick(map.etPickup, "monas", "Monas National Monument", address(-6.1754, 106.8272));
        pick(map.etDrop, "blok m", "Blok M Square", address(-6.2443, 106.8003));
        assertEquals("Blok M Square, Melawai, Kebayoran Baru, South Jakarta, Indonesia", map.etDrop.getText().toString());
        assertEquals(2, Server.map(map).getMarkers().size());

        map.findViewById(R.id.btn_confirm).performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Indonesia", next.getStringExtra("COUNTRY"));
        // The stored position is LatLng's toString form; the Monas pick at -6.1754,106.8272
        // becomes "lat/lng: (-6.1754,106.8272)".
        assertEquals("lat/lng: (-6.1754,106.8272)", PrefConnect.readString(map, "pickup_latlang", ""));
        assertEquals("lat/lng: (-6.2443,106.8003)", PrefConnect.readString(map, "drop_latlang", ""));
        assertEquals("Monas National Monument", PrefConnect.readString(map, "pikup_short_address", ""));
        assertEquals("Blok M Square", PrefConnect.readString(map, "drop_short_address", ""));
        assertEquals("Monas National Monument, Gambir, Central Jakarta, Jakarta, Indonesia", PrefConnect.readString(map, "final_pickup_address", ""));
        assertEquals("Blok M Square, Melawai, Kebayoran Baru, South Jakarta, Indonesia", PrefConnect.readString(map, "final_drop_address", ""));
    }

    /**
     * An empty geocoder answer toasts "Location not found". With only the pickup set, confirm
     * toasts and starts no activity.
     */
    @Test
    public void unfoundPlaceOrMissingDropDoesNotGoOn() {
        pick(map.etPickup, "monas", "Monas National Monument", null);
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
        pick(map.etPickup, "monas", "Monas National Monument", address(-6.1754, 106.8272));
        map.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Select pickup and drop location", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());
    }
}
