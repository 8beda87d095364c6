package com.quarora;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarora.backend.Backend;
import com.quarora.data.PrefConnect;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in, started once for the JVM, and the app pointed at it (call before any app code runs); the steps
 * the tests share: the backend called as the app calls it, a user logged in, the prefs the screens leave, what a screen shows.
 */
public final class Server {
    private static Backend backend;
    private static OkHttpClient http;

    private Server() {
    }

    public static synchronized Backend get() {
        if (backend == null) {
            // Robolectric is the Android host: Retrofit then answers on the main thread, as on a phone
            System.setProperty("java.vm.name", "Dalvik");
            backend = Backend.start();
            System.setProperty("quarora.server", backend.hostPort());
        }
        return backend;
    }

    /** Runs the main looper (and its clock) until the condition holds or 20 s have passed; network answers come in between. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** The texts that an activity's screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of a TextView on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The snack bar's text on the screen, or null when none shows. */
    public static String snack(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The screen's map (the R.id.map fragment), once it is handed over. */
    public static GoogleMap map(FragmentActivity activity) {
        GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> shown[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return shown[0];
    }

    // ---- the user's side as the app has it after login

    /** Logs in by phone through the backend as LoginActivity and the OTP screen do (user_login, otp_verify); returns {auth_id, auth_token}. */
    public static String[] login(String phone) {
        JsonObject data = post("user_login", "{\"phone\":\"" + phone + "\",\"country_code\":\"+62\",\"type\":\"0\",\"device_type\":\"android\"}", null)
                .getAsJsonObject("data");
        form(null, "otp_verify", "phone", phone, "otp", get().lastOtp(phone));
        return new String[]{data.get("auth_id").getAsString(), data.get("auth_token").getAsString()};
    }

    /** The prefs login writes (LoginActivity) and "login" as MainActivity keeps it, then the given keys and values; returns the user. */
    public static String[] signIn(String[] user, String... keysAndValues) {
        prefs("login", "1", "auth_id", user[0], "auth_token", user[1]);
        prefs(keysAndValues);
        return user;
    }

    public static void prefs(String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            PrefConnect.writeString(RuntimeEnvironment.getApplication(), keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    /** ride_complete with a cancel status (12 searching, 4 accepted, which frees the driver), as the ride screen sends it. */
    public static void cancel(String[] user, String prefix, String id, String status) {
        post(prefix + "ride_complete", "{\"request_id\":\"" + id + "\",\"status\":\"" + status + "\"}", user);
    }

    /** A call to the backend as the app makes it (user = {auth_id, auth_token}, or null); a GET when json is null. */
    public static JsonObject post(String path, String json, String[] user) {
        return call(path, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json), user);
    }

    /** POSTs form fields (key, value, ...) to the backend as the given user. */
    public static JsonObject form(String[] user, String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return call(path, form.build(), user);
    }

    /** A call to the backend with any body; a GET when body is null. */
    public static JsonObject call(String path, RequestBody body, String[] user) {
        Request.Builder b = new Request.Builder().url("http://" + get().hostPort() + "/servicejoy/" + path);
        if (body != null) {
            b.post(body);
        }
        if (user != null) {
            b.header("auth_id", user[0]).header("auth_token", user[1]);
        }
        if (http == null) {
            http = new OkHttpClient(); // after get(): OkHttp too takes the host for Android
        }
        try (Response r = http.newCall(b.build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
