/*
 * Tests the chat inbox, reached in two ways. A chat-list row leaves the request id and provider
 * name and image in prefs and passes FROM_WHICH_TYPE. The waiting-for-driver screen's chat button
 * starts the inbox with no extras, so it has only what that screen stored. The first test checks
 * that a user line and a driver line appear under the provider and order id. The second checks
 * that an empty history hides the list and keeps the no-chat text.
 */
package com.quarora.ui.inbox;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ConfirmationRide.RideSteps;
import com.quarora.ui.lookingdriverbooking.LookingDriverBookingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static com.quarora.ui.chatlist.ChatFragmentTest.name;
import static com.quarora.ui.chatlist.ChatFragmentTest.rideWithMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {

    /**
     * The application context, used to read and write the same prefs the screens use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chatListRowShowsProviderAndHistory() {
        String[] user = Server.login("81290009201");
        String ride = rideWithMessage(user, "", "1", "I am at the lobby");
        // The driver's reply makes two lines in the history.
        Server.get().driverApp().sendMessage(ride, "Blue car, B 1234");
        // The provider name is taken from the stored request, so the expectation follows the
        // server data.
        String driver = name(Server.get().request(ride));

        // what a chat-list row puts (ChatListApdater)
        Server.signIn(user, "ORDER_PREFIX", "QR", "CURRENCY", "IDR");
        PrefConnect.writeString(context, "CURRNTRQID", ride);
        PrefConnect.writeString(context, "PROVIDER_NAME", driver);
        PrefConnect.writeString(context, "PROVIDER_IMG", "driver.png");
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class,
                new Intent(context, InboxActivity.class).putExtra("FROM_WHICH_TYPE", "4")).setup().get();
        RecyclerView messages = inbox.findViewById(R.id.rv_chat);
        // Waits for both lines, the user's and the driver's, to be bound.
        assertTrue(Server.waitFor(() -> messages.getChildCount() == 2));
        List<String> texts = Server.texts(inbox);
        // under the title: provider, order id, then each line with its time
        assertEquals("[" + driver + ", QR" + ride + ", I am at the lobby]", texts.subList(1, 4).toString());
        assertEquals("Blue car, B 1234", texts.get(5));
        assertEquals(View.GONE, inbox.findViewById(R.id.tv_no_chat).getVisibility());
    }

    @Test
    public void rideScreenChatButtonUsesServiceTypeAndEmptyHistoryShowsNoMessages() {
        String[] user = Server.login("81290009202");
        Server.signIn(user, "ORDER_PREFIX", "QR", "CURRENCY", "IDR");
        // Written before the ride is created, so the ride screen's chat button opens the inbox for
        // this service type.
        PrefConnect.writeString(context, "SERVICE_TYPE", "7");
        String ride = RideSteps.createRide(user, "moto/", "3", null);
        // what ConfirmationActivity puts when the request is created
        PrefConnect.writeString(context, "CURRNTRQID", ride);
        // Pickup and drop coordinates are passed as string extras.
        LookingDriverBookingActivity screen = Robolectric.buildActivity(LookingDriverBookingActivity.class,
                new Intent(context, LookingDriverBookingActivity.class).putExtra("PIC_LAT", "-6.2").putExtra("PIC_LANG", "106.8166")
                        .putExtra("DROP_LAT", "-6.21").putExtra("DROP_LANG", "106.83")).setup().get();
        Server.get().driverApp().accept(ride);
        String driver = name(Server.get().request(ride));
        // Waits until the screen has seen the acceptance and stored PROVIDER_NAME, which the inbox
        // reads later.
        assertTrue(Server.waitFor(() -> driver.equals(PrefConnect.readString(context, "PROVIDER_NAME", ""))));

        screen.findViewById(R.id.chat_layout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), next.getComponent().getClassName());
        // No extras at all: the inbox has only prefs to go on.
        assertNull(next.getExtras());
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, next).setup().get();
        View messages = inbox.findViewById(R.id.rv_chat);
        // no line written yet: the answer hides the list and keeps "No messages yet"
        assertTrue(Server.waitFor(() -> messages.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.tv_no_chat).getVisibility());
        // Index 1, just under the title, is the provider name taken from prefs.
        assertEquals(driver, Server.texts(inbox).get(1));
        // Cancels the ride at the end so it does not stay active for later tests in the same JVM.
        Server.cancel(user, "moto/", ride, "4");
    }
}
