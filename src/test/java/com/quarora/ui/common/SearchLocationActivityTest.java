/*
 * Drives the delivery-location flow under Robolectric, with the Geo shadow from
 * FoodHomeActivityTest answering Geocoder lookups from its fixed places. The first test signs in
 * and opens FoodHome. It types into the choose-location sheet and checks that suggestions appear
 * and that they clear on empty text. It then checks that tapping one moves the saved latitude and
 * the category grid to Malaysia, and it finishes by picking a point in the map screen and
 * confirming it. The second test confirms a point far from every known place and expects a refusal
 * with nothing saved.
 */
package com.quarora.ui.common;

import android.app.*;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.LatLng;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.foodhome.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.*;

import static com.quarora.Server.text;
import static com.quarora.ui.foodhome.FoodHomeActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The delivery place searched by name in FoodHome's sheet, or picked on the map in SearchLocationActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FoodHomeActivityTest.Geo.class)
public class SearchLocationActivityTest {

    /**
     * Drains main-looper tasks the test left queued before the next test starts.
     */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchSuggestsPlacesAndMapPickReloadsHomeForThatCountry() {
        signIn("81297020001", "1");
        FoodHomeActivity home = openHome();
        // The detected position must first resolve to a place in Indonesia, so the later move to
        // Malaysia is a real change.
        assertTrue(Server.waitFor(() -> text(home, R.id.tv_current_address).contains("Indonesia")));
        home.findViewById(R.id.choose_location).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText search = sheet.findViewById(R.id.tv_search_slide);
        RecyclerView places = sheet.findViewById(R.id.list_auto_complete);
        search.setText("thamrin");
        assertTrue(Server.waitFor(() -> texts(places).equals(Arrays.asList("Grand Indonesia Mall", "Grand Indonesia Mall, Jl. M.H. Thamrin 1, Menteng, Jakarta, Indonesia",
                "Bundaran HI", "Bundaran HI, Jl. M.H. Thamrin, Menteng, Jakarta, Indonesia"))));
        // Checked without waiting: clearing the text empties the list right away.
        search.setText("");
        assertEquals(Collections.emptyList(), texts(places));
        // a suggestion tapped: its name is geocoded, the delivery point and the grid move to that country
        search.setText("petronas");
        // Each suggestion shows a name line and an address line, as the four texts above show for
        // two places, so size 2 means one place.
        assertTrue(Server.waitFor(() -> texts(places).size() == 2));
        places.getChildAt(0).performClick();
        // Geo.getFromLocationName matches the tapped text on a city name: the Petronas address
        // contains "Kuala Lumpur", so Bukit Bintang (3.1466) becomes the delivery point and the
        // grid reloads with Malaysia's single category.
        assertTrue(Server.waitFor(() -> texts(home.findViewById(R.id.rv_food_style_list)).equals(Collections.singletonList("Malaysian"))));
        assertEquals("3.1466", PrefConnect.readString(home, "CURRENT_LAT", ""));
        assertFalse(sheet.isShowing());

        home.findViewById(R.id.choose_location).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.selec_via_map_layout).performClick();
        // Choosing the map closes FoodHome, so the home checked later is a new instance built from
        // the pick screen's intent.
        assertTrue(home.isFinishing());
        SearchLocationActivity pick = next(home, SearchLocationActivity.class);
        ((EditText) pick.findViewById(R.id.tv_search)).setText("petronas");
        RecyclerView pickPlaces = pick.findViewById(R.id.list_auto_complete);
        assertTrue(Server.waitFor(() -> texts(pickPlaces).contains("Petronas Twin Towers, Kuala Lumpur City Centre, Kuala Lumpur, Malaysia")));
        // the user moves the map there
        panTo(pick, 3.1579, 101.7116);
        pick.findViewById(R.id.btn_confirm).performClick();
        // Latitude and longitude keep the panned values, not the geocoded place's, while the
        // address is sub-locality, city and country, each followed by a comma.
        assertEquals("[3.1579, 101.7116, Bukit Bintang,Kuala Lumpur,Malaysia,]", Arrays.asList(PrefConnect.readString(pick, "CURRENT_LAT", ""),
                PrefConnect.readString(pick, "CURRENT_LANG", ""), PrefConnect.readString(pick, "CURRENT_ADDRESS", "")).toString());
        // peek leaves the intent in place so next() can still consume it and build the home.
        assertEquals("Malaysia", shadowOf(pick).peekNextStartedActivity().getStringExtra("COUNTRY"));
        FoodHomeActivity picked = next(pick, FoodHomeActivity.class);
        assertEquals("Bukit Bintang,Kuala Lumpur,Malaysia,", text(picked, R.id.tv_current_address));
        assertTrue(Server.waitFor(() -> texts(picked.findViewById(R.id.rv_food_style_list)).equals(Collections.singletonList("Malaysian"))));
    }

    @Test
    public void pointWithoutAddressIsRefused() {
        signIn("81297020002", "2");
        SearchLocationActivity pick = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        // (-20, 90) is over 30 degrees from every Geo place (Menteng: 13.8 + 16.8), so the reverse
        // lookup returns an empty list.
        panTo(pick, -20.0, 90.0);
        pick.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
        // The screen stays open, starts nothing and leaves CURRENT_ADDRESS unwritten.
        assertFalse(pick.isFinishing());
        assertNull(shadowOf(pick).getNextStartedActivity());
        assertEquals("", PrefConnect.readString(pick, "CURRENT_ADDRESS", ""));
    }

    /** The user drags the map until the point is under the centre pin. */
    public static void panTo(SearchLocationActivity pick, double lat, double lng) {
        // Zoom 15 goes along with the target; the confirm button's result is checked only against
        // the target point.
        Server.map(pick).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15f));
    }
}
