/*
 * Parameterized Robolectric tests that run once for the food tile and once for the mart tile. Each
 * parameter row holds one service's type, tile id, shop, item and shop name, plus another
 * service's type, shop and item. Every test can then place an order of the other service and check
 * that it stays out of this tile's list. Tests sign in and place orders with the
 * FoodHomeActivityTest helpers, and can move an order on through the server's driver app. They
 * then reach OrdersActivity the way a user would, through openTile, and check its list, its empty
 * message or its error snack.
 */
package com.quarora.ui.orderslist;

import android.content.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.quarora.R;
import com.quarora.data.PrefConnect;
import com.quarora.Server;
import com.quarora.backend.Faults;
import com.quarora.ui.main.*;
import com.quarora.ui.orderslist.adapter.OngoingAdapter;
import com.quarora.ui.ordertracking.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.ParameterizedRobolectricTestRunner.*;
import org.robolectric.shadows.*;

import java.util.*;

import static com.quarora.ui.foodhome.FoodHomeActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Orders tab, food or grocery tile: my orders of that service (status_tracking/1 or /2). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class OrdersActivityTest {

    @Parameters(name = "SERVICE_TYPE {0}")
    public static List<Object[]> types() {
        // The two rows mirror each other: the food row lists mart as its other service, and the
        // mart row lists food, so each run has exactly one foreign order to keep out.
        return Arrays.asList(new Object[]{"1", R.id.food_layout, "101", "1001", "Warung Sate Senayan", "2", "201", "2001"},
                new Object[]{"2", R.id.mart_layout, "201", "2001", "Segar Mart Menteng", "1", "101", "1001"});
    }

    @Parameter(0)
    public String type;
    @Parameter(1)
    public int tile;
    @Parameter(2)
    public String shop;
    @Parameter(3)
    public String item;
    @Parameter(4)
    public String shopName;
    @Parameter(5)
    public String otherType;
    @Parameter(6)
    public String otherShop;
    @Parameter(7)
    public String otherItem;

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ordersTabListsMyOrdersOfThatServiceAndOpensOne() {
        // The phone number ends with the type, so each parameter run signs in a different user.
        // openTile later waits until the stored SERVICE_TYPE is no longer the "4" passed here.
        String[] user = signIn("8129706000" + type, "4");
        String first = placeOrder(user, type, shop, item, 1);
        String second = placeOrder(user, type, shop, item, 2);
        // This order belongs to the other service and must not appear in the list.
        placeOrder(user, otherType, otherShop, otherItem, 1);
        // Only the second order is advanced, so it reads "Accepted by the restaurant" while the
        // first still reads "Order created". The expected list puts the second order first.
        Server.get().driverApp().advanceOrder(second);

        OrdersActivity orders = openTile();
        RecyclerView list = orders.findViewById(R.id.rv_ongoing_list);
        assertTrue(Server.waitFor(() -> list.getAdapter() instanceof OngoingAdapter));
        // Regex for the start of one row: the shop name, the fixed address, then a date made of
        // two three-letter words, two digits, " , " and a four-digit year.
        String row = shopName + ", Menteng,Jakarta,Jakarta,Indonesia,, \\w{3} \\w{3} \\d\\d , \\d{4}, ";
        String rows = texts(list).toString();
        // The bill amounts come from the server's stored requests rather than fixed prices. The
        // whole flattened list must match both rows in this order, ending with payment type and
        // the Call label.
        assertTrue(rows, rows.matches("\\[" + row + "Accepted by the restaurant, IDR " + Server.get().request(second).get("bill_amount").getAsString()
                + ", CASH, Call, " + row + "Order created, IDR " + Server.get().request(first).get("bill_amount").getAsString() + ", CASH, Call\\]"));
        // Row 0 is the advanced second order, so the tracking intent must carry its id under
        // REQUESTID_TRACKING.
        click(list, 0, R.id.whole_layout);
        Intent track = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderTrackingActivity.class.getName() + " " + second, track.getComponent().getClassName() + " " + track.getStringExtra("REQUESTID_TRACKING"));
    }

    @Test
    public void userWithoutOrdersOfThatServiceIsTold() {
        // The user's only order is of the other service, so this tile has nothing to list.
        placeOrder(signIn("8129706010" + type, "4"), otherType, otherShop, otherItem, 1);
        OrdersActivity orders = openTile();
        assertTrue(Server.waitFor(() -> Server.texts(orders).contains("No Orders Found")));
        assertEquals(View.GONE, orders.findViewById(R.id.rv_ongoing_list).getVisibility());
    }

    @Test
    public void aFailedListIsTold() {
        placeOrder(signIn("8129706020" + type, "4"), otherType, otherShop, otherItem, 1);
        try {
            // Status 500 makes this service's status_tracking call fail. Status 0 below is the
            // no-network case, and the finally block clears both faults so later tests see a
            // working server.
            Faults.fail(Server.get(), "status_tracking/" + type, 500);
            OrdersActivity orders = openTile();
            assertTrue(Server.waitFor(() -> "Server error".equals(Server.snack(orders))));
            // opened again with no network
            Faults.fail(Server.get(), "status_tracking/" + type, 0);
            // Built without the tile's intent; the test only requires that some snack appears.
            OrdersActivity offline = Robolectric.buildActivity(OrdersActivity.class).setup().get();
            assertTrue(Server.waitFor(() -> Server.snack(offline) != null));
        } finally {
            Faults.clear(Server.get());
        }
    }

    /**
     * Opens home, taps the orders action, then this run's tile, and builds OrdersActivity from the
     * intent the tile started.
     */
    private OrdersActivity openTile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // home first resumes the open order, writing its SERVICE_TYPE; the tile's own SERVICE_TYPE comes after
        assertTrue(Server.waitFor(() -> !PrefConnect.readString(main, "SERVICE_TYPE", "").equals("4")));
        main.findViewById(R.id.action_orders).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.frame).findViewById(tile).performClick();
        ShadowLooper.idleMainLooper();
        Intent next;
        // getNextStartedActivity removes intents from the queue one at a time. Intents without a
        // component or for other screens are skipped until the OrdersActivity one comes up; the
        // loop expects such an intent to be queued.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next.getComponent() == null || !next.getComponent().getClassName().equals(OrdersActivity.class.getName()));
        return Robolectric.buildActivity(OrdersActivity.class, next).setup().get();
    }
}
