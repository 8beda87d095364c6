/*
 * Tests FoodHome for food (type 1) and grocery (type 2). It checks the detected location's address
 * and the banners and categories for that country, a country without shops, and banners that stop
 * after destroy. Geo answers Geocoder lookups from four fixed places. One test sets the
 * quarora.lat and quarora.lng system properties to Marina Bay's point, and idle clears them after
 * every run. The static helpers are shared with the other food tests. signIn writes prefs,
 * openHome and openStore build screens, and next builds whatever a screen started. texts lays a
 * list out and collects its visible texts, click taps a row's view, and placeOrder makes a cash
 * order directly against the backend.
 */
package com.quarora.ui.foodhome;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.restarantdetails.*;
import com.quarora.ui.restarnt.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.ParameterizedRobolectricTestRunner.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

import static com.quarora.Server.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home screen (with its detected location) for food and grocery; the helpers the food tests share. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(shadows = FoodHomeActivityTest.Geo.class)
public class FoodHomeActivityTest {

    /**
     * Each type's expected category grid, in order, for the default detected country, Indonesia.
     */
    @Parameters(name = "SERVICE_TYPE {0}")
    public static List<Object[]> types() {
        return Arrays.asList(new Object[]{"1", "[Indonesian, Japanese, Pizza, Desserts]"}, new Object[]{"2", "[Fruits & Vegetables, Beverages, Snacks]"});
    }

    @Parameter(0)
    public String type;
    @Parameter(1)
    public String categories;

    @After
    public void idle() {
        // Cleared here so a position one test sets does not carry into the next.
        System.clearProperty("quarora.lat");
        System.clearProperty("quarora.lng");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsBannersAndCategoriesOfTheDetectedCountryAndOpensStores() {
        signIn("8129701000" + type, type);
        FoodHomeActivity home = openHome();
        RecyclerView grid = home.findViewById(R.id.rv_food_style_list);
        assertTrue(Server.waitFor(() -> texts(grid).toString().equals(categories)));
        // The banner pager holds two pages.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        // CURRENT_LAT -6.2 matches Menteng in Geo.PLACES, and the header shows the same string as
        // CURRENT_ADDRESS.
        assertEquals("Menteng,Jakarta,Jakarta,Indonesia, -6.2 Menteng,Jakarta,Jakarta,Indonesia,", text(home, R.id.tv_current_address) + " "
                + PrefConnect.readString(home, "CURRENT_LAT", "") + " " + PrefConnect.readString(home, "CURRENT_ADDRESS", ""));

        home.findViewById(R.id.tv_see_all).performClick();
        Dialog all = ShadowDialog.getLatestDialog();
        RecyclerView allGrid = all.findViewById(R.id.rv_food_style_list_dialog);
        assertEquals(categories, texts(allGrid).toString());
        // The second category is tapped, so FOOD_NAME is its name and FOOD_STYLE_ID is saved as 2.
        click(allGrid, 1, R.id.items_card_view_dialog);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RestarantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(texts(allGrid).get(1), next.getStringExtra("FOOD_NAME"));
        assertEquals("2", PrefConnect.readString(home, "FOOD_STYLE_ID", ""));
    }

    @Test
    public void countryWithoutShopsOffersNoCategories() {
        signIn("8129701010" + type, type);
        // Marina Bay's exact point, so Geo resolves it to Singapore at distance 0.
        System.setProperty("quarora.lat", "1.283");
        System.setProperty("quarora.lng", "103.86");
        FoodHomeActivity home = openHome();
        RecyclerView grid = home.findViewById(R.id.rv_food_style_list);
        // the answer: food shows "no items", grocery an empty grid
        assertTrue(Server.waitFor(() -> grid.getAdapter() != null || home.findViewById(R.id.tv_no_items_found).getVisibility() == View.VISIBLE));
        assertTrue(texts(grid).isEmpty());
        home.findViewById(R.id.tv_see_all).performClick();
        // With no categories, See all opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannersStopTurningOnceTheScreenIsClosed() {
        signIn("8129701020" + type, type);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<FoodHomeActivity> home = Robolectric.buildActivity(FoodHomeActivity.class).setup();
        ViewPager banners = home.get().findViewById(R.id.viewpager);
        assertTrue(Server.waitFor(() -> banners.getAdapter() != null));
        // The activity goes through pause, stop and destroy before time is advanced.
        home.pause().stop().destroy();
        int page = banners.getCurrentItem();
        // Ten seconds of main-looper time pass; an unchanged page shows that no banner timer is
        // still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(page, banners.getCurrentItem());
    }

    /**
     * The host's ShadowGeocoder keeps its answers per Geocoder object, and the app makes a new one per lookup:
     * this gives them all the same answer, the nearest known place (within 0.5 degrees). getFromLocationName
     * stays the host's, which does not answer it (it times out after 60 s).
     */
    @Implements(Geocoder.class)
    public static class Geo {
        /**
         * Each place has a sub-locality, city, country and point; getFromLocation uses the points
         * and getFromLocationName uses the cities.
         */
        public static final Address[] PLACES = {place("Menteng", "Jakarta", "Indonesia", -6.2, 106.8166),
                place("Kemang", "South Jakarta", "Indonesia", -6.2607, 106.8128),
                place("Bukit Bintang", "Kuala Lumpur", "Malaysia", 3.1466, 101.711), place("Marina Bay", "Singapore", "Singapore", 1.283, 103.86)};

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Starts from the first place and keeps the nearest; the strict comparison keeps the
            // earlier place on a tie, e.g. (1.283, 103.86) is 0 from Marina Bay and picks it.
            Address best = PLACES[0];
            for (Address a : PLACES) {
                best = far(a, lat, lng) < far(best, lat, lng) ? a : best;
            }
            // At 0.5 or farther the list is empty, which SearchLocationActivityTest expects to
            // show Location not found; max is ignored, and at most one address comes back.
            return far(best, lat, lng) < 0.5 ? Collections.singletonList(best) : Collections.<Address>emptyList();
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            for (Address a : PLACES) {
                if (name.contains(a.getLocality())) {
                    return Collections.singletonList(a);
                }
            }
            return Collections.emptyList();
        }

        /**
         * Distance in degrees, the sum of the latitude and longitude gaps, with no earth
         * curvature.
         */
        private static double far(Address a, double lat, double lng) {
            return Math.abs(a.getLatitude() - lat) + Math.abs(a.getLongitude() - lng);
        }

        private static Address place(String area, String city, String country, double lat, double lng) {
            Address a = new Address(Locale.US);
            a.setSubLocality(area);
            a.setLocality(city);
            a.setCountryName(country);
            a.setLatitude(lat);
            a.setLongitude(lng);
            return a;
        }
    }

    /** FoodHome as the home tile opens it, the location permission given before. */
    public static FoodHomeActivity openHome() {
        // The permission is granted before the screen is built, so its startup already has it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(FoodHomeActivity.class).setup().get();
    }

    /** Logs in through the backend; the prefs login, Main (CURRENCY from its service list) and the home tile write. */
    public static String[] signIn(String phone, String type) {
        // The values after the login are key, value pairs; the returned array is what placeOrder
        // takes as its user.
        return Server.signIn(Server.login(phone), "NAME", "Sari", "MOBILE_NBR", phone, "ORDER_PREFIX", "QR", "CURRENCY", "IDR", "SERVICE_TYPE", type);
    }

    /** The store list of a style/category as FoodHome leaves the prefs (delivery in Menteng), then the named store. */
    public static RestarantDetailsActivity openStore(String type, String category, String name) {
        // The prefs are written directly, with no FoodHome involved, at Menteng's point.
        Server.prefs("SERVICE_TYPE", type, "FOOD_STYLE_ID", category, "CURRENT_LAT", "-6.2", "CURRENT_LANG", "106.8166", "CURRENT_ADDRESS", "Menteng,Jakarta,Jakarta,Indonesia,");
        RestarantActivity list = Robolectric.buildActivity(RestarantActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_restarant);
        assertTrue(Server.waitFor(() -> texts(rows).contains(name)));
        // Each store row shows four texts, so a name's index divided by 4 is its row, e.g. a name
        // at index 4 is in row 1.
        click(rows, texts(rows).indexOf(name) / 4, R.id.restarant_layout);
        RestarantDetailsActivity store = next(list, RestarantDetailsActivity.class);
        // Waits until the store's menu has rows before returning.
        assertTrue(Server.waitFor(() -> texts(store.findViewById(R.id.rv_cart_item)).size() > 0));
        return store;
    }

    /** The activity the screen started (asserted), created as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the started intent, so a second call needs a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the list out tall enough for all rows; the rows' shown texts. */
    public static List<String> texts(RecyclerView list) {
        // EXACTLY 1080 × 20000 makes the RecyclerView attach every row rather than one screen's
        // worth; content past 20000 pixels would still be left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only visible TextViews with non-empty text are collected, depth-first in child order;
        // buttons count too, since they are TextViews.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // A ViewGroup that is not visible is not descended into, so nothing inside a hidden parent
        // is collected.
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps a view of a list row. */
    public static void click(RecyclerView list, int row, int id) {
        // Lays the list out first so the row exists as a child.
        texts(list);
        list.getChildAt(row).findViewById(id).performClick();
        // Runs the work the click posted before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** A cash order as the confirmation screen places it (food_cart/mart_cart, then food_payment/mart_payment); its id. */
    public static String placeOrder(String[] user, String type, String shop, String item, int quantity) {
        String kind = type.equals("1") ? "food" : "mart";
        // The JSON is built by concatenation, with shop, item and quantity sent as strings; the
        // response's request_id is the new order's id.
        String id = Server.post(kind + "_cart", "{\"provider_admin_id\":\"" + shop + "\",\"data\":[{\"item_id\":\"" + item + "\",\"quantity\":\"" + quantity
                + "\"}],\"delivery_location\":\"Menteng,Jakarta,Jakarta,Indonesia,\"}", user).get("request_id").getAsString();
        // payment_type 1 pays the order in cash.
        Server.post(kind + "_payment", "{\"payment_type\":\"1\",\"request_id\":\"" + id + "\"}", user);
        return id;
    }
}
