/*
 * Signs in and opens a store with helpers imported from FoodHomeActivityTest, then walks its
 * details screen once for each SERVICE_TYPE row. In order, it checks the first menu rows, the cart
 * bar's count and total as items are added and removed, the map dialog's two markers and its call
 * button, and the cart bar's hand-off to ConfirmationDetailsActivity. All checks run in one test
 * on the same activity instance.
 */
package com.quarora.ui.restarantdetails;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.Marker;
import com.quarora.R;
import com.quarora.ui.confirmationfood.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.ParameterizedRobolectricTestRunner.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

import static com.quarora.Server.text;
import static com.quarora.ui.foodhome.FoodHomeActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A restaurant's menu (food_list) or a store's items (mart_list) into the cart; the store on a map; calling it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RestarantDetailsActivityTest {

    @Parameters(name = "SERVICE_TYPE {0}")
    public static List<Object[]> types() {
        // Each row holds the service type, the store name, the first five menu texts as a list
        // string, the unit price, the phone and the store latitude, bound in that order by the
        // @Parameter indexes below.
        return Arrays.asList(new Object[]{"1", "Warung Sate Senayan", "[Sate, Sate Ayam, 10 chicken skewers with peanut sauce, IDR 25000.0, ADD]", 25000, "+62215550101", "-6.2088"},
                new Object[]{"2", "Segar Mart Menteng", "[Fruits & Vegetables, Bananas 1 kg, Pisang cavendish, IDR 22000.0, ADD]", 22000, "+62215550201", "-6.1955"});
    }

    @Parameter(0)
    public String type;
    @Parameter(1)
    public String store;
    @Parameter(2)
    public String firstRows;
    @Parameter(3)
    public int price;
    @Parameter(4)
    public String phone;
    @Parameter(5)
    public String lat;

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper, so it does not spill into the next
        // test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void menuFillsTheCartAndShowsTheStoreOnAMap() {
        // The phone ends in the type digit, so the two parameter runs sign in as different users.
        signIn("8129704000" + type, type);
        RestarantDetailsActivity details = openStore(type, "1", store);
        RecyclerView menu = details.findViewById(R.id.rv_cart_item);
        // Only the first five flattened texts are compared: a section title, then the first item's
        // name, description, price and button.
        assertEquals(firstRows, texts(menu).subList(0, 5).toString());
        assertEquals(store + " Until 22:00 today", text(details, R.id.tv_restarant_name) + " " + text(details, R.id.tv_open_time));
        click(menu, 1, R.id.btn_add);
        click(menu, 1, R.id.iv_plus);
        click(menu, 2, R.id.btn_add);
        // Row 1 holds two units and row 2 one, yet the count reads 2, so it counts rows, not
        // units. The expected sum implies row 2 costs 35000 in both data sets, which gives 2 ×
        // 25000 + 35000 = 85000.0 IDR for type 1.
        assertEquals("2 Items " + (2 * price + 35000) + ".0 IDR", text(details, R.id.tv_total_items) + " " + text(details, R.id.tv_amt));
        click(menu, 2, R.id.iv_minus);
        // Taking row 2 back to zero drops it from the cart, leaving 1 row at 2 × 25000 = 50000.0
        // IDR for type 1.
        assertEquals("1 Items " + 2 * price + ".0 IDR", text(details, R.id.tv_total_items) + " " + text(details, R.id.tv_amt));
        // Index 4 is row 1's button, which now shows its quantity; index 8 is row 2's button, back
        // to ADD.
        assertEquals("[2, ADD]", Arrays.asList(texts(menu).get(4), texts(menu).get(8)).toString());

        // Lets one second of main-looper time pass, running any delayed tasks due by then, before
        // the map is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        details.findViewById(R.id.map_layout).performClick();
        Dialog map = ShadowDialog.getLatestDialog();
        // A one-slot array lets the lambda hand the map out; the looper idle that follows lets a
        // posted callback run before shown[0] is read.
        GoogleMap[] shown = new GoogleMap[1];
        ((MapView) map.findViewById(R.id.map_dialog)).getMapAsync(m -> shown[0] = m);
        ShadowLooper.idleMainLooper();
        List<Double> pins = new ArrayList<>();
        for (Marker m : shown[0].getMarkers()) {
            pins.add(m.getPosition().latitude);
        }
        // Markers are compared in order: -6.2 first, then the store's latitude from the parameter
        // row.
        assertEquals("[-6.2, " + lat + "]", pins.toString());
        assertEquals(store, ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        map.findViewById(R.id.iv_yellow_call).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        // The call icon opens the dialer with the store's number rather than placing a call, so
        // the action and the tel: URI are checked together.
        assertEquals(Intent.ACTION_DIAL + " tel:" + phone, dial.getAction() + " " + dial.getDataString());

        details.findViewById(R.id.final_cart_details_layout).performClick();
        // Tapping the cart bar goes on to ConfirmationDetailsActivity.
        assertEquals(ConfirmationDetailsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
