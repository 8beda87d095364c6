package com.quarora.ui.chatlist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.inbox.InboxActivity;
import com.quarora.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    private static final OkHttpClient HTTP = new OkHttpClient();

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void inboxTabListsConversationsAndOpensOne() {
        String[] user = login("81290009101");
        String taxi = rideWithMessage(user, "", "1", "Taxi is near");
        String moto = rideWithMessage(user, "moto/", "3", "Moto is near");
        String searching = createRide(user, "", "1");

        MainActivity main = openInbox(user);
        RecyclerView list = main.findViewById(R.id.rv_chat_list);
        // the ride no driver has taken yet has no one to chat with
        assertTrue(Server.waitFor(() -> list.getChildCount() == 2));
        cancel(user, "", searching);
        List<String> texts = Server.texts(main);
        String motoDriver = name(Server.get().request(moto));
        String taxiDriver = name(Server.get().request(taxi));
        // newest first, each row: provider, order id, service
        int at = texts.indexOf(motoDriver);
        assertEquals("[" + motoDriver + ", QR" + moto + ", HALO MOTO, " + taxiDriver + ", QR" + taxi + ", HALO TAXI]",
                texts.subList(at, at + 6).toString());

        list.getChildAt(1).findViewById(R.id.whole_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("FROM_WHICH_TYPE"));
        assertEquals(taxi, PrefConnect.readString(main, "CURRNTRQID", ""));
        assertEquals(taxiDriver, PrefConnect.readString(main, "PROVIDER_NAME", ""));
    }

    @Test
    public void userWithoutConversationsSeesNoChatFound() {
        MainActivity main = openInbox(login("81290009102"));
        View none = main.findViewById(R.id.no_chat_found);
        assertTrue(Server.waitFor(() -> none.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, main.findViewById(R.id.rv_chat_list).getVisibility());
    }

    private static MainActivity openInbox(String[] user) {
        signIn(RuntimeEnvironment.getApplication(), user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
                if (o.get("id").getAsString().equals(request.get("driver_id").getAsString())) {
                    return o.get("fname").getAsString() + " " + o.get("lname").getAsString();
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return null;
    }

    // ---- the user's side as the app has it after login, and the driver app's side

    /** Logs in by phone through the backend (user_login, otp_verify); returns {auth_id, auth_token}. */
    public static String[] login(String phone) {
        JsonObject data = post("user_login", RequestBody.create(MediaType.parse("application/json"),
                "{\"phone\":\"" + phone + "\",\"country_code\":\"+62\",\"type\":\"0\"}"), null).getAsJsonObject("data");
        post("otp_verify", new FormBody.Builder().add("phone", phone).add("otp", Server.get().lastOtp(phone)).build(), null);
        return new String[]{data.get("auth_id").getAsString(), data.get("auth_token").getAsString()};
    }

    /** The prefs login writes (LoginActivity), and "login" as MainActivity keeps it. */
    public static void signIn(Context context, String[] user) {
        PrefConnect.writeString(context, "login", "1");
        PrefConnect.writeString(context, "auth_id", user[0]);
        PrefConnect.writeString(context, "auth_token", user[1]);
        PrefConnect.writeString(context, "ORDER_PREFIX", "QR");
        PrefConnect.writeString(context, "CURRENCY", "IDR");
    }

    /** A ride requested by the user, accepted by a driver who writes one line, then cancelled by the user. */
    public static String rideWithMessage(String[] user, String prefix, String vehicle, String text) {
        String id = createRide(user, prefix, vehicle);
        Server.get().driverApp().accept(id);
        Server.get().driverApp().sendMessage(id, text);
        cancel(user, prefix, id);
        return id;
    }

    /** The user cancels the ride (ride_complete status 4), which frees the driver. */
    public static void cancel(String[] user, String prefix, String id) {
        post(prefix + "ride_complete", json("{\"request_id\":\"" + id + "\",\"status\":\"4\"}"), user);
    }

    public static String createRide(String[] user, String prefix, String vehicle) {
        JsonObject r = post(prefix + "create-request", json("{\"source_lat\":\"-6.2\",\"source_lng\":\"106.8166\",\"dest_lat\":\"-6.21\","
                + "\"dest_lng\":\"106.83\",\"source_address\":\"Jl. Sudirman\",\"dest_address\":\"Jl. Thamrin\",\"taxi_type\":\"" + vehicle
                + "\",\"vehicle_type\":\"" + vehicle + "\",\"payment_type\":\"1\"}"), user);
        assertEquals(r.toString(), "true", r.get("status").getAsString());
        return r.get("request_id").getAsString();
    }

    private static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    private static JsonObject post(String path, RequestBody body, String[] user) {
        Request.Builder b = new Request.Builder().url("http://" + Server.get().hostPort() + "/servicejoy/" + path).post(body);
        if (user != null) b.header("auth_id", user[0]).header("auth_token", user[1]);
        try (okhttp3.Response r = HTTP.newCall(b.build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
