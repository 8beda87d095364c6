// Part of the stand-in for the Quarora server: the Java call that plays the driver and provider apps.
package com.quarora.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.quarora.backend.Backend.num;
import static com.quarora.backend.Backend.obj;
import static com.quarora.backend.Backend.str;

/**
 * Plays the driver and provider apps (other programs): each call updates the backend's state and writes the
 * Firebase stand-in's nodes as that app would, {service}_current_request/{request_id}/status and
 * tracking_providers_{service}/{driver_id} = {lat, lng} (strings). Ride status codes: 0 searching,
 * 1 accepted, 2 started, 3 completed, 4 cancelled after acceptance, 11 no provider, 12 cancelled while searching.
 */
public class DriverApp {

    /** Food/grocery order steps: created, shop accepted, delivery accepted, prepared, at the shop, collected, delivered, completed. */
    static final List<String> FOOD_STEPS = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7");
    /** Handyman steps: placed, accepted, on the way, started, job completed. */
    static final List<String> HANDYMAN_STEPS = Arrays.asList("1", "2", "6", "5", "7");

    private final Backend b;

    DriverApp(Backend b) {
        this.b = b;
    }

    private JsonObject ride(String requestId, String... statuses) {
        JsonObject r = b.findRequest(requestId);
        if (r == null || !Backend.isRide(r)) throw new IllegalArgumentException("No ride " + requestId);
        if (statuses.length > 0 && !Arrays.asList(statuses).contains(str(r, "status"))) {
            throw new IllegalStateException("Ride " + requestId + " has status " + str(r, "status"));
        }
        return r;
    }

    private static String service(JsonObject r) {
        return Backend.SERVICE_NAMES[Integer.parseInt(str(r, "service_type"))];
    }

    private void setStatus(JsonObject r, String status) {
        r.addProperty("status", status);
        Backend.firebase(service(r) + "_current_request/" + str(r, "request_id") + "/status", status);
    }

    private void track(JsonObject r, JsonObject driver, double lat, double lng) {
        driver.addProperty("lat", lat);
        driver.addProperty("lng", lng);
        if (!Backend.isRide(r)) return;
        Map<String, Object> position = new HashMap<>();
        position.put("lat", String.valueOf(lat));
        position.put("lng", String.valueOf(lng));
        Backend.firebase("tracking_providers_" + service(r) + "/" + str(driver, "id"), position);
    }

    /** The nearest free driver of the ride's vehicle type accepts it (status 1); returns the driver id. */
    public String accept(String requestId) {
        synchronized (b) {
            JsonObject r = ride(requestId, "0");
            JsonObject d = b.ride.nearestFreeDriver(str(r, "vehicle_id"), num(r, "pickup_lat"), num(r, "pickup_long"));
            if (d == null) throw new IllegalStateException("No free driver near ride " + requestId);
            d.addProperty("busy_request", requestId);
            r.addProperty("driver_id", str(d, "id"));
            track(r, d, num(d, "lat"), num(d, "lng"));
            setStatus(r, "1");
            return str(d, "id");
        }
    }

    /** The driver reached the pickup and starts the trip (status 2). */
    public void start(String requestId) {
        synchronized (b) {
            JsonObject r = ride(requestId, "1");
            track(r, b.ride.driverOf(r), num(r, "pickup_lat"), num(r, "pickup_long"));
            setStatus(r, "2");
        }
    }

    /** The driver (of a ride, or the delivery person of an order) is now at lat/lng. */
    public void move(String requestId, double lat, double lng) {
        synchronized (b) {
            JsonObject r = b.findRequest(requestId);
            JsonObject d = r == null ? null : b.ride.driverOf(r);
            if (d == null || !requestId.equals(str(d, "busy_request"))) throw new IllegalStateException("No driver on " + requestId);
            track(r, d, lat, lng);
        }
    }

    /** The driver ends the trip at the drop point (status 3): the fare is billed and the driver is free again. */
    public void complete(String requestId) {
        synchronized (b) {
            JsonObject r = ride(requestId, "2");
            track(r, b.ride.driverOf(r), num(r, "dest_lat"), num(r, "dest_long"));
            b.ride.bill(r);
            b.ride.release(r);
            setStatus(r, "3");
        }
    }

    /** No driver took the ride (status 11). */
    public void noProvider(String requestId) {
        synchronized (b) {
            setStatus(ride(requestId, "0"), "11");
        }
    }

    /** The shop, delivery person or handyman moves a confirmed order to its next step; returns the new status. */
    public String advanceOrder(String orderId) {
        synchronized (b) {
            JsonObject r = b.findRequest(orderId);
            if (r == null || Backend.isRide(r) || !"1".equals(str(r, "confirmed"))) throw new IllegalArgumentException("No confirmed order " + orderId);
            boolean handyman = str(r, "service_type").equals("3");
            List<String> steps = handyman ? HANDYMAN_STEPS : FOOD_STEPS;
            int at = steps.indexOf(str(r, "service_status"));
            if (at < 0 || at == steps.size() - 1) throw new IllegalStateException("Order " + orderId + " has status " + str(r, "service_status"));
            String next = steps.get(at + 1);
            if (!handyman && next.equals("2")) {
                JsonObject shop = b.food.shop(FoodApi.shopsKey(str(r, "service_type")), str(r, "provider_id"));
                JsonObject d = null;
                double best = b.radiusKm(null);
                for (JsonObject v : b.seed("vehicles")) {
                    if (!"moto".equals(str(v, "service"))) continue;
                    JsonObject near = b.ride.nearestFreeDriver(str(v, "vehicle_id"), num(shop, "lat"), num(shop, "lng"));
                    double km = near == null ? 0 : Backend.haversine(num(shop, "lat"), num(shop, "lng"), num(near, "lat"), num(near, "lng"));
                    if (near != null && km <= best) {
                        d = near;
                        best = km;
                    }
                }
                if (d == null) throw new IllegalStateException("No free delivery driver near the shop");
                d.addProperty("busy_request", orderId);
                r.addProperty("driver_id", str(d, "id"));
            }
            if (next.equals("7")) {
                if ("1".equals(str(r, "payment_type"))) r.addProperty("is_paid", "1");
                if (handyman) {
                    JsonArray pictures = new JsonArray();
                    pictures.add("job_" + orderId + "_done.png");
                    r.add("pictures", pictures);
                } else {
                    b.ride.release(r);
                }
            }
            r.addProperty("service_status", next);
            b.push(str(r, "user_id"), obj("type", "status", "request_id", orderId, "service_type", str(r, "service_type"), "status", next));
            return next;
        }
    }

    /** The driver or provider writes a chat line on a request; it is pushed to the user's socket. */
    public void sendMessage(String requestId, String text) {
        synchronized (b) {
            JsonObject r = b.findRequest(requestId);
            if (r == null || b.chat.row(r) == null) throw new IllegalStateException("No chat for " + requestId);
            b.chat.addMessage(r, "provider", text);
            b.push(str(r, "user_id"), obj("type", "message", "request_id", requestId, "sender", "provider", "message", text.trim()));
        }
    }
}
