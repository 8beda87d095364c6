// Part of the stand-in for the Quarora server: the ride calls (taxi, courier, cargo, moto).
package com.quarora.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static com.quarora.backend.Backend.error;
import static com.quarora.backend.Backend.money;
import static com.quarora.backend.Backend.num;
import static com.quarora.backend.Backend.obj;
import static com.quarora.backend.Backend.ok;
import static com.quarora.backend.Backend.round2;
import static com.quarora.backend.Backend.str;

/**
 * Taxi (4), courier (5), cargo (6) and moto (7): vehicles, nearby drivers, fares, requests, details,
 * completion and cancellation, cash payment and the driver's rating. Taxi paths have no prefix, the others
 * start with moto/, courier/ or cargo/.
 */
class RideApi implements Backend.Api {

    static final List<String> PREFIXES = Arrays.asList("courier", "cargo", "moto");
    private final Backend b;

    RideApi(Backend b) {
        this.b = b;
    }

    static String typeOf(String service) {
        return String.valueOf(Arrays.asList(Backend.SERVICE_NAMES).indexOf(service));
    }

    @Override
    public MockResponse handle(Backend.Req req, List<String> p) {
        String first = p.get(0);
        if (p.size() == 2 && first.matches("get_(taxi|moto|courier|cargo)_vehicles") && req.is("GET")) {
            return vehicles(first.split("_")[1], p.get(1));
        }
        String service = "taxi";
        if (PREFIXES.contains(first) && p.size() > 1) {
            service = first;
            p = p.subList(1, p.size());
        }
        String type = typeOf(service);
        String action = p.get(0);
        if (action.equals("get-available-drivers") && p.size() == 2 && req.is("GET")) return drivers(service, p.get(1));
        if (p.size() != 1 && !action.equals("start_trip")) return null;
        if (action.equals("get-fare") && req.is("POST")) return fare(service, req.json());
        if (action.equals("create-request") && req.is("POST")) return create(req, service, req.json());
        if (action.equals("get-request-details") && req.is("POST")) return details(req, type, req.form());
        if (action.equals("start_trip") && p.size() == 2 && req.is("GET")) {
            JsonObject r = b.userRequest(req, p.get(1), type);
            if (r == null) return error(404, "Request not found");
            if (!"2".equals(str(r, "status"))) return error(400, "Trip has not started");
            return ok(obj("status", "true", "message", "Trip started"));
        }
        if (action.equals("ride_complete") && req.is("POST")) return complete(req, type, req.json());
        if (action.equals("paynow") && req.is("POST")) return paynow(req, type, req.form());
        if (action.equals("rate_provider") && req.is("POST")) return rate(req, type, req.form());
        return null;
    }

    private MockResponse vehicles(String service, String countryName) {
        JsonArray result = new JsonArray();
        for (JsonObject v : b.seed("vehicles")) {
            if (service.equals(str(v, "service")) && str(v, "country").equalsIgnoreCase(countryName.trim())) result.add(v.deepCopy());
        }
        return ok(obj("data", obj("status", "Success", "result", result)));
    }

    JsonObject vehicle(String id) {
        return Backend.byField(b.seed("vehicles"), "vehicle_id", id);
    }

    private boolean free(JsonObject driver) {
        return str(driver, "busy_request") == null;
    }

    private MockResponse drivers(String service, String vehicleId) {
        JsonObject v = vehicle(vehicleId);
        JsonArray out = new JsonArray();
        if (v != null && service.equals(str(v, "service"))) {
            for (JsonObject d : b.seed("drivers")) {
                if (vehicleId.equals(str(d, "vehicle_id")) && free(d)) {
                    out.add(obj("id", str(d, "id"), "fname", str(d, "fname"), "lat", num(d, "lat"), "lng", num(d, "lng"), "vehicle_id", vehicleId));
                }
            }
        }
        return ok(obj("status", out.size() == 0 ? "failed" : "success",
                "message", out.size() == 0 ? "No Provider Available" : out.size() + " drivers available", "data", out));
    }

    /** The vehicle's fare for a distance: base fare + rate per km (cargo: load or unload rate). */
    double price(JsonObject v, double km, String loadType) {
        String rateKey = "rate_per_kilometer";
        if ("cargo".equals(str(v, "service"))) rateKey = "2".equals(loadType) ? "unload_rate_per_kilometer" : "load_rate_per_kilometer";
        return Math.round(num(v, "base_fare") + num(v, rateKey) * km);
    }

    private static String vehicleId(JsonObject body) {
        String id = str(body, "taxi_type");
        return id == null || id.trim().isEmpty() ? str(body, "vehicle_type") : id;
    }

    private MockResponse fare(String service, JsonObject body) {
        JsonObject v = vehicle(vehicleId(body));
        if (v == null || !service.equals(str(v, "service"))) return ok(obj("status", "false", "message", "Unknown vehicle type"));
        double km = distance(body);
        double price = price(v, km, str(body, "load_type"));
        JsonObject c = b.country(str(v, "country"));
        double tax = Math.round(price * num(c, "tax_percent") / 100.0);
        return ok(obj("status", "true", "ride_fare", money(price + tax), "price", money(price), "tax", money(tax),
                "currency", str(c, "currency"), "distance_km", round2(km)));
    }

    /** Pickup-drop distance in km, to two decimals as the bill shows it. */
    private static double distance(JsonObject body) {
        return Math.round(100 * Backend.haversine(Backend.parseCoord(str(body, "source_lat")), Backend.parseCoord(str(body, "source_lng")),
                Backend.parseCoord(str(body, "dest_lat")), Backend.parseCoord(str(body, "dest_lng")))) / 100.0;
    }

    /** Open = searching, accepted or started, or completed but not yet both paid and rated. */
    static boolean open(JsonObject r) {
        String s = str(r, "status");
        if (s.equals("0") || s.equals("1") || s.equals("2")) return true;
        return s.equals("3") && !("1".equals(str(r, "is_paid")) && !"0".equals(str(r, "rate_provider")));
    }

    JsonObject nearestFreeDriver(String vehicleId, double lat, double lng) {
        JsonObject best = null;
        double bestKm = b.radiusKm(null);
        for (JsonObject d : b.seed("drivers")) {
            if (!vehicleId.equals(str(d, "vehicle_id")) || !free(d)) continue;
            double km = Backend.haversine(lat, lng, num(d, "lat"), num(d, "lng"));
            if (km <= bestKm) {
                best = d;
                bestKm = km;
            }
        }
        return best;
    }

    private MockResponse create(Backend.Req req, String service, JsonObject body) {
        JsonObject v = vehicle(vehicleId(body));
        if (v == null || !service.equals(str(v, "service"))) return ok(obj("status", "false", "message", "Select a vehicle type"));
        List<JsonObject> searching = new ArrayList<>(); // the user's rides no driver took yet: this request replaces them
        for (JsonObject r : b.userRequests(req.user)) {
            if (Backend.isRide(r) && "0".equals(str(r, "status"))) searching.add(r);
            else if (Backend.isRide(r) && open(r)) return ok(obj("status", "false", "message", "You already have an ongoing ride"));
        }
        double pickLat = Backend.parseCoord(str(body, "source_lat")), pickLng = Backend.parseCoord(str(body, "source_lng"));
        if (nearestFreeDriver(str(v, "vehicle_id"), pickLat, pickLng) == null) return ok(obj("status", "false", "message", "No Provider Available"));
        JsonObject r = b.newRequest(req.user, typeOf(service));
        double km = distance(body);
        JsonObject c = b.country(str(v, "country"));
        r.addProperty("status", "0");
        r.addProperty("vehicle_id", str(v, "vehicle_id"));
        r.addProperty("vehicle_type", str(v, "vehicle_type"));
        r.addProperty("load_type", str(body, "load_type"));
        if (str(body, "payment_type") != null && !str(body, "payment_type").isEmpty()) r.addProperty("payment_type", str(body, "payment_type"));
        r.addProperty("pickup_lat", String.valueOf(pickLat));
        r.addProperty("pickup_long", String.valueOf(pickLng));
        r.addProperty("dest_lat", String.valueOf(Backend.parseCoord(str(body, "dest_lat"))));
        r.addProperty("dest_long", String.valueOf(Backend.parseCoord(str(body, "dest_lng"))));
        r.addProperty("source_address", str(body, "source_address"));
        r.addProperty("dest_address", str(body, "dest_address"));
        r.addProperty("distance_km", round2(km));
        r.addProperty("currency", str(c, "currency"));
        r.addProperty("tax_percent", num(c, "tax_percent"));
        bill(r);
        for (JsonObject old : searching) {
            old.addProperty("status", "12");
            Backend.firebase(Backend.SERVICE_NAMES[Integer.parseInt(str(old, "service_type"))] + "_current_request/" + str(old, "request_id") + "/status", "12");
        }
        Backend.firebase(service + "_current_request/" + str(r, "request_id") + "/status", "0");
        return ok(obj("status", "true", "message", "Request created successfully", "request_id", str(r, "request_id")));
    }

    JsonObject driverOf(JsonObject r) {
        return Backend.byField(b.seed("drivers"), "id", str(r, "driver_id"));
    }

    static double averageRating(JsonObject person) {
        JsonArray ratings = Backend.arr(person, "ratings");
        double sum = 0;
        for (int i = 0; i < ratings.size(); i++) sum += ratings.get(i).getAsDouble();
        return ratings.size() == 0 ? 0 : Math.round(sum / ratings.size() * 100) / 100.0;
    }

    private MockResponse details(Backend.Req req, String type, Map<String, String> form) {
        JsonObject r = b.userRequest(req, form.get("request_id"), type);
        if (r == null) return error(404, "Request not found");
        JsonObject d = driverOf(r);
        if (d == null) return error(400, "No driver has accepted the ride yet");
        JsonObject data = summary(r);
        data.addProperty("provider_id", str(d, "id"));
        data.addProperty("rate_provider", averageRating(d));
        return ok(obj("status", "true", "request_data", data));
    }

    /** The ride's fields as its JSON answers carry them (drop point under both des_* and dest_*). */
    JsonObject summary(JsonObject r) {
        JsonObject d = driverOf(r);
        return obj("request_id", str(r, "request_id"), "service_type", str(r, "service_type"), "ride_status", str(r, "status"),
                "pickup_lat", str(r, "pickup_lat"), "pickup_long", str(r, "pickup_long"),
                "dest_lat", str(r, "dest_lat"), "dest_long", str(r, "dest_long"), "des_lat", str(r, "dest_lat"), "des_long", str(r, "dest_long"),
                "source_address", str(r, "source_address"), "pickup_address", str(r, "source_address"), "dest_address", str(r, "dest_address"),
                "distance_km", str(r, "distance_km"), "price", str(r, "price"), "tax", str(r, "tax"), "bill_amount", str(r, "bill_amount"),
                "currency", str(r, "currency"), "payment_type", str(r, "payment_type"), "is_paid", str(r, "is_paid"),
                "rate_provider", str(r, "rate_provider"), "created_at", str(r, "created_at"), "vehicle_type", str(r, "vehicle_type"),
                "fname", d == null ? null : str(d, "fname"), "lname", d == null ? null : str(d, "lname"),
                "phone", d == null ? null : str(d, "phone"), "admin_phone", d == null ? null : str(d, "phone"),
                "profile_image", d == null ? null : str(d, "profile_image"), "id_proof", d == null ? null : str(d, "profile_image"),
                "provider_id", d == null ? null : str(d, "id"));
    }

    /** Final fare from the vehicle's rates and the pickup-drop distance, set when the driver ends the trip. */
    void bill(JsonObject r) {
        double price = price(vehicle(str(r, "vehicle_id")), num(r, "distance_km"), str(r, "load_type"));
        double tax = Math.round(price * num(r, "tax_percent") / 100.0);
        r.addProperty("price", money(price));
        r.addProperty("tax", money(tax));
        r.addProperty("bill_amount", money(price + tax));
    }

    void release(JsonObject r) {
        JsonObject d = driverOf(r);
        if (d != null && str(r, "request_id").equals(str(d, "busy_request"))) d.remove("busy_request");
    }

    /** status 3: the completed ride's bill; 4: cancel after acceptance; 12: cancel while searching. */
    private MockResponse complete(Backend.Req req, String type, JsonObject body) {
        JsonObject r = b.userRequest(req, str(body, "request_id"), type);
        if (r == null) return ok(obj("status", "false", "message", "Request not found"));
        String wanted = str(body, "status") == null ? "" : str(body, "status");
        String status = str(r, "status");
        String service = Backend.SERVICE_NAMES[Integer.parseInt(type)];
        if (wanted.equals("3")) {
            if (!status.equals("3")) return ok(obj("status", "false", "message", "The trip is not completed yet"));
            return ok(obj("status", "true", "message", "Ride Completed Successfully", "request_details",
                    obj("created_at", str(r, "created_at"), "request_detail", obj("request_id", str(r, "request_id"),
                            "distance_km", str(r, "distance_km"), "price", str(r, "price"), "bill_amount", str(r, "bill_amount"), "tax", str(r, "tax")))));
        }
        if (wanted.equals("4") || wanted.equals("12")) {
            if (status.equals("11")) return ok(obj("status", "true", "message", "No Provider Available"));
            if (status.equals("4") || status.equals("12")) return ok(obj("status", "true", "message", status.equals("4") ? "Ride Cancelled Successfully" : "Request Cancelled Successfully"));
            if (status.equals("2")) return ok(obj("status", "false", "message", "Trip Already Started"));
            if (status.equals("3")) return ok(obj("status", "false", "message", "Trip Already Completed"));
            String next = status.equals("0") ? "12" : "4";
            r.addProperty("status", next);
            release(r);
            Backend.firebase(service + "_current_request/" + str(r, "request_id") + "/status", next);
            return ok(obj("status", "true", "message", next.equals("4") ? "Ride Cancelled Successfully" : "Request Cancelled Successfully"));
        }
        return ok(obj("status", "false", "message", "Unknown status " + wanted));
    }

    private MockResponse paynow(Backend.Req req, String type, Map<String, String> form) {
        JsonObject r = b.userRequest(req, form.get("request_id"), type);
        if (r == null) return error(404, "Request not found");
        if (!"3".equals(str(r, "status"))) return error(400, "The trip is not completed yet");
        r.addProperty("is_paid", "1");
        if (form.get("payment_type") != null && !form.get("payment_type").isEmpty()) r.addProperty("payment_type", form.get("payment_type"));
        return ok(obj("status", "true", "message", "Payment Completed Successfully", "data", obj("request_id", str(r, "request_id"),
                "bill_amount", str(r, "bill_amount"), "currency", str(r, "currency"), "payment_type", str(r, "payment_type"), "is_paid", "1")));
    }

    private MockResponse rate(Backend.Req req, String type, Map<String, String> form) {
        JsonObject r = b.userRequest(req, form.get("request_id"), type);
        if (r == null) return error(404, "Request not found");
        if (!"3".equals(str(r, "status"))) return error(400, "The trip is not completed yet");
        double rating;
        try {
            rating = Double.parseDouble(form.get("rating").trim());
        } catch (RuntimeException e) {
            return error(400, "Rating is required");
        }
        if (rating < 1 || rating > 5) return error(400, "Rating must be between 1 and 5");
        String comments = form.get("comments") == null ? "" : form.get("comments").trim();
        if ("0".equals(str(r, "rate_provider"))) {
            JsonObject d = driverOf(r);
            if (d != null) {
                if (!d.has("ratings")) d.add("ratings", new JsonArray());
                d.getAsJsonArray("ratings").add(rating);
            }
        }
        r.addProperty("rate_provider", money(rating));
        r.addProperty("comments", comments);
        return ok(obj("status", "true", "message", "Driver Rated Successfully", "data",
                obj("request_id", str(r, "request_id"), "rating", money(rating), "comments", comments)));
    }
}
