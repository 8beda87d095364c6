/*
 * Drives OrderTrackingActivity against the test Server. Orders are placed either with the
 * FoodHomeActivityTest helpers or by posting straight to handyman_cart and handyman_checkout. The
 * driver app's advanceOrder moves them on, and the screen is built fresh through open with the
 * request id. Each check first waits for the status text, because the screen fills in after its
 * network answer. The handyman test continues into the rating dialog and checks the rating stored
 * on the server's request record.
 */
package com.quarora.ui.ordertracking;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;

import com.google.gson.JsonObject;
import com.quarora.R;
import com.quarora.Server;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import static com.quarora.Server.text;
import static com.quarora.ui.foodhome.FoodHomeActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** An order's status, items, totals and people (service_status), and rating a finished handyman job (get_pictures, submit_rating). */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingActivityTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheOrderAndFollowsItAsTheShopAndDriverAdvanceIt() {
        String[] user = signIn("81297070001", "1");
        String id = placeOrder(user, "1", "101", "1001", 2);
        OrderTrackingActivity tracking = open(id);
        assertTrue(Server.waitFor(() -> text(tracking, R.id.tv_status_food).equals("Order created")));
        assertEquals("Warung Sate Senayan", text(tracking, R.id.tv_name));
        // Each item row flattens to its name, an "x" label and the quantity.
        assertEquals("[Sate Ayam, x , 2]", texts(tracking.findViewById(R.id.rv_order_item)).toString());
        // Two items at 25000 give 50000; with no delivery fare and 5000 tax, the total is 50000 +
        // 0 + 5000 = 55000.
        assertEquals("[IDR 50000, IDR 0, IDR 5000, IDR 55000, CASH]", Arrays.asList(text(tracking, R.id.tv_estimated_price),
                text(tracking, R.id.tv_delivery_fare), text(tracking, R.id.tv_tax), text(tracking, R.id.tv_total_payment), text(tracking, R.id.btn_payment_type)).toString());
        // No driver has taken a fresh order yet, so the delivery person block is hidden.
        assertEquals(View.GONE, tracking.findViewById(R.id.layout_info_delivery_boy).getVisibility());

        // Two advances take the order to "Delivery request accepted". A new activity is opened
        // rather than waiting for the first one to refresh.
        Server.get().driverApp().advanceOrder(id);
        Server.get().driverApp().advanceOrder(id);
        OrderTrackingActivity again = open(id);
        assertTrue(Server.waitFor(() -> text(again, R.id.tv_status_food).equals("Delivery request accepted")));
        // The expected driver name and phone are read from service_status itself, so they are not
        // hard coded.
        JsonObject now = Server.post("service_status/1/" + id, null, user).getAsJsonObject("data");
        assertEquals(now.get("fname").getAsString(), text(again, R.id.tv_pickup_man_name));
        again.findViewById(R.id.iv_yellow_call).performClick();
        // The call button must start an intent whose data is a tel: URI of the driver's phone.
        assertEquals("tel:" + now.get("phone").getAsString(), shadowOf(again).getNextStartedActivity().getDataString());
    }

    @Test
    public void finishedHandymanJobShowsItsPicturesAndTakesARating() {
        String[] user = signIn("81297070002", "3");
        // handyman_cart returns the request id that checkout, the advances and the tracking screen
        // all use.
        String id = Server.post("handyman_cart", "{\"provider_id\":\"701\",\"service_id\":\"1\",\"category_id\":\"11\",\"start_date\":\"2030-01-15\","
                + "\"working_hour\":\"9:00 AM - 11:00 AM\"}", user).get("request_id").getAsString();
        Server.post("handyman_checkout", "{\"request_id\":\"" + id + "\",\"payment_type\":\"1\",\"delivery_location\":\"Menteng\"}", user);
        // Four advances bring the job to "Job completed", the state in which the screen shows
        // pictures and offers a rating.
        for (int i = 0; i < 4; i++) {
            Server.get().driverApp().advanceOrder(id);
        }
        OrderTrackingActivity tracking = open(id);
        assertTrue(Server.waitFor(() -> text(tracking, R.id.tv_status_food).equals("Job completed")));
        // The pictures layout must end up with exactly one child view.
        assertTrue(Server.waitFor(() -> ((LinearLayout) tracking.findViewById(R.id.job_pictures_layout)).getChildCount() == 1));
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btn_submit).performClick();
        // Submitting with no stars is refused with a toast, and the same dialog is used again
        // below.
        assertEquals("Please choose a rating", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) rate.findViewById(R.id.et_comments)).setText("Neat work");
        rate.findViewById(R.id.btn_submit).performClick();
        assertTrue(Server.waitFor(() -> Server.texts(tracking).contains("Thanks for rating the job")));
        assertFalse(rate.isShowing());
        JsonObject job = Server.get().request(id);
        // The server keeps the rating as a number, so 4 reads back as "4.0".
        assertEquals("4.0 Neat work", job.get("rate_provider").getAsDouble() + " " + job.get("comments").getAsString());
        // Once rated, the status moves from "Job completed" to "Completed".
        assertTrue(Server.waitFor(() -> text(tracking, R.id.tv_status_food).equals("Completed")));
    }

    private static OrderTrackingActivity open(String id) {
        return Robolectric.buildActivity(OrderTrackingActivity.class, new Intent().putExtra("REQUESTID_TRACKING", id)).setup().get();
    }
}
