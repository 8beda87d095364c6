/*
 * Checks the cart across store menus, the food home card and the confirmation screen. It uses
 * FoodHomeActivityTest's signIn, openStore, openHome, click, texts and next helpers, and
 * ConfirmationDetailsActivityTest.cart to seed a cart of two rows. Cart rows live in App's
 * finalCartDbDao, so tests count rows there as well as reading the cart bar and totals views. The
 * Geo shadow from FoodHomeActivityTest is installed for the whole class. addsWithoutAsking is the
 * shared end check that an empty cart accepts an item from another store without a dialog.
 */
package com.quarora.ui.restarantdetails;

import android.app.*;
import android.content.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.app.App;
import com.quarora.data.PrefConnect;
import com.quarora.ui.common.*;
import com.quarora.ui.confirmationfood.*;
import com.quarora.ui.foodhome.*;
import com.quarora.ui.ordertracking.*;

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

/** The cart's rules: one store per cart, the saved cart on the home screen, edits and the delivery place on the confirmation screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FoodHomeActivityTest.Geo.class)
public class CartRulesTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anotherStoresItemReplacesTheCartOnlyWhenConfirmed() {
        signIn("81297041001", "1");
        // Adds menu row 1 of the sate store, so that store now owns the cart.
        click(menu(openStore("1", "1", "Warung Sate Senayan")), 1, R.id.btn_add);
        RestarantDetailsActivity sushi = openStore("1", "2", "Sushi Thamrin");
        click(menu(sushi), 1, R.id.btn_add);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Replace cart item?", shadowOf(ask).getTitle().toString());
        assertTrue(shadowOf(ask).getMessage().toString().contains("Warung Sate Senayan"));
        // Declining keeps the sate item, so there is still one cart row.
        answer(ask, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, App.getInstance().finalCartDbDao.loadAll().size());
        click(menu(sushi), 1, R.id.btn_add);
        answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Accepting only clears the cart, leaving zero rows; the sushi item is added by
        // addsWithoutAsking afterwards.
        assertEquals(0, App.getInstance().finalCartDbDao.loadAll().size());
        addsWithoutAsking(sushi);
    }

    @Test
    public void cartEmptiedWithMinusTakesAnotherStoreWithoutAsking() {
        signIn("81297041002", "1");
        RestarantDetailsActivity sate = openStore("1", "1", "Warung Sate Senayan");
        click(menu(sate), 1, R.id.btn_add);
        // The minus takes the only item to zero, which empties the cart and hides the cart bar.
        click(menu(sate), 1, R.id.iv_minus);
        assertEquals(View.GONE, sate.findViewById(R.id.final_cart_details_layout).getVisibility());
        addsWithoutAsking(openStore("1", "2", "Sushi Thamrin"));
    }

    @Test
    public void savedCartShowsOnTheHomeScreenOfItsServiceAfterARestart() {
        signIn("81297041003", "1");
        ConfirmationDetailsActivityTest.cart("1", "Warung Sate Senayan");
        FoodHomeActivity home = openHome();
        // The seeded cart reads as 2 items worth 85000.0 IDR from the sate store.
        assertEquals("[2 Items, 85000.0 IDR, Warung Sate Senayan]", Arrays.asList(text(home, R.id.tv_total_items), text(home, R.id.tv_amt),
                text(home, R.id.tv_restarant_name_card)).toString());
        home.findViewById(R.id.final_cart_details_layout).performClick();
        assertEquals(ConfirmationDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // With SERVICE_TYPE "2" the home screen hides the cart card, because the saved cart
        // belongs to service 1.
        Server.prefs("SERVICE_TYPE", "2");
        assertEquals(View.GONE, openHome().findViewById(R.id.final_cart_details_layout).getVisibility());
    }

    @Test
    public void confirmationEditsUpdateRowsAndTotalsUntilItOffersBrowseItems() {
        signIn("81297051001", "1");
        ConfirmationDetailsActivity confirm = ConfirmationDetailsActivityTest.cart("1", "Warung Sate Senayan");
        RecyclerView rows = confirm.findViewById(R.id.rv_cart_lists);
        // The seeded cart is row 0 Sate Ayam ×2 at 25000 and row 1 one item at 35000. Plus on row
        // 1 gives 50000 + 70000 = 120000, tax 12000, total 132000.
        click(rows, 1, R.id.iv_plus);
        assertEquals("[120000 IDR, 12000 IDR, 132000 IDR]", ConfirmationDetailsActivityTest.totals(confirm));
        // Two minuses take row 1 from 2 to 0, which removes the row and leaves Sate Ayam ×2:
        // 50000, tax 5000, total 55000.
        click(rows, 1, R.id.iv_minus);
        click(rows, 1, R.id.iv_minus);
        assertEquals("[Sate Ayam, 10 chicken skewers with peanut sauce, IDR 25000.0, 2]", texts(rows).toString());
        assertEquals("[50000 IDR, 5000 IDR, 55000 IDR]", ConfirmationDetailsActivityTest.totals(confirm));
        // Emptying the last row turns the order button into "Browse Items" and hides the top
        // layout; tapping it finishes the screen and starts FoodHomeActivity.
        click(rows, 0, R.id.iv_minus);
        click(rows, 0, R.id.iv_minus);
        assertEquals("Browse Items", text(confirm, R.id.btn_place_order));
        assertEquals(View.GONE, confirm.findViewById(R.id.top_layout).getVisibility());
        confirm.findViewById(R.id.btn_place_order).performClick();
        assertTrue(confirm.isFinishing());
        assertEquals(FoodHomeActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        addsWithoutAsking(openStore("1", "2", "Sushi Thamrin"));
    }

    @Test
    public void deliveryPlacePickedOnTheMapGoesWithTheOrder() {
        signIn("81297051002", "1");
        ConfirmationDetailsActivity confirm = ConfirmationDetailsActivityTest.cart("1", "Warung Sate Senayan");
        confirm.findViewById(R.id.delivery_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.selec_via_map_layout).performClick();
        Intent pickIntent = shadowOf(confirm).peekNextStartedActivity();
        // pickIntent is peeked before next takes it, so the result can later be delivered for the
        // same intent.
        SearchLocationActivity pick = next(confirm, SearchLocationActivity.class);
        // Under the Geo shadow, panning to these coordinates yields the Kemang address checked
        // below.
        SearchLocationActivityTest.panTo(pick, -6.2607, 106.8128);
        pick.findViewById(R.id.btn_confirm).performClick();
        assertTrue(pick.isFinishing());
        // Only the result code is passed back, with no data intent.
        shadowOf(confirm).receiveResult(pickIntent, shadowOf(pick).getResultCode(), null);
        assertEquals("Kemang,South Jakarta,Indonesia,", text(confirm, R.id.tv_delivery_location));
        confirm.findViewById(R.id.btn_place_order).performClick();
        // The first tap creates the request and the button then reads "Confirm"; its id is kept in
        // the REQUESTID pref.
        assertTrue(Server.waitFor(() -> text(confirm, R.id.btn_place_order).equals("Confirm")));
        String id = PrefConnect.readString(confirm, "REQUESTID", "");
        assertEquals("Kemang,South Jakarta,Indonesia,", Server.get().request(id).get("delivery_address").getAsString());
    }

    @Test
    public void orderGoesToTheCartsStoreAfterAnotherMenuWasOpened() {
        signIn("81297051003", "1");
        click(menu(openStore("1", "1", "Warung Sate Senayan")), 1, R.id.btn_add);
        // Only opening the sushi menu, without adding anything, must leave the cart with the sate
        // store.
        openStore("1", "2", "Sushi Thamrin");
        FoodHomeActivity home = openHome();
        home.findViewById(R.id.final_cart_details_layout).performClick();
        ConfirmationDetailsActivity confirm = next(home, ConfirmationDetailsActivity.class);
        confirm.findViewById(R.id.btn_place_order).performClick();
        assertTrue(Server.waitFor(() -> text(confirm, R.id.btn_place_order).equals("Confirm")));
        // The created request goes to provider 101, the sate store that owns the cart.
        assertEquals("101", Server.get().request(PrefConnect.readString(confirm, "REQUESTID", "")).get("provider_id").getAsString());
    }

    @Test
    public void cartBelowTheStoresFareIsBilledAsReviewed() {
        signIn("81297051004", "1");
        RestarantDetailsActivity sate = openStore("1", "1", "Warung Sate Senayan");
        click(menu(sate), 4, R.id.btn_add); // Es Teh Manis, 6000: below the store's fare of 8000
        sate.findViewById(R.id.final_cart_details_layout).performClick();
        ConfirmationDetailsActivity confirm = next(sate, ConfirmationDetailsActivity.class);
        // Subtotal 6000, tax 600, plus the store's fare of 8000: 6000 + 600 + 8000 = 14600.
        assertEquals("[6000 IDR, 600 IDR, 14600 IDR]", ConfirmationDetailsActivityTest.totals(confirm));
        confirm.findViewById(R.id.btn_place_order).performClick();
        assertTrue(Server.waitFor(() -> text(confirm, R.id.btn_place_order).equals("Confirm")));
        // The second tap places the order and opens tracking, which must bill the same 14600.
        confirm.findViewById(R.id.btn_place_order).performClick();
        assertTrue(Server.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null));
        OrderTrackingActivity tracking = next(confirm, OrderTrackingActivity.class);
        assertTrue(Server.waitFor(() -> text(tracking, R.id.tv_status_food).equals("Order created")));
        assertEquals("IDR 14600", text(tracking, R.id.tv_total_payment));
    }

    @Test
    public void cartDroppingBelowTheStoresFareIsChargedTheFare() {
        signIn("81297051005", "1");
        RestarantDetailsActivity sate = openStore("1", "1", "Warung Sate Senayan");
        click(menu(sate), 4, R.id.btn_add);
        click(menu(sate), 4, R.id.iv_plus); // two Es Teh Manis, 12000: above the store's fare of 8000
        sate.findViewById(R.id.final_cart_details_layout).performClick();
        ConfirmationDetailsActivity confirm = next(sate, ConfirmationDetailsActivity.class);
        // Above the fare no extra charge applies: 12000 + 1200 = 13200.
        assertEquals("[12000 IDR, 1200 IDR, 13200 IDR]", ConfirmationDetailsActivityTest.totals(confirm));
        click(confirm.findViewById(R.id.rv_cart_lists), 0, R.id.iv_minus);
        // One minus drops the cart to 6000, so the 8000 fare comes back: 6000 + 600 + 8000 =
        // 14600, and the delivery fare view shows 8000.
        assertEquals("[6000 IDR, 600 IDR, 14600 IDR] 8000 IDR", ConfirmationDetailsActivityTest.totals(confirm) + " " + text(confirm, R.id.tv_delivery_fare));
    }

    /**
     * Resetting the dialog record means any dialog found afterwards was opened by this add. Menu
     * row 1 then costs 48000 for one item.
     */
    private static void addsWithoutAsking(RestarantDetailsActivity store) {
        ShadowAlertDialog.reset();
        click(menu(store), 1, R.id.btn_add);
        assertNull("no store owns the cart", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("1 Items 48000.0 IDR", text(store, R.id.tv_total_items) + " " + text(store, R.id.tv_amt));
    }

    /**
     * Idling after the click runs the dialog button's handler before the caller checks the cart.
     */
    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView menu(Activity details) {
        return details.findViewById(R.id.rv_cart_item);
    }
}
