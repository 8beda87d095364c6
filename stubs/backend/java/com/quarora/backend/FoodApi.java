// Part of the stand-in for the Quarora server: the food and grocery calls.
package com.quarora.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
 * Food (1) and grocery/mart (2): styles and categories per country, restaurants and stores near a point,
 * menus, carts with tax and delivery fare, and the cash confirmation. Restaurants live under "restaurants",
 * stores under "stores"; a shop's id is its provider_admin_id.
 */
class FoodApi implements Backend.Api {

    private final Backend b;

    FoodApi(Backend b) {
        this.b = b;
    }

    @Override
    public MockResponse handle(Backend.Req req, List<String> p) {
        String path = String.join("/", p);
        if (!req.is("GET") && !req.is("POST")) return null;
        if (p.size() == 3 && path.startsWith("food/style_list/")) return categories("restaurants", "food_styles", "styles", "style", p.get(2));
        if (p.size() == 3 && path.startsWith("mart/product_list/")) return categories("stores", "grocery_categories", "categories", "product", p.get(2));
        if (p.size() == 6 && path.startsWith("food/provider_list/")) return shops("restaurants", "styles", p);
        if (p.size() == 6 && path.startsWith("mart/provider_list/")) return shops("stores", "categories", p);
        if (p.size() == 2 && p.get(0).equals("food_list")) return menu(shop("restaurants", p.get(1)));
        if (p.size() == 2 && p.get(0).equals("mart_list")) return menu(shop("stores", p.get(1)));
        if (path.equals("food_cart") && req.is("POST")) return cart(req, "1", req.json());
        if (path.equals("mart_cart") && req.is("POST")) return cart(req, "2", req.json());
        if (path.equals("food_payment") && req.is("POST")) return confirm(req, "1", req.json());
        if (path.equals("mart_payment") && req.is("POST")) return confirm(req, "2", req.json());
        return null;
    }

    static String shopsKey(String serviceType) {
        return serviceType.equals("1") ? "restaurants" : "stores";
    }

    JsonObject shop(String key, String id) {
        return Backend.byField(b.seed(key), "id", id);
    }

    /** Styles (or grocery categories) that at least one shop in the country offers. */
    private MockResponse categories(String shopsKey, String categoriesKey, String field, String nameField, String countryName) {
        JsonArray out = new JsonArray();
        for (JsonObject c : b.seed(categoriesKey)) {
            for (JsonObject s : b.seed(shopsKey)) {
                if (str(s, "country").equalsIgnoreCase(countryName.trim()) && Backend.contains(arr(s, field), str(c, "id"))) {
                    out.add(obj("id", str(c, "id"), nameField, str(c, nameField), "image", str(c, "image")));
                    break;
                }
            }
        }
        return ok(obj("status", "true", "message", out.size() + " found", "data", out));
    }

    /** Shops of a style/category within the radius ("0" = default) of lat/lng, nearest first. */
    private MockResponse shops(String key, String field, List<String> p) {
        String id = p.get(2);
        double lat = Backend.parseCoord(p.get(3)), lng = Backend.parseCoord(p.get(4)), radius = b.radiusKm(p.get(5));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : b.seed(key)) {
            double km = Backend.haversine(lat, lng, num(s, "lat"), num(s, "lng"));
            if (Backend.contains(arr(s, field), id) && km <= radius) {
                found.add(obj("id", str(s, "id"), "name", str(s, "name"), "profile_pic", str(s, "profile_pic"), "address", str(s, "address"),
                        "phone", str(s, "phone"), "is_open", str(s, "is_open"), "rating", str(s, "rating"), "closing_time", str(s, "closing_time"),
                        "lat", str(s, "lat"), "lng", str(s, "lng"), "distance", round2(km) + " km",
                        "duration", Math.max(1, Math.round(km / num(b.data.getAsJsonObject("app"), "delivery_speed_kmh") * 60)) + " mins",
                        "km", km));
            }
        }
        found.sort((x, y) -> Double.compare(num(x, "km"), num(y, "km")));
        JsonArray out = new JsonArray();
        for (JsonObject o : found) {
            o.remove("km");
            out.add(o);
        }
        return ok(obj("status", "true", "message", out.size() + " found", "data", out));
    }

    private MockResponse menu(JsonObject shop) {
        if (shop == null) return error(404, "Shop not found");
        String id = str(shop, "id");
        JsonArray data = new JsonArray();
        for (JsonObject section : Backend.list(arr(shop, "menu"))) {
            JsonArray products = new JsonArray();
            for (JsonObject item : Backend.list(arr(section, "items"))) {
                JsonObject row = item.deepCopy();
                row.addProperty("provider_admin_id", id);
                row.addProperty("category_id", str(section, "category_id"));
                row.addProperty("quantity", 0);
                row.addProperty("viewType", 1);
                products.add(row);
            }
            data.add(obj("category_id", str(section, "category_id"), "category", str(section, "category"), "image", str(section, "image"),
                    "provider_admin_id", id, "viewType", 0, "product", products));
        }
        return ok(obj("status", "true", "provider_admin_id", id, "currency", str(b.country(str(shop, "country")), "currency"),
                "delivery_fare", num(shop, "delivery_fare"), "free_delivery_fare", str(shop, "free_delivery_fare"), "data", data));
    }

    private static JsonObject item(JsonObject shop, String itemId) {
        for (JsonObject section : Backend.list(arr(shop, "menu"))) {
            JsonObject item = Backend.byField(Backend.list(arr(section, "items")), "item_id", itemId);
            if (item != null) return item;
        }
        return null;
    }

    /** Builds an order from the shop's prices: subtotal, per-item tax, the delivery fare the app reckoned and sent, total. */
    private MockResponse cart(Backend.Req req, String type, JsonObject body) {
        JsonObject shop = shop(shopsKey(type), str(body, "provider_admin_id"));
        if (shop == null) return ok(obj("status", "false", "message", "Shop not found"));
        if (!"1".equals(str(shop, "is_open"))) return ok(obj("status", "false", "message", str(shop, "name") + " is closed"));
        JsonArray items = new JsonArray();
        double subtotal = 0, tax = 0;
        for (JsonElement e : arr(body, "data")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = item(shop, str(line, "item_id"));
            int qty = (int) num(line, "quantity");
            if (item == null) return ok(obj("status", "false", "message", "Item " + str(line, "item_id") + " is not sold by " + str(shop, "name")));
            if (qty <= 0) continue;
            double lineTotal = num(item, "price") * qty, lineTax = lineTotal * num(item, "tax") / 100.0;
            subtotal += lineTotal;
            tax += lineTax;
            items.add(obj("item_id", str(item, "item_id"), "item_name", str(item, "item_name"), "image", str(item, "image"),
                    "quantity", String.valueOf(qty), "price", money(num(item, "price")), "total", money(lineTotal), "tax", money(lineTax)));
        }
        if (items.size() == 0) return ok(obj("status", "false", "message", "The cart is empty"));
        double fare = num(body, "delivery_fare");
        tax = Math.ceil(tax);
        JsonObject r = b.newRequest(req.user, type);
        r.addProperty("provider_id", str(shop, "id"));
        r.addProperty("service_status", "0");
        r.addProperty("confirmed", "0");
        r.add("items", items);
        r.addProperty("price", money(subtotal));
        r.addProperty("tax", money(tax));
        r.addProperty("delivery_fare", money(fare));
        r.addProperty("bill_amount", money(subtotal + tax + fare));
        r.addProperty("currency", str(b.country(str(shop, "country")), "currency"));
        r.addProperty("delivery_address", str(body, "delivery_location"));
        r.addProperty("extra_notes", str(body, "extra_notes"));
        r.addProperty("name", str(body, "name"));
        r.addProperty("phone", str(body, "phone"));
        return ok(obj("status", "true", "message", "Order created", "request_id", str(r, "request_id"), "price", str(r, "price"),
                "tax", str(r, "tax"), "delivery_fare", str(r, "delivery_fare"), "bill_amount", str(r, "bill_amount"), "currency", str(r, "currency")));
    }

    private MockResponse confirm(Backend.Req req, String type, JsonObject body) {
        JsonObject r = b.userRequest(req, str(body, "request_id"), type);
        if (r == null) return ok(obj("status", "false", "message", "Order not found"));
        if (!"0".equals(str(r, "service_status"))) return ok(obj("status", "false", "message", "The order can no longer be changed"));
        r.addProperty("confirmed", "1");
        if (str(body, "payment_type") != null && !str(body, "payment_type").isEmpty()) r.addProperty("payment_type", str(body, "payment_type"));
        r.addProperty("created_at", Backend.now());
        return ok(obj("status", "true", "message", "Order placed successfully", "request_id", str(r, "request_id")));
    }

    /** The order as status_tracking and service_status show it (fname/phone/profile_image: the delivery person). */
    JsonObject summary(JsonObject r) {
        JsonObject shop = shop(shopsKey(str(r, "service_type")), str(r, "provider_id"));
        JsonObject d = b.ride.driverOf(r);
        JsonArray items = new JsonArray();
        for (JsonObject i : Backend.list(arr(r, "items"))) {
            items.add(obj("item_name", str(i, "item_name"), "quantity", str(i, "quantity"), "price", str(i, "price"), "total", str(i, "total")));
        }
        return obj("request_id", str(r, "request_id"), "service_type", str(r, "service_type"), "service_status", str(r, "service_status"),
                "created_at", str(r, "created_at"), "provider_admin", str(shop, "name"), "image", str(shop, "profile_pic"),
                "profile_pic", str(shop, "profile_pic"), "admin_phone", str(shop, "phone"), "pickup_address", str(shop, "address"),
                "delivery_address", str(r, "delivery_address"), "items", items, "total_fare", str(r, "price"), "tax", str(r, "tax"),
                "delivery_fare", str(r, "delivery_fare"), "bill_amount", str(r, "bill_amount"), "currency", str(r, "currency"),
                "payment_type", str(r, "payment_type"), "is_paid", str(r, "is_paid"), "rate_provider", str(r, "rate_provider"),
                "fname", d == null ? null : str(d, "fname"), "lname", d == null ? null : str(d, "lname"),
                "phone", d == null ? null : str(d, "phone"), "profile_image", d == null ? null : str(d, "profile_image"));
    }
}
