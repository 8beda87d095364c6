// Part of the stand-in for the Quarora server: the Google place search and directions web APIs.
package com.quarora.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

import static com.quarora.backend.Backend.obj;
import static com.quarora.backend.Backend.ok;
import static com.quarora.backend.Backend.str;

/** Stand-in for the Google Maps web APIs the app calls: place autocomplete (from the seed's places) and directions. */
class GoogleApi {

    private final Backend b;

    GoogleApi(Backend b) {
        this.b = b;
    }

    MockResponse handle(Backend.Req req, List<String> p) {
        String path = String.join("/", p);
        if (path.equals("place/autocomplete/json")) return autocomplete(req.query("input"));
        if (path.equals("directions/json")) return directions(req.query("origin"), req.query("destination"));
        return null;
    }

    /** Places whose name or address holds every word of the input (case-insensitive). */
    private MockResponse autocomplete(String input) {
        if (input == null || input.trim().isEmpty()) return ok(obj("status", "INVALID_REQUEST", "predictions", new JsonArray()));
        String[] words = input.trim().toLowerCase(Locale.ROOT).split("\\s+");
        JsonArray predictions = new JsonArray();
        for (JsonObject place : b.seed("places")) {
            String text = (str(place, "name") + " " + str(place, "address")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (!all) continue;
            predictions.add(obj("description", str(place, "name") + ", " + str(place, "address"),
                    "structured_formatting", obj("main_text", str(place, "name"), "secondary_text", str(place, "address"))));
        }
        return ok(obj("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS", "predictions", predictions));
    }

    /** "lat,lng". */
    private double[] point(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        try {
            if (parts.length == 2) return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    /** One route: the straight line between the points in 10 steps, encoded. */
    private MockResponse directions(String origin, String destination) {
        double[] from = point(origin), to = point(destination);
        if (from == null || to == null) return ok(obj("status", "NOT_FOUND", "routes", new JsonArray()));
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (int i = 0; i <= 10; i++) {
            long lat = Math.round((from[0] + (to[0] - from[0]) * i / 10.0) * 1e5), lng = Math.round((from[1] + (to[1] - from[1]) * i / 10.0) * 1e5);
            encode(lat - lastLat, encoded);
            encode(lng - lastLng, encoded);
            lastLat = lat;
            lastLng = lng;
        }
        JsonArray routes = new JsonArray();
        routes.add(obj("overview_polyline", obj("points", encoded.toString())));
        return ok(obj("status", "OK", "routes", routes));
    }

    /** Google's encoded polyline algorithm for one delta in 1e-5 degrees. */
    private static void encode(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : (v << 1);
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
