/*
 * Follows a finished courier ride from the main screen's orders tab, through the orders list, into
 * its history details. finishedRide creates a ride, has the driver app accept, start and complete
 * it, then has the user pay and rate it. The test also creates and cancels a second ride, so the
 * list holds both. The history fields are compared with the values the server holds for the
 * finished request rather than with fixed figures.
 */
package com.quarora.ui.history;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ConfirmationRide.RideSteps;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.orderslist.OrdersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** A courier ride driven to the end, paid in cash and rated, as the ride screens and the driver app leave it. */
    static String finishedRide(String[] user) {
        String id = RideSteps.createRide(user, "courier/", "4", null);
        // The driver steps run in the order a ride passes through them; payment and rating follow
        // completion.
        Server.get().driverApp().accept(id);
        Server.get().driverApp().start(id);
        Server.get().driverApp().complete(id);
        // payment_type "1" is the cash payment named in the method comment.
        Server.form(user, "courier/paynow", "request_id", id, "payment_type", "1");
        Server.form(user, "courier/rate_provider", "request_id", id, "rating", "5", "comments", "Fast");
        return id;
    }

    @Test
    public void ordersTabListsRidesAndOpensOnesDetails() {
        String[] user = RideSteps.login();
        String done = finishedRide(user);
        // Created after the finished ride, so it is the newest and comes first in the list.
        String cancelled = RideSteps.createRide(user, "courier/", "5", null);
        Server.cancel(user, "courier/", cancelled, "12");

        PrefConnect.writeBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "ENTERONCE", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_orders);
        // Lets the tab switch's fragment transaction commit before the fragment is looked up in
        // R.id.frame.
        ShadowLooper.idleMainLooper();
        Fragment orders = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        RideSteps.click(orders.getView().findViewById(R.id.courier_layout));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), list.getComponent().getClassName());

        OrdersActivity ordersScreen = Robolectric.buildActivity(OrdersActivity.class, list).setup().get();
        RecyclerView rows = ordersScreen.findViewById(R.id.rv_ongoing_list);
        // The cancelled-trip text appearing shows the list has loaded; its rows are built
        // asynchronously.
        assertTrue(Server.waitFor(() -> Server.texts(ordersScreen).contains(ordersScreen.getString(R.string.trip_canelled))));
        // The stored request supplies the bill, tax and address, so the expectations follow the
        // server's own figures.
        JsonObject ride = Server.get().request(done);
        assertTrue(Server.texts(ordersScreen).contains("IDR " + ride.get("bill_amount").getAsString()));
        // newest first: the cancelled ride, then the finished one
        rows.getChildAt(1).findViewById(R.id.whole_layout).performClick();
        // Because the cancelled ride is row 0, clicking row 1 must open the finished ride's
        // history.
        Intent details = shadowOf(ordersScreen).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), details.getComponent().getClassName());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, details).setup().get();
        // value_lay becomes visible only once the details have been filled in, so the test waits
        // on it before reading fields.
        assertTrue(Server.waitFor(() -> history.findViewById(R.id.value_lay).isShown()));
        assertEquals(history.getString(R.string.trip_completed), Server.text(history, R.id.tv_status));
        assertEquals(ride.get("dest_address").getAsString(), Server.text(history, R.id.tv_drop_address_des));
        assertEquals("IDR " + ride.get("tax").getAsString(), Server.text(history, R.id.txtTax));
        assertEquals("IDR " + ride.get("bill_amount").getAsString(), Server.text(history, R.id.txtTotal));
        // The order id is shown as the "QR" prefix followed by the request id.
        assertEquals("QR" + done, Server.text(history, R.id.tv_order_id_complete));
        // The rating of 5 given in finishedRide is shown with two decimals.
        assertEquals("5.00", Server.text(history, R.id.tv_rating));
        assertEquals("Rina", Server.text(history, R.id.tv_pickup_man_name));
    }
}
