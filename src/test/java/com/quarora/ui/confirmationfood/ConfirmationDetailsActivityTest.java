/*
 * Parameterized over service type 1 (food) and type 2 (mart). Each run signs in, fills a store's
 * cart through its menu with cart, and checks the confirmation screen's rows and totals. An order
 * takes two presses of btn_place_order. The first creates the request through the cart endpoint
 * and relabels the button Confirm. The second pays cash, empties both local cart tables and opens
 * tracking. The second test fails each endpoint in turn and checks that a retry does not add items
 * twice and that a failed payment shows a snackbar.
 */
package com.quarora.ui.confirmationfood;

import android.content.*;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.app.App;
import com.quarora.backend.Faults;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ordertracking.*;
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

/** Placing an order (food_cart and food_payment, or mart_cart and mart_payment), ending on the tracking screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ConfirmationDetailsActivityTest {

    @Parameters(name = "SERVICE_TYPE {0}")
    public static List<Object[]> types() {
        // Each item row shows name, description, price and quantity. Food: 2 × 25000 + 35000 =
        // 85000, plus 8500 gives 93500; mart: 2 × 22000 + 35000 = 79000, with 0 added.
        return Arrays.asList(new Object[]{"1", "Warung Sate Senayan", "Food", "[Sate Ayam, 10 chicken skewers with peanut sauce, IDR 25000.0, 2, "
                        + "Sate Kambing, 10 goat skewers with sweet soy sauce, IDR 35000.0, 1]", "[85000 IDR, 8500 IDR, 93500 IDR]"},
                new Object[]{"2", "Segar Mart Menteng", "Mart", "[Bananas 1 kg, Pisang cavendish, IDR 22000.0, 2, Mangoes 1 kg, Harum manis, IDR 35000.0, 1]",
                        "[79000 IDR, 0 IDR, 79000 IDR]"});
    }

    @Parameter(0)
    public String type;
    @Parameter(1)
    public String store;
    @Parameter(2)
    public String addItems;
    @Parameter(3)
    public String rows;
    @Parameter(4)
    public String totals;

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void placesTheOrderPaysCashAndOpensTracking() {
        // Phone numbers differ per type and per test, so no two runs sign in with the same phone.
        signIn("8129705000" + type, type);
        ConfirmationDetailsActivity confirm = cart(type, store);
        assertEquals(rows, texts(confirm.findViewById(R.id.rv_cart_lists)).toString());
        assertEquals(totals, totals(confirm));
        confirm.findViewById(R.id.tv_add_more).performClick();
        ShadowLooper.idleMainLooper();
        Intent more = shadowOf(confirm).getNextStartedActivity();
        // Add more returns to the store's details with ADDITEMS set to the service's name, Food or
        // Mart.
        assertEquals(RestarantDetailsActivity.class.getName() + " " + addItems, more.getComponent().getClassName() + " " + more.getStringExtra("ADDITEMS"));

        confirm.findViewById(R.id.btn_place_order).performClick();
        // The first press only creates the request; the label turning to Confirm marks that step
        // done.
        assertTrue(Server.waitFor(() -> text(confirm, R.id.btn_place_order).equals("Confirm")));
        String id = PrefConnect.readString(confirm, "REQUESTID", "");
        JsonObject order = Server.get().request(id);
        // Two item lines, whatever their quantities; confirmed stays 0 until payment; the address
        // is the one openStore saved.
        assertEquals(type + " 0 2 Menteng,Jakarta,Jakarta,Indonesia,", order.get("service_type").getAsString() + " " + order.get("confirmed").getAsString()
                + " " + order.getAsJsonArray("items").size() + " " + order.get("delivery_address").getAsString());

        confirm.findViewById(R.id.btn_place_order).performClick();
        assertTrue(Server.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null));
        order = Server.get().request(id);
        // After the second press the order is confirmed with payment type 1, cash.
        assertEquals("1 1", order.get("confirmed").getAsString() + " " + order.get("payment_type").getAsString());
        // Both local cart tables must be empty after payment.
        assertEquals(0, App.getInstance().cartDetailsDao.loadAll().size() + App.getInstance().finalCartDbDao.loadAll().size());
        OrderTrackingActivity tracking = next(confirm, OrderTrackingActivity.class);
        assertTrue(Server.waitFor(() -> text(tracking, R.id.tv_status_food).equals("Order created")));
        // The tracking header shows the store and the bill amount the backend stored for the
        // order.
        assertEquals(store + " IDR " + order.get("bill_amount").getAsString(), text(tracking, R.id.tv_name) + " " + text(tracking, R.id.tv_total_payment));
    }

    @Test
    public void failedCallsAreRetriedWithEachItemOnceAndPaymentErrorsShow() {
        signIn("8129705001" + type, type);
        ConfirmationDetailsActivity confirm = cart(type, store);
        String kind = type.equals("1") ? "food" : "mart";
        try {
            Faults.fail(Server.get(), kind + "_cart", 500);
            confirm.findViewById(R.id.btn_place_order).performClick();
            // Waits on the screen's progressDialog field, which closes after the 500.
            assertTrue(Server.waitFor(() -> !confirm.progressDialog.isShowing()));
            Faults.clear(Server.get());
            confirm.findViewById(R.id.btn_place_order).performClick();
            assertTrue(Server.waitFor(() -> text(confirm, R.id.btn_place_order).equals("Confirm")));
            // After the failed attempt and the retry the request holds two item lines, not four.
            assertEquals(2, Server.get().request(PrefConnect.readString(confirm, "REQUESTID", "")).getAsJsonArray("items").size());

            Faults.fail(Server.get(), kind + "_payment", 500);
            confirm.findViewById(R.id.btn_place_order).performClick();
            // A failing payment call shows the Server error snackbar, and the order stays unpaid.
            assertTrue(Server.waitFor(() -> "Server error".equals(Server.snack(confirm))));
        } finally {
            Faults.clear(Server.get());
        }
    }

    /** Two of the store's first item and one of its second, then its cart card. */
    public static ConfirmationDetailsActivity cart(String type, String store) {
        RestarantDetailsActivity details = openStore(type, "1", store);
        RecyclerView menu = details.findViewById(R.id.rv_cart_item);
        // btn_add puts one in and iv_plus raises it to two; row 2 gets a single add.
        click(menu, 1, R.id.btn_add);
        click(menu, 1, R.id.iv_plus);
        click(menu, 2, R.id.btn_add);
        details.findViewById(R.id.final_cart_details_layout).performClick();
        return next(details, ConfirmationDetailsActivity.class);
    }

    /**
     * Estimated price, tax and total, in that order, as one list string.
     */
    public static String totals(ConfirmationDetailsActivity confirm) {
        return Arrays.asList(text(confirm, R.id.tv_estimated_price), text(confirm, R.id.tv_tax), text(confirm, R.id.tv_total_payment)).toString();
    }
}
