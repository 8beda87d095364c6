/*
 * Tests the handyman entry from MainActivity against the test backend. The handy tile opens a
 * bottom-sheet fragment tagged servicesFragment that lists the backend's services. Tapping a
 * service closes the sheet and starts RestarantActivity, which lists that service's sub-services.
 * Tapping a sub-service saves its ids and opens DateTimeActivity. A second test takes the network
 * away after startup and checks that the more tile still saves its service type but only shows a
 * no-internet snackbar.
 */
package com.quarora.ui.common;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.choosetimedateslot.DateTimeActivity;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.restarnt.RestarantActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesBottomFragmentTest {

    /**
     * Reads one text view from each child the RecyclerView has attached, in order; rows not laid
     * out are absent, so callers wait for the expected child count first.
     */
    public static List<String> rows(RecyclerView rv, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handyTileListsServicesThenSubServicesThenOpensDayAndTime() {
        Server.signIn(Server.login("081377001001"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition never holds, so the call is used only for its wait, giving Main's startup
        // requests time to finish; the result is ignored.
        Server.waitFor(() -> false);
        main.findViewById(R.id.handy_layout).performClick();
        assertTrue(Server.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("servicesFragment") != null));
        ServicesBottomFragment sheet = (ServicesBottomFragment) main.getSupportFragmentManager().findFragmentByTag("servicesFragment");
        RecyclerView services = sheet.getView().findViewById(R.id.rv_services);
        // Waits for the sheet's list to hold all three backend services before reading their
        // names.
        assertTrue(Server.waitFor(() -> services.getChildCount() == 3));
        assertEquals("[Plumbing, Electrical, Cleaning]", rows(services, R.id.tv_service_name).toString());
        // Loading the services also stores the currency the backend reports.
        assertEquals("IDR", PrefConnect.readString(main, "CURRENCY", ""));

        // Index 2 is Cleaning, the third row listed above.
        services.getChildAt(2).findViewById(R.id.service_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RestarantActivity.class.getName(), next.getComponent().getClassName());
        // The sheet is removed after a service is chosen, so the fragment tag no longer resolves.
        assertTrue(Server.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("servicesFragment") == null));

        RestarantActivity subServices = Robolectric.buildActivity(RestarantActivity.class, next).setup().get();
        RecyclerView list = subServices.findViewById(R.id.rv_restarant);
        // Waits for both sub-service rows and for the first row's handy_layout to be shown before
        // reading or clicking it.
        assertTrue(Server.waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.handy_layout).getVisibility() == View.VISIBLE));
        assertEquals("Cleaning", Server.text(subServices, R.id.tv_food_item));
        assertEquals("[Home Cleaning, AC Cleaning]", rows(list, R.id.tv_subservice_name).toString());
        list.getChildAt(1).findViewById(R.id.handy_layout).performClick();
        // Tapping the second sub-service writes CATEGORY_ID and FOOD_STYLE_ID before day-and-time
        // opens.
        assertEquals("32", PrefConnect.readString(subServices, "CATEGORY_ID", ""));
        assertEquals("3", PrefConnect.readString(subServices, "FOOD_STYLE_ID", ""));
        assertEquals(DateTimeActivity.class.getName(), shadowOf(subServices).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreTileOfflineSaysNoInternetAndOpensNoSheet() {
        Server.signIn(Server.login("081377001002"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Server.waitFor(() -> false);
        // The network is removed only after Main has loaded, so just the tile click sees the
        // device offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.more_layout).performClick();
        // The tile saves its service type even though no sheet opens afterwards.
        assertEquals("3", PrefConnect.readString(main, "SERVICE_TYPE", ""));
        assertTrue(Server.waitFor(() -> Server.snack(main) != null));
        assertEquals("No Internet!!!", Server.snack(main));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("servicesFragment"));
    }
}
