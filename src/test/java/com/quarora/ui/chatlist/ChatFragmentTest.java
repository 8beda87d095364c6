/*
 * Tests the inbox tab of MainActivity. openInbox writes the signed-in prefs, builds MainActivity
 * and taps the inbox action, and the chat list then fills from the backend's get_chat_list.
 * Conversations come from rideWithMessage, where a driver accepts a ride and writes one line, and
 * the user then cancels. Each test logs in its own fixed phone number. name() takes the expected
 * driver name from the backend's seed file, so rows are checked against whichever driver took each
 * ride.
 */
package com.quarora.ui.chatlist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.backend.Faults;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ConfirmationRide.RideSteps;
import com.quarora.ui.inbox.InboxActivity;
import com.quarora.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void inboxTabListsConversationsAndOpensOne() {
        String[] user = Server.login("81290009101");
        String taxi = rideWithMessage(user, "", "1", "Taxi is near");
        String moto = rideWithMessage(user, "moto/", "3", "Moto is near");
        // A third ride stays searching with no driver, so it should get no row.
        String searching = RideSteps.createRide(user, "", "1", null);

        MainActivity main = openInbox(user);
        RecyclerView list = main.findViewById(R.id.rv_chat_list);
        // the ride no driver has taken yet has no one to chat with
        assertTrue(Server.waitFor(() -> list.getChildCount() == 2));
        Server.cancel(user, "", searching, "4");
        List<String> texts = Server.texts(main);
        String motoDriver = name(Server.get().request(moto));
        String taxiDriver = name(Server.get().request(taxi));
        // newest first, each row: provider, order id, service
        int at = texts.indexOf(motoDriver);
        assertEquals("[" + motoDriver + ", QR" + moto + ", HALO MOTO, " + taxiDriver + ", QR" + taxi + ", HALO TAXI]",
                texts.subList(at, at + 6).toString());

        // Child 1 is the taxi row, second in newest-first order.
        list.getChildAt(1).findViewById(R.id.whole_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), next.getComponent().getClassName());
        // Opening a row passes FROM_WHICH_TYPE 4 and saves the ride id and the driver's name in
        // prefs for InboxActivity.
        assertEquals("4", next.getStringExtra("FROM_WHICH_TYPE"));
        assertEquals(taxi, PrefConnect.readString(main, "CURRNTRQID", ""));
        assertEquals(taxiDriver, PrefConnect.readString(main, "PROVIDER_NAME", ""));
    }

    @Test
    public void userWithoutConversationsSeesNoChatFound() {
        MainActivity main = openInbox(Server.login("81290009102"));
        View none = main.findViewById(R.id.no_chat_found);
        // With no conversations, the empty view shows and the list is hidden.
        assertTrue(Server.waitFor(() -> none.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, main.findViewById(R.id.rv_chat_list).getVisibility());
    }

    @Test
    public void aFailedChatListIsTold() {
        String[] user = Server.login("81290009103");
        try {
            // First the chat list answers 500, and its message must reach the snackbar.
            Faults.fail(Server.get(), "get_chat_list", 500);
            MainActivity main = openInbox(user);
            assertTrue(Server.waitFor(() -> "Server error".equals(Server.snack(main))));
            // Then the connection drops; any snackbar is enough here, not a given text.
            Faults.fail(Server.get(), "get_chat_list", 0);
            // A new MainActivity, so that the list is fetched again under the new fault.
            MainActivity offline = openInbox(user);
            assertTrue(Server.waitFor(() -> Server.snack(offline) != null));
        } finally {
            // Cleared in finally so later tests get chat lists again.
            Faults.clear(Server.get());
        }
    }

    private static MainActivity openInbox(String[] user) {
        Server.signIn(user, "ORDER_PREFIX", "QR", "CURRENCY", "IDR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first idle finishes the activity's startup work and the second runs the tab switch,
        // before the caller waits on the list.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.action_inbox).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The name of the request's driver, from the backend's seed file. */
    public static String name(JsonObject request) {
        try (java.io.Reader in = new java.io.InputStreamReader(ChatFragmentTest.class.getClassLoader().getResourceAsStream("backend-data.json"), "UTF-8")) {
            for (com.google.gson.JsonElement d : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("drivers")) {
                JsonObject o = d.getAsJsonObject();
                // Picks the seed driver whose id is the ride's driver_id and joins first and last
                // name.
                if (o.get("id").getAsString().equals(request.get("driver_id").getAsString())) {
                    return o.get("fname").getAsString() + " " + o.get("lname").getAsString();
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // null when no seed driver has that id.
        return null;
    }

    /** A ride requested by the user, accepted by a driver who writes one line, then cancelled by the user. */
    public static String rideWithMessage(String[] user, String prefix, String vehicle, String text) {
        String id = RideSteps.createRide(user, prefix, vehicle, null);
        Server.get().driverApp().accept(id);
        Server.get().driverApp().sendMessage(id, text);
        // Cancelling with 4 frees the driver again, so the next rideWithMessage can find one.
        Server.cancel(user, prefix, id, "4");
        return id;
    }
}
