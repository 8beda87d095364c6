// Part of the stand-in for the Quarora server: the chat calls.
package com.quarora.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import static com.quarora.backend.Backend.arr;
import static com.quarora.backend.Backend.error;
import static com.quarora.backend.Backend.obj;
import static com.quarora.backend.Backend.ok;
import static com.quarora.backend.Backend.str;

/** Chats: one per request that has a provider (driver, shop or handyman); lines come from the socket and the provider app. */
class ChatApi implements Backend.Api {

    private final Backend b;

    ChatApi(Backend b) {
        this.b = b;
    }

    @Override
    public MockResponse handle(Backend.Req req, List<String> p) {
        if (p.size() == 1 && p.get(0).equals("get_chat_list") && req.is("GET")) {
            JsonArray details = new JsonArray();
            List<JsonObject> mine = b.userRequests(req.user);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject row = row(mine.get(i));
                if (row != null) details.add(row);
            }
            return ok(obj("success", details.size() > 0 ? "true" : "false", "message", details.size() + " chats", "details", details));
        }
        if (p.size() == 3 && p.get(0).equals("get_chat_history") && req.is("GET")) {
            JsonObject r = b.userRequest(req, p.get(1), p.get(2));
            JsonObject head = r == null ? null : row(r);
            if (head == null) return error(404, "Chat not found");
            JsonArray details = new JsonArray();
            for (JsonObject line : Backend.list(arr(r, "chat"))) {
                JsonObject m = head.deepCopy();
                for (String k : line.keySet()) m.add(k, line.get(k));
                details.add(m);
            }
            return ok(obj("success", "true", "message", details.size() + " messages", "details", details));
        }
        return null;
    }

    /** The chat partner of a request: the driver (rides, delivery), the shop, or the handyman; null when there is none yet. */
    JsonObject row(JsonObject r) {
        String type = str(r, "service_type");
        String name = null, image = null;
        JsonObject d = b.ride.driverOf(r);
        if (d != null) {
            name = str(d, "fname") + " " + str(d, "lname");
            image = str(d, "profile_image");
        } else if (type.equals("3") && "1".equals(str(r, "confirmed"))) {
            JsonObject pr = Backend.byField(b.seed("handyman_providers"), "id", str(r, "provider_id"));
            name = str(pr, "fname") + " " + str(pr, "lname");
            image = str(pr, "profile_image");
        } else if ((type.equals("1") || type.equals("2")) && "1".equals(str(r, "confirmed"))) {
            JsonObject shop = b.food.shop(FoodApi.shopsKey(type), str(r, "provider_id"));
            name = str(shop, "name");
            image = str(shop, "profile_pic");
        }
        if (name == null) return null;
        return obj("request_id", str(r, "request_id"), "type", type, "provider_name", name, "provider_image", image);
    }

    void addMessage(JsonObject r, String sender, String text) {
        if (text == null || text.trim().isEmpty()) throw new IllegalArgumentException("Empty message");
        r.getAsJsonArray("chat").add(obj("sender", sender, "message", text.trim(), "created_at", Backend.now()));
    }
}
