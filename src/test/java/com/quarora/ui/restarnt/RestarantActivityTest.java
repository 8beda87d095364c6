/*
 * Checks the store list screen for each SERVICE_TYPE. Rows come from the server for the delivery
 * point written to prefs. A closed store's row starts nothing, while an open one starts
 * RestarantDetailsActivity with its closing time, distance and latitude and saves its id. A
 * recycled row must not stay dimmed, and an empty answer shows tv_no_items. Each test signs in
 * with its own phone and goes through open(), which writes the prefs the screen reads before the
 * activity is built.
 */
package com.quarora.ui.restarnt;

import android.content.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.restarantdetails.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.ParameterizedRobolectricTestRunner.*;
import org.robolectric.shadows.*;

import java.util.*;

import static com.quarora.Server.text;
import static com.quarora.ui.foodhome.FoodHomeActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Restaurants of a food style (food/provider_list) or stores of a grocery category (mart/provider_list) near the delivery point. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RestarantActivityTest {

    @Parameters(name = "SERVICE_TYPE {0}")
    public static List<Object[]> types() {
        // Each string lists name, category, rating and "distance (minutes)" for two stores in the
        // order shown; the second store of each type is the closed one.
        return Arrays.asList(new Object[]{"1", "FOOD_NAME", "Indonesian", "[Warung Sate Senayan, Indonesian, 4.60, 1.29 km (4 mins), "
                        + "Bakmi Kota Tua, Indonesian, 4.70, 7.21 km (22 mins)]", "101", "-6.2088"},
                new Object[]{"2", "FOOD_NAME_GROCERY", "Beverages", "[Segar Mart Menteng, Beverages, 4.30, 2.42 km (7 mins), "
                        + "Night Mart Glodok, Beverages, 3.90, 6.12 km (18 mins)]", "201", "-6.1955"});
    }

    @Parameter(0)
    public String type;
    @Parameter(1)
    public String nameKey;
    @Parameter(2)
    public String category;
    @Parameter(3)
    public String rows;
    @Parameter(4)
    public String openId;
    @Parameter(5)
    public String openLat;

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper, so it does not spill into the next
        // test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsStoresNearTheLocationAndOpensOnlyOpenOnes() {
        RestarantActivity list = open("8129703000" + type, "-6.2", "106.8166");
        RecyclerView stores = list.findViewById(R.id.rv_restarant);
        // The list fills asynchronously from the server answer, so the test waits for exactly the
        // expected texts before asserting.
        Server.waitFor(() -> texts(stores).toString().equals(rows));
        assertEquals(rows, texts(stores).toString());
        assertEquals(category, text(list, R.id.tv_food_item));
        click(stores, 1, R.id.restarant_layout);
        // The second row is a closed store, so tapping it must record no started activity.
        assertNull("a closed store does not open", shadowOf(list).getNextStartedActivity());
        click(stores, 0, R.id.restarant_layout);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(RestarantDetailsActivity.class.getName(), details.getComponent().getClassName());
        // OPENING_CLOSING_TIME_TWO carries the distance part of the row: rows.split(", ")[3] is
        // "1.29 km (4 mins)" for type 1, and splitting at " (" leaves "1.29 km".
        assertEquals("[22:00, " + rows.split(", ")[3].split(" \\(")[0] + ", " + openLat + "]", Arrays.asList(details.getStringExtra("OPENING_CLOSING_TIME"),
                details.getStringExtra("OPENING_CLOSING_TIME_TWO"), details.getStringExtra("LAT")).toString());
        // Opening also records the store's id in prefs, 101 for type 1 and 201 for type 2.
        assertEquals(openId, PrefConnect.readString(list, "RESTARANT_ID", ""));
    }

    @Test
    public void aRowRecycledFromAClosedStoreShowsTheOpenOneUndimmed() {
        RestarantActivity list = open("8129703020" + type, "-6.2", "106.8166");
        RecyclerView stores = list.findViewById(R.id.rv_restarant);
        assertTrue(Server.waitFor(() -> texts(stores).toString().equals(rows)));
        RecyclerView.ViewHolder closed = stores.findViewHolderForAdapterPosition(1);
        stores.getAdapter().bindViewHolder(closed, 0); // as scrolling reuses a holder
        // Binding position 0 into the closed row's holder must set the alpha back to fully opaque;
        // a dimming left from the closed store would otherwise persist on the reused row.
        assertEquals(1f, closed.itemView.findViewById(R.id.restarant_layout).getAlpha(), 0f);
    }

    @Test
    public void noStoreNearTheLocationShowsNoItems() {
        // A delivery point for which the server returns no store, with a phone distinct from the
        // other tests.
        RestarantActivity list = open("8129703010" + type, "1.283", "103.86");
        // The empty state appears only after the answer arrives, so the test waits for it; the
        // list itself must then be gone.
        assertTrue(Server.waitFor(() -> list.findViewById(R.id.tv_no_items).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.findViewById(R.id.rv_restarant).getVisibility());
    }

    /** The list as a FoodHome tile opens it, for the given delivery point. */
    private RestarantActivity open(String phone, String lat, String lng) {
        signIn(phone, type);
        // Server.prefs takes key/value pairs. FOOD_STYLE_ID is "1" for type 1 and "2" otherwise,
        // the type's name key holds the category, and CURRENT_LAT/CURRENT_LANG give the delivery
        // point.
        Server.prefs("FOOD_STYLE_ID", type.equals("1") ? "1" : "2", nameKey, category, "CURRENT_LAT", lat, "CURRENT_LANG", lng);
        // The FOOD_NAME extra carries the category too; setup() drives the activity to resumed
        // before it is returned.
        return Robolectric.buildActivity(RestarantActivity.class, new Intent().putExtra("FOOD_NAME", category)).setup().get();
    }
}
