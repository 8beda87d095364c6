// Part of the stand-in for the Quarora server: the calls shared by every service.
package com.quarora.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import static com.quarora.backend.Backend.error;
import static com.quarora.backend.Backend.obj;
import static com.quarora.backend.Backend.ok;
import static com.quarora.backend.Backend.str;

/** Calls shared by every service: the open request, the order list, one order's status, and the card payment result. */
class OrdersApi implements Backend.Api {

    private final Backend b;

    OrdersApi(Backend b) {
        this.b = b;
    }

    @Override
    public MockResponse handle(Backend.Req req, List<String> p) {
        String path = String.join("/", p);
        if (path.equals("user/get_current_request") && req.is("GET")) return current(req.user);
        if (p.size() == 2 && p.get(0).equals("status_tracking") && req.is("GET")) return list(req.user, p.get(1));
        if (p.size() == 3 && p.get(0).equals("service_status") && req.is("GET")) {
            JsonObject r = b.userRequest(req, p.get(2), p.get(1));
            if (r == null) return error(404, "Order not found");
            return ok(obj("status", "true", "message", "Order details", "data", summary(r)));
        }
        if (path.equals("mt_paynow") && req.is("POST")) return cardPaid(req, req.json());
        return null;
    }

    JsonObject summary(JsonObject r) {
        String type = str(r, "service_type");
        if (Backend.isRide(r)) return b.ride.summary(r);
        return type.equals("3") ? b.handyman.summary(r) : b.food.summary(r);
    }

    /** Open: a ride not cancelled and not both paid and rated; an order confirmed and not finished or cancelled. */
    static boolean open(JsonObject r) {
        if (Backend.isRide(r)) return RideApi.open(r);
        if (!"1".equals(str(r, "confirmed"))) return false;
        String s = str(r, "service_status");
        if (str(r, "service_type").equals("3")) return !s.equals("3") && !s.equals("4") && !s.equals("10");
        return !s.equals("7") && !s.equals("8") && !s.equals("9") && !s.equals("10");
    }

    private MockResponse current(JsonObject user) {
        List<JsonObject> mine = b.userRequests(user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject r = mine.get(i);
            if (!open(r)) continue;
            String status = Backend.isRide(r) ? str(r, "status") : str(r, "service_status");
            JsonArray details = new JsonArray();
            details.add(summary(r));
            return ok(obj("status", "true", "message", "Current request", "data", obj("service_type", str(r, "service_type"),
                    "status", status, "request_status", status, "request_details", details)));
        }
        return ok(obj("status", "false", "message", "No current request"));
    }

    private MockResponse list(JsonObject user, String type) {
        JsonArray result = new JsonArray();
        List<JsonObject> mine = b.userRequests(user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject r = mine.get(i);
            if (!type.equals(str(r, "service_type"))) continue;
            if (!Backend.isRide(r) && !"1".equals(str(r, "confirmed"))) continue;
            result.add(summary(r));
        }
        return ok(obj("data", obj("status", result.size() > 0 ? "true" : "failed",
                "message", result.size() > 0 ? result.size() + " orders" : "No Orders Found", "result", result)));
    }

    private MockResponse cardPaid(Backend.Req req, JsonObject body) {
        JsonObject r = b.userRequest(req, str(body, "request_id"));
        if (r == null) return ok(obj("status", "false", "message", "Order not found"));
        if (str(body, "service_type") != null && !str(body, "service_type").isEmpty() && !str(body, "service_type").equals(str(r, "service_type"))) {
            return ok(obj("status", "false", "message", "Order not found"));
        }
        if (Backend.isRide(r) && !"3".equals(str(r, "status"))) return ok(obj("status", "false", "message", "The trip is not completed yet"));
        r.addProperty("is_paid", "1");
        r.addProperty("payment_type", "2");
        r.addProperty("transaction_id", str(body, "transaction_id"));
        if (str(r, "service_type").equals("1") || str(r, "service_type").equals("2")) {
            if ("0".equals(str(r, "service_status"))) r.addProperty("confirmed", "1");
        }
        return ok(obj("status", "true", "message", "Payment Completed Successfully", "request_id", str(r, "request_id")));
    }
}
