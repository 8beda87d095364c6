/*
 * Checks the handyman provider details screen using a real provider record. provider fetches it
 * from the provider_list endpoint, and open starts the screen with it as the PROVIDER_DETAILS
 * extra, as the map screen's row does. One test pads the reviews to check that the inline list
 * stops at five while the "see all" dialog shows every review, then checks that the call button
 * dials. The other uses a provider without reviews to check both empty states.
 */
package com.quarora.ui.handymanproviderdetails;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.ui.restarnt.model.ServiceProviderDetails;
import com.quarora.ui.restarnt.model.ServiceProviderResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.quarora.ui.common.ServicesBottomFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandyManProviderDetailsActivityTest {

    /** A provider as handyman/provider_list sends it to the map screen's row (which passes it on as PROVIDER_DETAILS). */
    static ServiceProviderDetails provider(String categoryId, String id) {
        // The login number ends with the id's third character, so "701" signs in with a number
        // ending in '1' and each provider gets its own user.
        String[] user = Server.signIn(Server.login("08137700300" + id.charAt(2)), "CURRENCY", "IDR");
        // The path carries the category, latitude, longitude, time slot and day the map screen
        // would send.
        JsonObject json = Server.post("handyman/provider_list/" + categoryId + "/-6.2/106.8166/11:0 AM - 12:0 Pm/2026-12-29", null, user);
        // Gson maps the reply onto ServiceProviderResponse, and the loop returns the first entry
        // whose id matches.
        for (ServiceProviderDetails p : new Gson().fromJson(json, ServiceProviderResponse.class).getData()) {
            if (p.getId().equals(id)) return p;
        }
        // Putting the raw JSON in the failure shows which providers did come back.
        throw new AssertionError(id + " not in " + json);
    }

    static HandyManProviderDetailsActivity open(ServiceProviderDetails provider) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandyManProviderDetailsActivity.class);
        // setup runs the activity through create, start and resume, so views are populated when
        // the screen is returned.
        return Robolectric.buildActivity(HandyManProviderDetailsActivity.class, intent.putExtra("PROVIDER_DETAILS", provider)).setup().get();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fiveReviewsInlineAllInSeeAllAndCallDialsProvider() throws Exception {
        ServiceProviderDetails agus = provider("11", "701");
        // Appends the first and second reviews alternately (i % 2), four in all, so a provider
        // with two reviews ends with six. This needs at least two reviews to begin with, or get(1)
        // throws.
        for (int i = 0; i < 4; i++) agus.getReviews().add(agus.getReviews().get(i % 2)); // 6 or more reviews
        HandyManProviderDetailsActivity details = open(agus);
        RecyclerView inline = details.findViewById(R.id.rv_reviews);
        assertTrue(Server.waitFor(() -> inline.getChildCount() > 0));
        // The adapter count is checked rather than child count, because it shows the cap of five
        // regardless of how many rows are laid out.
        assertEquals(5, inline.getAdapter().getItemCount());
        assertEquals("Rina", rows(inline, R.id.tv_user_name).get(0));

        details.findViewById(R.id.tv_see_all).performClick();
        Dialog all = ShadowDialog.getLatestDialog();
        RecyclerView dialogList = all.findViewById(R.id.rv_rating);
        assertTrue(Server.waitFor(() -> dialogList.getChildCount() > 0));
        // The dialog list holds every review, including the padded copies.
        assertEquals(agus.getReviews().size(), dialogList.getAdapter().getItemCount());
        all.findViewById(R.id.back).performClick();
        // The dialog's back view must dismiss it.
        assertTrue(!all.isShowing());

        details.findViewById(R.id.call_layout).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent only opens the dialer with the provider's number as a tel: URI; it does
        // not place the call.
        assertEquals("tel:+6281300000701", dial.getDataString());
    }

    @Test
    public void withoutReviewsShowsNoReviewsInlineAndInSeeAll() throws Exception {
        HandyManProviderDetailsActivity details = open(provider("21", "703"));
        // With no reviews, the placeholder is shown and the inline list is hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_no_reviews_found).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.rv_reviews).getVisibility());
        details.findViewById(R.id.tv_see_all).performClick();
        Dialog all = ShadowDialog.getLatestDialog();
        // The "see all" dialog repeats the same empty state with its own views.
        assertEquals(View.VISIBLE, all.findViewById(R.id.tv_no_reviews_found).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.rv_rating).getVisibility());
    }
}
