package com.quarora.ui.ConfirmationRide;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarora.Server;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the ride tests: a user logged in through the backend as the app does it, and calls the app makes before a screen. */
public final class RideSteps {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int nextPhone = (int) (System.nanoTime() % 100000);

    private RideSteps() {
    }

    /** user_login + otp_verify with a fresh phone number; writes the prefs the login screens write. Returns {auth_id, auth_token}. */
    public static String[] login() {
        String phone = "81377" + String.format("%05d", nextPhone++ % 100000);
        JsonObject body = new JsonObject();
        body.addProperty("country_code", "+62");
        body.addProperty("phone", phone);
        body.addProperty("type", "1");
        JsonObject data = call("user_login", RequestBody.create(MediaType.get("application/json"), body.toString()), null).getAsJsonObject("data");
        call("otp_verify", new FormBody.Builder().add("phone", phone).add("otp", Server.get().lastOtp(phone)).build(), null);
        String[] auth = {data.get("auth_id").getAsString(), data.get("auth_token").getAsString()};
        Context c = RuntimeEnvironment.getApplication();
        PrefConnect.writeString(c, "login", "1");
        PrefConnect.writeString(c, "auth_id", auth[0]);
        PrefConnect.writeString(c, "auth_token", auth[1]);
        PrefConnect.writeString(c, "ORDER_PREFIX", data.get("order_prefix").getAsString());
        PrefConnect.writeString(c, "CURRENCY", data.get("currency").getAsString());
        return auth;
    }

    /** POST a JSON body to the backend as the given user (the driver app's other riders, or the app's own call). */
    public static JsonObject post(String[] auth, String path, JsonObject body) {
        return call(path, RequestBody.create(MediaType.get("application/json"), body.toString()), auth);
    }

    /** ride_complete with a cancel status (12 searching, 4 accepted), as the ride screen sends it. */
    public static void cancel(String[] auth, String prefix, String id, String status) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("request_id", id);
        post(auth, prefix + "ride_complete", body);
    }

    /** POST form fields (key, value, ...) to the backend as the given user. */
    public static JsonObject form(String[] auth, String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        return call(path, form.build(), auth);
    }

    /** The create-request body ConfirmationActivity sends for a service prefix ("" taxi, "moto/", ...). */
    public static String createRide(String[] auth, String prefix, String vehicleId, String loadType) {
        JsonObject body = new JsonObject();
        body.addProperty("source_lat", " -6.1754");
        body.addProperty("source_lng", "106.8272 ");
        body.addProperty("dest_lat", " -6.2443");
        body.addProperty("dest_lng", "106.8003 ");
        body.addProperty("source_address", "Monas National Monument, Gambir, Central Jakarta, Jakarta, Indonesia");
        body.addProperty("dest_address", "Blok M Square, Melawai, Kebayoran Baru, South Jakarta, Indonesia");
        body.addProperty(prefix.isEmpty() ? "taxi_type" : "vehicle_type", vehicleId);
        body.addProperty("load_type", loadType);
        body.addProperty("payment_type", "1");
        JsonObject answer = post(auth, prefix + "create-request", body);
        if (!answer.get("status").getAsString().equals("true")) throw new IllegalStateException(answer.toString());
        return answer.get("request_id").getAsString();
    }

    private static JsonObject call(String path, RequestBody body, String[] auth) {
        Request.Builder request = new Request.Builder().url(Global.BASE_URL + path).post(body);
        if (auth != null) request.header("auth_id", auth[0]).header("auth_token", auth[1]);
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the screen shows the text (snackbars included). */
    public static boolean shows(android.app.Activity activity, String text) {
        return Server.texts(activity).contains(text);
    }

    /** Clicks a view and lets ButterKnife's debouncer re-enable clicks. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
