package com.quarora.ui.ConfirmationRide;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.quarora.Server;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the ride tests: a user logged in through the backend as the app does it, and calls the app makes before a screen. */
public final class RideSteps {
    private static int nextPhone = (int) (System.nanoTime() % 100000);

    private RideSteps() {
    }

    /** A user logged in through the backend (Server.login) with a fresh phone number, and the prefs the login screens write. Returns {auth_id, auth_token}. */
    public static String[] login() {
        String phone = "81377" + String.format("%05d", nextPhone++ % 100000);
        return Server.signIn(Server.login(phone), "ORDER_PREFIX", "QR", "CURRENCY", "IDR");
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
        JsonObject answer = Server.post(prefix + "create-request", body.toString(), auth);
        if (!answer.get("status").getAsString().equals("true")) throw new IllegalStateException(answer.toString());
        return answer.get("request_id").getAsString();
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
