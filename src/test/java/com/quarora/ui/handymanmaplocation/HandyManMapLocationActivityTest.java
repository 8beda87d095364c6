/*
 * Drives the handyman map screen under Robolectric against the Server test helper. Each test seeds
 * the preferences the earlier booking screens would leave (through chosen), builds
 * HandyManMapLocationActivity, and waits until the provider list reaches both the workers list and
 * the map. The first test follows a row into the provider details screen and then on to booking
 * confirmation. Another grants location only after the runtime prompt, one books a provider for an
 * overlapping slot first so that provider is left out, and the last moves the user to a spot with
 * no providers to get the empty-state snackbar.
 */
package com.quarora.ui.handymanmaplocation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.ui.handymanproviderdetails.HandyManProviderDetailsActivity;
import com.quarora.ui.confirmationHandyMan.ConfirmationHandyManActivity;
import com.quarora.ui.restarnt.model.ServiceProviderDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.quarora.ui.common.ServicesBottomFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandyManMapLocationActivityTest {

    /** The prefs the earlier screens leave: service, sub-service, day, time and the user's position. */
    static void chosen(String categoryId, String timing) {
        // The login number ends with the category id, so each category signs in as its own user.
        // FOOD_STYLE_ID is the first character of the category id, so "32" gives "3". The trailing
        // key/value pairs are written as prefs.
        Server.signIn(Server.login("0813770020" + categoryId), "SERVICE_TYPE", "3", "CURRENCY", "IDR", "FOOD_STYLE_ID", categoryId.substring(0, 1),
                "CATEGORY_ID", categoryId, "START_DAY", "2026-12-30", "TIMING", timing, "CURRENT_LAT", "-6.2", "CURRENT_LANG", "106.8166",
                "CURRENT_ADDRESS", "Jl. Sudirman 1, Jakarta");
        // Granting fine location here lets setup go ahead without a permission prompt; the
        // first-run test revokes it again to force the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void idle() {
        // Drains queued main-looper work so callbacks posted by one test do not run during the
        // next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void providersNearByOnMapAndListThenRowOpensDetails() throws Exception {
        chosen("32", "8:0 AM - 10:0 Am");
        HandyManMapLocationActivity screen = Robolectric.buildActivity(HandyManMapLocationActivity.class).setup().get();
        RecyclerView workers = screen.findViewById(R.id.rv_workers);
        // waitFor polls until the asynchronous provider answer has bound both rows; before that
        // the list has no children.
        assertTrue(Server.waitFor(() -> workers.getChildCount() == 2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sliding_layout).getVisibility());
        // rows gathers the text of the given view id from each row in order, so the list order is
        // part of what is checked.
        assertEquals("[Dewi Lestari, Rudi Hartono]", rows(workers, R.id.tv_provider_name).toString());
        assertEquals("[IDR 60000 / hr, IDR 90000 / hr]", rows(workers, R.id.tv_amt_hr).toString());
        // The row's tv_distance view carries the experience text, not a distance.
        assertEquals("[Experience  : 4 Year(s), Experience  : 9 Year(s)]", rows(workers, R.id.tv_distance).toString());
        List<String> markers = new ArrayList<>();
        // Each marker is recorded as title@latitude. Provider markers have no title, so they
        // appear as "null" and are told apart by latitude.
        for (Marker m : Server.map(screen).getMarkers()) markers.add(m.getTitle() + "@" + m.getPosition().latitude);
        // The marker list is the failure message, so a failing run shows what was actually drawn.
        assertTrue(markers.toString(), markers.contains("null@-6.19") && markers.contains("null@-6.23") && markers.contains("Current Position@-6.2"));

        // Tapping the first row starts the details screen with that row's ServiceProviderDetails
        // serialized under PROVIDER_DETAILS.
        workers.getChildAt(0).findViewById(R.id.provider_layout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HandyManProviderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Reading the provider back from the intent lets the rating and review expectations follow
        // whatever the server sent.
        ServiceProviderDetails dewi = (ServiceProviderDetails) next.getSerializableExtra("PROVIDER_DETAILS");
        // Feeding the captured intent into the details activity reproduces the hand-off the system
        // would perform.
        HandyManProviderDetailsActivity details = Robolectric.buildActivity(HandyManProviderDetailsActivity.class, next).setup().get();
        // rating and reviews as the server keeps them (other tests in this JVM may rate her)
        assertTrue(Server.texts(details).toString(), Server.texts(details).containsAll(java.util.Arrays.asList(
                "Dewi Lestari", "Home and AC cleaning with own equipment.", "IDR 60000 / hr", dewi.getRating(), "Experience  : 4 Year(s)")));
        RecyclerView reviews = details.findViewById(R.id.rv_reviews);
        // The inline review list stops at five, so the expected count is min(5, reviews): two
        // reviews give 2 rows, eight give 5.
        assertTrue(Server.waitFor(() -> reviews.getChildCount() == Math.min(5, dewi.getReviews().size())));
        assertEquals("Putri", rows(reviews, R.id.tv_user_name).get(0));
        assertEquals(View.GONE, details.findViewById(R.id.tv_no_reviews_found).getVisibility());
        // Next must reach ConfirmationHandyManActivity carrying SEND_TIMING; the expected value is
        // fixed for this provider.
        details.findViewById(R.id.btn_next).performClick();
        Intent book = shadowOf(details).getNextStartedActivity();
        assertEquals(ConfirmationHandyManActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("702", book.getStringExtra("SEND_TIMING"));
    }

    @Test
    public void locationAllowedOnFirstRunShowsThePosition() {
        chosen("32", "8:0 AM - 10:0 Am");
        // Denying the permission after chosen makes the screen ask for it at startup.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HandyManMapLocationActivity screen = Robolectric.buildActivity(HandyManMapLocationActivity.class).setup().get();
        // Reads the permissions the activity actually requested, so the test grants exactly those
        // and no others.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Delivers the result by hand with the activity's own request code, so the callback
        // matches the request it made.
        screen.onRequestPermissionsResult(HandyManMapLocationActivity.MY_PERMISSIONS_REQUEST_LOCATION, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // Lets map updates posted by the callback run before the markers and camera are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> markers = new ArrayList<>();
        for (Marker m : Server.map(screen).getMarkers()) markers.add(m.getTitle());
        assertTrue(markers.toString(), markers.contains("Current Position"));
        // The camera must be centred on the CURRENT_LAT that chosen stored; 1e-9 allows for double
        // rounding.
        assertEquals(-6.2, Server.map(screen).getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void providerBookedForAnOverlappingSlotIsNotOffered() throws Exception {
        // A different user makes the booking, so the conflict comes from someone else's order.
        String[] other = Server.login("081377002099");
        // Provider 702 is booked from 13:15 to 16:45 on that day. The screen later asks for 14:00
        // to 15:00, which lies wholly inside that window.
        String id = Server.post("handyman_cart", "{\"provider_id\":\"702\",\"service_id\":\"3\",\"category_id\":\"32\",\"start_date\":\"2027-01-05\","
                + "\"working_hour\":\"13:15 PM - 16:45 Pm\"}", other).get("request_id").getAsString();
        // The test relies on the checked-out request counting as a booking for that window.
        Server.post("handyman_checkout", "{\"request_id\":\"" + id + "\",\"payment_type\":\"1\"}", other);
        chosen("32", "14:0 PM - 15:0 Pm");
        // Set after chosen, because chosen writes its own START_DAY and would overwrite an earlier
        // value.
        Server.prefs("START_DAY", "2027-01-05");
        RecyclerView workers = Robolectric.buildActivity(HandyManMapLocationActivity.class).setup().get().findViewById(R.id.rv_workers);
        assertTrue(Server.waitFor(() -> workers.getChildCount() > 0));
        // Only the provider without a clashing booking is left.
        assertEquals("[Rudi Hartono]", rows(workers, R.id.tv_provider_name).toString());
    }

    @Test
    public void noProviderForThatSlotShowsNoWorkers() throws Exception {
        chosen("12", "8:0 AM - 10:0 Am");
        // Moves the user's position away from the seeded Jakarta coordinates before the screen
        // loads.
        Server.prefs("CURRENT_LAT", "3.139", "CURRENT_LANG", "101.6869");
        HandyManMapLocationActivity screen = Robolectric.buildActivity(HandyManMapLocationActivity.class).setup().get();
        // The empty answer arrives asynchronously, so the test waits for the snackbar before
        // reading its text.
        assertTrue(Server.waitFor(() -> Server.snack(screen) != null));
        assertEquals("No Workers Available!!!", Server.snack(screen));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_workers)).getChildCount());
    }
}
