// Part of the stand-in for the Quarora server: the account calls.
package com.quarora.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static com.quarora.backend.Backend.error;
import static com.quarora.backend.Backend.num;
import static com.quarora.backend.Backend.obj;
import static com.quarora.backend.Backend.ok;
import static com.quarora.backend.Backend.str;

/** Login by phone or Facebook, OTP, profile, e-mail verification, logout, banners and the update check. */
class AccountApi implements Backend.Api {

    private final Backend b;

    AccountApi(Backend b) {
        this.b = b;
    }

    /** Calls of the non-auth client. */
    MockResponse open(Backend.Req req, List<String> p) {
        String first = p.isEmpty() ? "" : p.get(0);
        if (first.equals("user_login") && req.is("POST")) return login(req.json());
        if (first.equals("otp_verify") && req.is("POST")) return otpVerify(req.form());
        if (first.equals("resend_otp") && p.size() == 2 && req.is("GET")) return resendOtp(p.get(1));
        if (first.equals("check_updation") && p.size() == 4 && req.is("GET")) return checkUpdate(p.get(1), p.get(3));
        return null;
    }

    @Override
    public MockResponse handle(Backend.Req req, List<String> p) {
        String path = String.join("/", p);
        JsonObject user = req.user;
        if (path.equals("get_profile") && req.is("GET")) return ok(obj("status", "true", "data", profile(user)));
        if (path.equals("save_profile") && req.is("POST")) return saveProfile(req, true);
        if (path.equals("update_profile") && req.is("POST")) return saveProfile(req, false);
        if (path.equals("email_verify") && req.is("GET")) return emailVerify(user);
        if (path.equals("logout") && req.is("GET")) {
            user.remove("auth_token");
            return ok(obj("status", "true", "message", "Logged out successfully"));
        }
        if (p.size() <= 2 && p.get(0).equals("getbanner") && req.is("GET")) return banners(p.size() == 2 ? p.get(1) : "0");
        return null;
    }

    JsonObject authorize(String authId, String authToken) {
        JsonObject user = Backend.byField(b.users, "id", authId);
        if (user == null || authToken == null || !authToken.equals(str(user, "auth_token"))) return null;
        return "1".equals(str(user, "verified")) ? user : null;
    }

    JsonObject userByPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? null : Backend.byField(b.users, "phone_digits", digits);
    }

    private MockResponse login(JsonObject body) {
        String type = str(body, "type") == null ? "0" : str(body, "type");
        JsonObject user;
        if (type.equals("2")) {
            String email = str(body, "email");
            if (email == null || !email.contains("@")) return error(400, "A valid e-mail is required");
            user = Backend.byField(b.users, "email", email.trim());
            if (user == null) user = newUser(obj("email", email.trim(), "country_code", str(body, "country_code")));
            user.addProperty("verified", "1");
            user.remove("otp");
        } else {
            String phone = str(body, "phone");
            String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
            if (digits.length() < 7 || digits.length() > 13) return error(400, "Enter a valid mobile number");
            user = userByPhone(digits);
            if (user == null) user = newUser(obj("phone", phone.trim(), "phone_digits", digits, "country_code", str(body, "country_code")));
            else if (str(body, "country_code") != null) user.addProperty("country_code", str(body, "country_code"));
            user.addProperty("otp", newOtp());
            user.addProperty("verified", "0");
        }
        user.addProperty("type", type);
        user.addProperty("device_type", str(body, "device_type"));
        user.addProperty("device_token", str(body, "device_token"));
        user.addProperty("auth_token", new BigInteger(130, b.random).toString(32));
        JsonObject data = obj("auth_id", str(user, "id"), "auth_token", str(user, "auth_token"),
                "currency", str(b.countryOf(user), "currency"), "order_prefix", str(b.data.getAsJsonObject("app"), "order_prefix"),
                "type", type, "is_user_exist", exists(user), "email", str(user, "email"), "phone", str(user, "phone"), "otp", str(user, "otp"));
        return ok(obj("status", "true", "message", type.equals("2") ? "Login successful" : "OTP sent", "data", data));
    }

    private JsonObject newUser(JsonObject user) {
        user.addProperty("id", String.valueOf(b.nextUserId++));
        user.addProperty("is_email_verified", "0");
        b.users.add(user);
        return user;
    }

    private String newOtp() {
        return String.format("%04d", b.random.nextInt(10000));
    }

    private static String exists(JsonObject user) {
        return str(user, "name") == null ? "0" : "1";
    }

    private MockResponse otpVerify(Map<String, String> form) {
        JsonObject user = userByPhone(form.get("phone"));
        if (user == null) return error(400, "Unknown mobile number");
        String otp = form.get("otp") == null ? "" : form.get("otp").trim();
        if (str(user, "otp") == null || !str(user, "otp").equals(otp)) return error(400, "Invalid OTP");
        user.remove("otp");
        user.addProperty("verified", "1");
        return ok(obj("status", "true", "message", "OTP verified", "data",
                obj("is_user_exist", exists(user), "type", str(user, "type"), "auth_id", str(user, "id"), "phone", str(user, "phone"))));
    }

    private MockResponse resendOtp(String mobile) {
        JsonObject user = userByPhone(mobile);
        if (user == null) return error(400, "Unknown mobile number");
        user.addProperty("otp", newOtp());
        user.addProperty("verified", "0");
        return ok(obj("status", "true", "message", "OTP sent", "data", obj("otp", str(user, "otp"))));
    }

    private MockResponse checkUpdate(String version, String device) {
        if (!device.equals("android") && !device.equals("ios")) return error(400, "Unknown device type");
        JsonObject app = b.data.getAsJsonObject("app");
        int v = Integer.parseInt(version.trim());
        boolean force = v < num(app, "min_version");
        return ok(obj("status", "true", "force_update", force ? "1" : "0", "latest_version", str(app, "latest_version"),
                "message", force ? "Please update the app" : v < num(app, "latest_version") ? "An update is available" : "App is up to date"));
    }

    JsonObject profile(JsonObject user) {
        return obj("id", str(user, "id"), "name", str(user, "name"), "email", str(user, "email"), "phone", str(user, "phone"),
                "country_code", str(user, "country_code"), "profile_pic", str(user, "profile_pic"),
                "is_email_verified", str(user, "is_email_verified"), "type", str(user, "type"));
    }

    private MockResponse saveProfile(Backend.Req req, boolean register) {
        JsonObject user = req.user;
        Map<String, Object> parts = req.multipart();
        String name = parts.get("name") instanceof String ? ((String) parts.get("name")).trim() : null;
        String email = parts.get("email") instanceof String ? ((String) parts.get("email")).trim() : null;
        if (name == null || name.isEmpty()) return error(400, "Name is required");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "Invalid e-mail");
        user.addProperty("name", name);
        if (email != null && !email.equals(str(user, "email") == null ? "" : str(user, "email"))) {
            if (email.isEmpty()) user.remove("email");
            else user.addProperty("email", email);
            user.addProperty("is_email_verified", "0");
        }
        if (parts.get("phone") instanceof String && !((String) parts.get("phone")).trim().isEmpty() && str(user, "phone") == null) {
            String phone = ((String) parts.get("phone")).trim();
            user.addProperty("phone", phone);
            user.addProperty("phone_digits", phone.replaceAll("[^0-9]", ""));
        }
        if (parts.get("country_code") instanceof String && !((String) parts.get("country_code")).trim().isEmpty()) {
            user.addProperty("country_code", ((String) parts.get("country_code")).trim());
        }
        for (Map.Entry<String, Object> e : parts.entrySet()) {
            if (e.getValue() instanceof byte[] && ((byte[]) e.getValue()).length > 0) {
                user.addProperty("profile_pic", b.storeUpload((byte[]) e.getValue(), (String) parts.get(e.getKey() + "#filename")));
            }
        }
        return ok(obj("status", "true", "message", register ? "Profile saved successfully" : "Profile updated successfully", "data", profile(user)));
    }

    private MockResponse emailVerify(JsonObject user) {
        if (str(user, "email") == null) return error(400, "Add an e-mail address first");
        user.addProperty("is_email_verified", "1");
        return ok(obj("status", "true", "message", "Verification e-mail sent to " + str(user, "email")));
    }

    private MockResponse banners(String role) {
        JsonArray out = new JsonArray();
        for (JsonObject banner : b.seed("banners")) {
            if (role.equals(str(banner, "role"))) out.add(obj("banner_name", str(banner, "banner_name")));
        }
        return ok(obj("status", "true", "banners", out));
    }
}
