/*
 * Tests the handyman booking confirmation screen against the test backend. start signs in with the
 * prefs the earlier screens would have saved and launches the screen with SEND_TIMING 702. open
 * also waits until the screen's cart call has stored a REQUESTID. pay opens the payment-type sheet
 * and taps one option. The tests cover a cash booking that opens tracking, a card payment that
 * ends canceled, a card tap after the cart call failed, and a paid card confirmed with payment
 * type 2; three of them check the booking the backend stored.
 */
package com.quarora.ui.confirmationHandyMan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;

import com.google.gson.JsonObject;
import com.midtrans.sdk.corekit.core.MidtransSDK;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.backend.Faults;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ordertracking.OrderTrackingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationHandyManActivityTest {

    /** The screen as the details screen's "next" opens it for Dewi (702, AC Cleaning), after the prefs the earlier screens saved. */
    static ConfirmationHandyManActivity open(String phone, String timing) {
        ConfirmationHandyManActivity screen = start(phone, timing);
        // REQUESTID is written once the screen's cart request is answered; tests that read the
        // booking need it.
        assertTrue(Server.waitFor(() -> !PrefConnect.readString(screen, "REQUESTID", "").isEmpty()));
        return screen;
    }

    static ConfirmationHandyManActivity start(String phone, String timing) {
        // The values after the login are key, value pairs; TIMING reaches the screen as written,
        // as the first test's "10:0 AM - 12:0 Pm" shows.
        Server.signIn(Server.login(phone), "SERVICE_TYPE", "3", "CURRENCY", "IDR", "FOOD_STYLE_ID", "3", "CATEGORY_ID", "32",
                "START_DAY", "2026-12-30", "TIMING", timing, "CURRENT_ADDRESS", "Jl. Sudirman 1, Jakarta");
        Context context = RuntimeEnvironment.getApplication();
        // The timing id is the only extra; everything else the screen needs comes from the prefs
        // written above.
        Intent intent = new Intent(context, ConfirmationHandyManActivity.class).putExtra("SEND_TIMING", "702");
        return Robolectric.buildActivity(ConfirmationHandyManActivity.class, intent).setup().get();
    }

    static void pay(ConfirmationHandyManActivity screen, int option) {
        screen.findViewById(R.id.select_payment_type).performClick();
        // The click has just shown the payment sheet, so it is the latest dialog; the cast fails
        // if any other dialog was shown last.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        // Runs the option's queued work so the caller's assertions see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cartShowsFareThenCashConfirmOpensTracking() throws Exception {
        ConfirmationHandyManActivity screen = open("081377004001", "10:0 AM - 12:0 Pm");
        String requestId = PrefConnect.readString(screen, "REQUESTID", "");
        // The message prints every text so a failure shows what the screen displayed; the fare
        // 120000 plus 12000 gives the 132000 total.
        assertTrue(Server.texts(screen).toString(), Server.texts(screen).containsAll(Arrays.asList("10:0 AM - 12:0 Pm",
                "Wednesday , Dec 30 2026 ", "Jl. Sudirman 1, Jakarta", "Dewi Lestari", "IDR 120000", "IDR 12000", "IDR 132000")));
        // FINAL_AMT holds the total without the currency prefix.
        assertEquals("132000", PrefConnect.readString(screen, "FINAL_AMT", ""));

        pay(screen, R.id.cash_layout);
        assertEquals(screen.getString(R.string.cash), Server.text(screen, R.id.tv_payment_type));
        screen.findViewById(R.id.btn_confirm).performClick();
        // Waits for a dialog with btn_ok, the one confirming brings up, before the backend is
        // read.
        assertTrue(Server.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null));
        JsonObject booking = Server.get().request(requestId);
        assertEquals("1", booking.get("confirmed").getAsString());
        // payment_type 1 is cash here; the paid-card test expects 2.
        assertEquals("1", booking.get("payment_type").getAsString());
        assertEquals("Jl. Sudirman 1, Jakarta", booking.get("delivery_address").getAsString());

        // OK starts tracking and passes the request id as REQUESTID_TRACKING.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderTrackingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(requestId, next.getStringExtra("REQUESTID_TRACKING"));
    }

    @Test
    public void unpaidCardIsNotConfirmed() throws Exception {
        ConfirmationHandyManActivity screen = open("081377004002", "13:0 PM - 14:0 Pm");
        pay(screen, R.id.halo_pay_layout);
        assertEquals(screen.getString(R.string.card), Server.text(screen, R.id.tv_payment_type));
        // No Midtrans result is queued here, unlike the paid-card test, and the card flow reports
        // Transaction Canceled.
        assertEquals("Transaction Canceled", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_confirm).performClick();
        // Captured before waiting: still being the latest dialog once hidden proves no
        // confirmation dialog followed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(Server.waitFor(() -> !progress.isShowing()));
        assertSame(progress, ShadowDialog.getLatestDialog());
        JsonObject booking = Server.get().request(PrefConnect.readString(screen, "REQUESTID", ""));
        assertEquals("0", booking.get("confirmed").getAsString());
        assertEquals("0", booking.get("is_paid").getAsString());
    }

    @Test
    public void withoutTheFareCardStartsNoPayment() throws Exception {
        // handyman_cart answers 500 until cleared; the finally clears it even when an assertion
        // fails.
        Faults.fail(Server.get(), "handyman_cart", 500);
        try {
            ConfirmationHandyManActivity screen = start("081377004004", "17:0 PM - 18:0 Pm");
            Dialog progress = ShadowDialog.getLatestDialog();
            // Waits for the progress dialog of the failed cart call to close before choosing a
            // payment.
            assertTrue(Server.waitFor(() -> !progress.isShowing()));
            pay(screen, R.id.halo_pay_layout);
            // No toast at all appears, yet the pref reads 1.
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals("1", PrefConnect.readString(screen, "PAYMENT_TYPE", ""));
        } finally {
            Faults.clear(Server.get());
        }
    }

    @Test
    public void paidCardIsReportedThenConfirmedAsCard() throws Exception {
        ConfirmationHandyManActivity screen = open("081377004003", "15:0 PM - 16:0 Pm");
        // Queues a successful credit-card result for the next payment the screen starts.
        MidtransSDK.setNextResultForTest(new TransactionResult(new TransactionResponse("200", "Success", "tx-1", "o-1",
                "66000", "credit_card"), "success"));
        pay(screen, R.id.halo_pay_layout);
        assertTrue(Server.waitFor(() -> Server.snack(screen) != null));
        assertEquals("Payment Completed!!!", Server.snack(screen));
        // Once paid, the payment selector stops taking clicks, so the type cannot be changed.
        assertFalse(screen.findViewById(R.id.select_payment_type).isClickable());
        screen.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Server.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null));
        JsonObject booking = Server.get().request(PrefConnect.readString(screen, "REQUESTID", ""));
        assertEquals("1", booking.get("is_paid").getAsString());
        // The stored booking holds 2 for card, against 1 for cash.
        assertEquals("2", booking.get("payment_type").getAsString());
        assertEquals("1", booking.get("confirmed").getAsString());
    }
}
