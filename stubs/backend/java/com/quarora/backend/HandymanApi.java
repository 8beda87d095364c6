// Part of the stand-in for the Quarora server: the handyman calls.
package com.quarora.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

import static com.quarora.backend.Backend.arr;
import static com.quarora.backend.Backend.error;
import static com.quarora.backend.Backend.money;
import static com.quarora.backend.Backend.num;
import static com.quarora.backend.Backend.obj;
import static com.quarora.backend.Backend.ok;
import static com.quarora.backend.Backend.round2;
import static com.quarora.backend.Backend.str;

/**
 * Handyman (3): services, sub-services, providers near a point and free at the chosen day and time, the
 * booking cart priced from the provider's hourly rate, checkout, job pictures and the rating.
 */
class HandymanApi implements Backend.Api {

    private final Backend b;

    HandymanApi(Backend b) {
        this.b = b;
    }

    @Override
    public MockResponse handle(Backend.Req req, List<String> p) {
        String path = String.join("/", p);
        if (path.equals("handyman/service_list") && req.is("GET")) return services(req.user);
        if (p.size() == 3 && path.startsWith("handyman/service_wise_list/") && req.is("GET")) return subServices(p.get(2));
        if (p.size() == 7 && path.startsWith("handyman/provider_list/") && req.is("GET")) return providers(p);
        if (path.equals("handyman_cart") && req.is("POST")) return cart(req, req.json());
        if (path.equals("handyman_checkout") && req.is("POST")) return checkout(req, req.json());
        if (path.equals("submit_rating") && req.is("POST")) return rate(req, req.json());
        if (p.size() == 2 && p.get(0).equals("get_pictures") && req.is("GET")) {
            JsonObject r = b.userRequest(req, p.get(1), "3");
            if (r == null) return error(404, "Request not found");
            JsonArray data = new JsonArray();
            data.addAll(arr(r, "pictures"));
            return ok(obj("status", "true", "message", data.size() + " pictures", "data", data));
        }
        return null;
    }

    private MockResponse services(JsonObject user) {
        JsonArray data = new JsonArray();
        for (JsonObject s : b.seed("handyman_services")) {
            data.add(obj("service_id", str(s, "service_id"), "service_name", str(s, "service_name"), "image", str(s, "image")));
        }
        return ok(obj("status", "true", "currency", str(b.countryOf(user), "currency"), "data", data));
    }

    private JsonObject subService(String categoryId) {
        for (JsonObject s : b.seed("handyman_services")) {
            JsonObject c = Backend.byField(Backend.list(arr(s, "sub_services")), "category_id", categoryId);
            if (c != null) return c;
        }
        return null;
    }

    private MockResponse subServices(String serviceId) {
        JsonObject s = Backend.byField(b.seed("handyman_services"), "service_id", serviceId);
        if (s == null) return error(404, "Service not found");
        JsonArray data = new JsonArray();
        for (JsonObject c : Backend.list(arr(s, "sub_services"))) {
            data.add(obj("category_id", str(c, "category_id"), "category_name", str(c, "category_name"), "image", str(c, "image"), "service_id", serviceId));
        }
        return ok(obj("status", "true", "data", data));
    }

    static double rating(JsonObject provider) {
        JsonArray reviews = arr(provider, "reviews");
        double sum = 0;
        for (int i = 0; i < reviews.size(); i++) sum += num(reviews.get(i).getAsJsonObject(), "worker_rating");
        return reviews.size() == 0 ? 0 : sum / reviews.size();
    }

    JsonObject providerJson(JsonObject pr) {
        return obj("id", str(pr, "id"), "fname", str(pr, "fname"), "lname", str(pr, "lname"), "profile_image", str(pr, "profile_image"),
                "rating", round2(rating(pr)), "experiance", str(pr, "experiance"), "rate_per_hour", str(pr, "rate_per_hour"),
                "summary", str(pr, "summary"), "phone", str(pr, "phone"), "reviews", arr(pr, "reviews").deepCopy(),
                "result", obj("lat", num(pr, "lat"), "lng", num(pr, "lng")));
    }

    private boolean booked(JsonObject provider, String date, String time) {
        for (JsonObject r : b.requests) {
            if ("3".equals(str(r, "service_type")) && "1".equals(str(r, "confirmed")) && str(provider, "id").equals(str(r, "provider_id"))
                    && date.equals(str(r, "start_date")) && overlap(time, str(r, "working_hour"))
                    && !"4".equals(str(r, "service_status")) && !"10".equals(str(r, "service_status"))) return true;
        }
        return false;
    }

    /** {categoryId}/{lat}/{lng}/{time}/{date}: providers of the sub-service within the default radius, free at that slot, nearest first. */
    private MockResponse providers(List<String> p) {
        String categoryId = p.get(2), time = p.get(5), date = p.get(6);
        double lat = Backend.parseCoord(p.get(3)), lng = Backend.parseCoord(p.get(4)), radius = b.radiusKm(null);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pr : b.seed("handyman_providers")) {
            double km = Backend.haversine(lat, lng, num(pr, "lat"), num(pr, "lng"));
            if (Backend.contains(arr(pr, "categories"), categoryId) && km <= radius && !booked(pr, date, time)) {
                JsonObject o = providerJson(pr);
                o.addProperty("distance", round2(km));
                found.add(o);
            }
        }
        found.sort((x, y) -> Double.compare(num(x, "distance"), num(y, "distance")));
        JsonArray data = new JsonArray();
        for (JsonObject o : found) data.add(o);
        return ok(obj("status", data.size() > 0 ? "true" : "false", "message", data.size() > 0 ? "true" : "false", "data", data));
    }

    /** Start and end minute of the two "H:M" times of "9:5 AM - 17:30 Pm" (24-hour numbers); an end not after the start is the next day's. */
    static int[] minutes(String workingHour) {
        Matcher m = Pattern.compile("(\\d{1,2}):(\\d{1,2})").matcher(workingHour == null ? "" : workingHour);
        int[] minutes = new int[2];
        for (int i = 0; i < 2; i++) {
            if (!m.find()) throw new IllegalArgumentException("working_hour must hold a start and an end time");
            minutes[i] = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
        }
        if (minutes[1] <= minutes[0]) minutes[1] += 24 * 60;
        return minutes;
    }

    /** Hours between the slot's start and end, rounded up, at least 1. */
    static int hours(String workingHour) {
        int[] minutes = minutes(workingHour);
        return Math.max(1, (int) Math.ceil((minutes[1] - minutes[0]) / 60.0));
    }

    /** Two slots of one day overlap when each starts before the other ends (touching ends do not). */
    static boolean overlap(String slot, String other) {
        int[] a = minutes(slot), b = minutes(other);
        return a[0] < b[1] && b[0] < a[1];
    }

    private MockResponse cart(Backend.Req req, JsonObject body) {
        JsonObject pr = Backend.byField(b.seed("handyman_providers"), "id", str(body, "provider_id"));
        JsonObject service = Backend.byField(b.seed("handyman_services"), "service_id", str(body, "service_id"));
        JsonObject category = subService(str(body, "category_id"));
        if (pr == null || category == null) return error(400, "Unknown provider or service");
        if (!Backend.contains(arr(pr, "categories"), str(category, "category_id"))) return error(400, str(pr, "fname") + " does not offer " + str(category, "category_name"));
        if (str(body, "start_date") == null || !str(body, "start_date").matches("\\d{4}-\\d{2}-\\d{2}")) return error(400, "Choose a day");
        int hours = hours(str(body, "working_hour"));
        JsonObject c = b.country(str(pr, "country"));
        double fare = num(pr, "rate_per_hour") * hours, tax = Math.round(fare * num(c, "tax_percent") / 100.0);
        JsonObject r = b.newRequest(req.user, "3");
        r.addProperty("provider_id", str(pr, "id"));
        r.addProperty("category_id", str(category, "category_id"));
        r.addProperty("category_name", str(category, "category_name"));
        r.addProperty("service_id", service == null ? null : str(service, "service_id"));
        r.addProperty("start_date", str(body, "start_date"));
        r.addProperty("working_hour", str(body, "working_hour"));
        r.addProperty("hours", String.valueOf(hours));
        r.addProperty("service_status", "0");
        r.addProperty("confirmed", "0");
        r.addProperty("price", money(fare));
        r.addProperty("tax", money(tax));
        r.addProperty("bill_amount", money(fare + tax));
        r.addProperty("currency", str(c, "currency"));
        return ok(obj("status", "true", "message", "Booking created", "request_id", str(r, "request_id"), "working_hour", str(r, "working_hour"),
                "start_date", str(r, "start_date"), "hours", str(r, "hours"), "service_fare", str(r, "price"), "tax", str(r, "tax"),
                "bill_amount", str(r, "bill_amount"), "currency", str(r, "currency"), "data", providerJson(pr)));
    }

    private MockResponse checkout(Backend.Req req, JsonObject body) {
        JsonObject r = b.userRequest(req, str(body, "request_id"), "3");
        if (r == null) return ok(obj("status", "false", "message", "Booking not found"));
        if ("1".equals(str(r, "confirmed"))) return ok(obj("status", "true", "message", "Booking already confirmed"));
        String payment = str(body, "payment_type") == null || str(body, "payment_type").isEmpty() ? "1" : str(body, "payment_type");
        if (payment.equals("2") && !"1".equals(str(r, "is_paid"))) return ok(obj("status", "false", "message", "The card payment is not completed"));
        JsonObject pr = Backend.byField(b.seed("handyman_providers"), "id", str(r, "provider_id"));
        if (booked(pr, str(r, "start_date"), str(r, "working_hour"))) return ok(obj("status", "false", "message", "The provider is already booked at that time"));
        r.addProperty("confirmed", "1");
        r.addProperty("service_status", "1");
        r.addProperty("payment_type", payment);
        r.addProperty("delivery_address", str(body, "delivery_location"));
        return ok(obj("status", "true", "message", "Booking confirmed"));
    }

    private static String first(JsonObject body, String... keys) {
        for (String k : keys) if (str(body, k) != null && !str(body, k).trim().isEmpty()) return str(body, k).trim();
        return null;
    }

    private MockResponse rate(Backend.Req req, JsonObject body) {
        JsonObject r = b.userRequest(req, first(body, "request_id"), "3");
        if (r == null) return ok(obj("status", "false", "message", "Booking not found"));
        if (!"7".equals(str(r, "service_status"))) return ok(obj("status", "false", "message", "The job is not completed yet"));
        String ratingText = first(body, "rating");
        double rating = ratingText == null ? 0 : Double.parseDouble(ratingText);
        if (rating < 1 || rating > 5) return ok(obj("status", "false", "message", "Rating must be between 1 and 5"));
        String comments = first(body, "comments");
        JsonObject pr = Backend.byField(b.seed("handyman_providers"), "id", str(r, "provider_id"));
        if (!pr.has("reviews")) pr.add("reviews", new JsonArray());
        pr.getAsJsonArray("reviews").add(obj("name", str(req.user, "name"), "profile_pic", str(req.user, "profile_pic"),
                "worker_rating", money(rating), "user_comments", comments));
        r.addProperty("rate_provider", money(rating));
        r.addProperty("comments", comments);
        r.addProperty("service_status", "3");
        return ok(obj("status", "true", "message", "Rated Successfully"));
    }

    /** The booking as status_tracking and service_status show it (the handyman as provider_admin, fname and the one item). */
    JsonObject summary(JsonObject r) {
        JsonObject pr = Backend.byField(b.seed("handyman_providers"), "id", str(r, "provider_id"));
        String name = str(pr, "fname") + " " + str(pr, "lname");
        JsonArray items = new JsonArray();
        items.add(obj("item_name", str(r, "category_name"), "quantity", str(r, "hours"), "admin_name", name,
                "experiance", str(pr, "experiance"), "rating", round2(rating(pr)), "profile_image", str(pr, "profile_image")));
        return obj("request_id", str(r, "request_id"), "service_type", "3", "service_status", str(r, "service_status"),
                "created_at", str(r, "created_at"), "start_date", str(r, "start_date"), "working_hour", str(r, "working_hour"),
                "provider_admin", name, "image", str(pr, "profile_image"), "admin_phone", str(pr, "phone"),
                "fname", str(pr, "fname"), "lname", str(pr, "lname"), "phone", str(pr, "phone"), "profile_image", str(pr, "profile_image"),
                "delivery_address", str(r, "delivery_address"), "items", items, "total_fare", str(r, "price"), "tax", str(r, "tax"),
                "bill_amount", str(r, "bill_amount"), "currency", str(r, "currency"),
                "payment_type", str(r, "payment_type"), "is_paid", str(r, "is_paid"), "rate_provider", str(r, "rate_provider"));
    }
}
