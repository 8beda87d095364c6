/*
 * Covers the empty and failing ride screens. After RideSteps.login, SERVICE_TYPE is set to "7"
 * before OrdersActivity is built, and the list must show "No Orders Found" with the list view
 * hidden. A HistoryActivity opened with a request id the server has no ride for must show its load
 * error and hide the details layout.
 */
package com.quarora.ui.orderslist;

import android.content.Intent;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ConfirmationRide.RideSteps;
import com.quarora.ui.history.HistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RideOrdersActivityTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noRidesOrAnUnknownRideShowAMessage() {
        RideSteps.login();
        // Written to the application's prefs before the activity is built, so setup already finds
        // service type "7".
        PrefConnect.writeString(RuntimeEnvironment.getApplication(), "SERVICE_TYPE", "7");
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, new Intent()).setup().get();
        assertTrue(Server.waitFor(() -> RideSteps.shows(orders, "No Orders Found")));
        assertFalse(orders.findViewById(R.id.rv_ongoing_list).isShown());

        // "999999" is an id no ride was created for in this test.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                new Intent().putExtra("REQUESTID_TRACKING", "999999").putExtra("REQ_CURRENCY", "IDR")).setup().get();
        assertTrue(Server.waitFor(() -> RideSteps.shows(history, "Unable to load the ride details")));
        assertFalse(history.findViewById(R.id.value_lay).isShown());
    }
}
