// Part of the stand-in for the Quarora server: the HTTP server, its state and the app's websocket.
package com.quarora.backend;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the Quarora server (not available): an okhttp MockWebServer with a Dispatcher that keeps
 * real state in memory, seeded from backend-data.json on the class path. It serves the app's API under
 * /servicejoy/, uploaded and placeholder images under .../public/uploads/, the two Google web APIs under
 * /maps/api/ and the app's websocket on "/". Start it with {@link #start()} and point the app at it
 * with the system property quarora.server=hostPort().
 */
public class Backend {

    static final Gson GSON = new Gson();
    static final String[] SERVICE_NAMES = {"", "food", "mart", "handyman", "taxi", "courier", "cargo", "moto"};

    final JsonObject data;
    final MockWebServer server = new MockWebServer();
    final SecureRandom random = new SecureRandom();
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> requests = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, WebSocket> sockets = new LinkedHashMap<>();
    int nextUserId = 1, nextRequestId = 1001, nextUpload = 1;

    final AccountApi account = new AccountApi(this);
    final RideApi ride = new RideApi(this);
    final FoodApi food = new FoodApi(this);
    final HandymanApi handyman = new HandymanApi(this);
    final ChatApi chat = new ChatApi(this);
    final OrdersApi orders = new OrdersApi(this);
    final GoogleApi google = new GoogleApi(this);
    final DriverApp driverApp = new DriverApp(this);

    Backend(JsonObject data) {
        this.data = data;
    }

    /** Loads the seed file and starts the server on a free local port. */
    public static Backend start() {
        try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend-data.json")) {
            if (in == null) throw new IllegalStateException("backend-data.json is not on the class path");
            Backend backend = new Backend(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            backend.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return backend.dispatch(request);
                }
            });
            backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String hostPort() {
        return "127.0.0.1:" + server.getPort();
    }

    /** The call that plays the driver and provider apps. */
    public DriverApp driverApp() {
        return driverApp;
    }

    /** The last OTP sent to this phone number (what the SMS would carry), or null. */
    public synchronized String lastOtp(String phone) {
        JsonObject user = account.userByPhone(phone);
        return user == null ? null : str(user, "otp");
    }

    /** A copy of a request or order as the server keeps it, or null. */
    public synchronized JsonObject request(String requestId) {
        JsonObject r = findRequest(requestId);
        return r == null ? null : r.deepCopy();
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start();
        System.out.println(backend.hostPort());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    synchronized MockResponse dispatch(RecordedRequest recorded) {
        Req req = new Req(recorded);
        List<String> seg = req.seg;
        try {
            if ("websocket".equalsIgnoreCase(recorded.getHeader("Upgrade")) && seg.isEmpty()) {
                return new MockResponse().withWebSocketUpgrade(new SocketListener());
            }
            int uploadsAt = indexOfUploads(seg);
            if (uploadsAt >= 0 && uploadsAt + 1 < seg.size()) return image(seg.get(seg.size() - 1));
            if (seg.size() > 2 && seg.get(0).equals("maps") && seg.get(1).equals("api")) {
                MockResponse r = google.handle(req, seg.subList(2, seg.size()));
                if (r != null) return r;
            }
            if (seg.isEmpty() || !seg.get(0).equals("servicejoy")) return error(404, "Not found");
            List<String> path = seg.subList(1, seg.size());
            if (path.isEmpty()) return error(404, "Not found");
            MockResponse r = account.open(req, path);
            if (r != null) return r;
            req.user = account.authorize(recorded.getHeader("auth_id"), recorded.getHeader("auth_token"));
            if (req.user == null) return error(401, "UnAuthorize Access");
            for (Api api : new Api[]{account, ride, food, handyman, orders, chat}) {
                r = api.handle(req, path);
                if (r != null) return r;
            }
            return error(404, "Not found");
        } catch (RuntimeException e) {
            return error(400, "Bad request: " + e.getMessage());
        }
    }

    interface Api {
        MockResponse handle(Req req, List<String> path);
    }

    private static int indexOfUploads(List<String> seg) {
        for (int i = 1; i < seg.size(); i++) {
            if (seg.get(i).equals("uploads") && seg.get(i - 1).equals("public")) return i;
        }
        return -1;
    }

    /** One parsed HTTP request: method, decoded path segments, query, headers and body forms. */
    static final class Req {
        final RecordedRequest raw;
        final String method;
        final List<String> seg = new ArrayList<>();
        final HttpUrl url;
        final byte[] body;
        JsonObject user;

        Req(RecordedRequest raw) {
            this.raw = raw;
            this.method = raw.getMethod();
            this.url = raw.getRequestUrl();
            for (String s : url.pathSegments()) if (!s.isEmpty()) seg.add(s);
            this.body = raw.getBody().clone().readByteArray();
        }

        boolean is(String m) {
            return method.equalsIgnoreCase(m);
        }

        String query(String name) {
            return url.queryParameter(name);
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        }

        Map<String, String> form() {
            Map<String, String> out = new LinkedHashMap<>();
            String text = new String(body, StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                try {
                    out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            return out;
        }

        /** multipart/form-data: text parts as strings; file parts as byte arrays under "name" (filename in "name#filename"). */
        Map<String, Object> multipart() {
            Map<String, Object> out = new LinkedHashMap<>();
            String type = raw.getHeader("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) return out;
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = headerParam(head, "name");
                if (name == null) continue;
                String filename = headerParam(head, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (filename == null) {
                    out.put(name, new String(bytes, StandardCharsets.UTF_8));
                } else {
                    out.put(name, bytes);
                    out.put(name + "#filename", filename);
                }
            }
            return out;
        }

        private static String headerParam(String head, String param) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }

    // ---------------------------------------------------------------- responses and JSON helpers

    static MockResponse ok(JsonElement body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    static MockResponse error(int code, String message) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(obj("status", "false", "message", message, "error", message)));
    }

    /** A JSON object from key/value pairs; values are JsonElements, Strings, Numbers or Booleans (null skipped). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> seed(String key) {
        return list(arr(data, key));
    }

    static JsonObject byField(List<JsonObject> items, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : items) if (value.trim().equals(str(o, field))) return o;
        return null;
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** Money as text: at most two decimals, no trailing zeros ("27500", "12.5"). */
    static String money(double v) {
        return new java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String round2(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Great-circle distance in km. */
    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double parseCoord(String s) {
        return Double.parseDouble(s.trim());
    }

    // ---------------------------------------------------------------- shared state

    JsonObject country(String name) {
        for (JsonObject c : seed("countries")) if (str(c, "name").equalsIgnoreCase(name == null ? "" : name.trim())) return c;
        return null;
    }

    /** The user's country: by the dial code given at login, else the first country of the seed. */
    JsonObject countryOf(JsonObject user) {
        JsonObject c = byField(seed("countries"), "dial_code", user == null ? null : str(user, "country_code"));
        return c != null ? c : seed("countries").get(0);
    }

    double radiusKm(String radius) {
        double r = radius == null || radius.trim().isEmpty() ? 0 : Double.parseDouble(radius.trim());
        return r > 0 ? r : num(data.getAsJsonObject("app"), "default_radius_km");
    }

    JsonObject newRequest(JsonObject user, String serviceType) {
        JsonObject r = obj("request_id", String.valueOf(nextRequestId++), "service_type", serviceType,
                "user_id", str(user, "id"), "created_at", now(), "is_paid", "0", "rate_provider", "0", "payment_type", "1");
        r.add("chat", new JsonArray());
        requests.add(r);
        return r;
    }

    JsonObject findRequest(String id) {
        return byField(requests, "request_id", id);
    }

    /** The user's own request of one of the given service types, or null. */
    JsonObject userRequest(Req req, String id, String... types) {
        JsonObject r = findRequest(id);
        if (r == null || !str(r, "user_id").equals(str(req.user, "id"))) return null;
        if (types.length == 0) return r;
        for (String t : types) if (t.equals(str(r, "service_type"))) return r;
        return null;
    }

    List<JsonObject> userRequests(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : requests) if (str(r, "user_id").equals(str(user, "id"))) out.add(r);
        return out;
    }

    static boolean isRide(JsonObject r) {
        return Integer.parseInt(str(r, "service_type")) >= 4;
    }

    /** Writes a node of the Firebase stand-in, as the driver app / server would. */
    static void firebase(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    // ---------------------------------------------------------------- images

    String storeUpload(byte[] bytes, String filename) {
        String ext = filename != null && filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : ".jpg";
        String name = "upload_" + (nextUpload++) + ext;
        uploads.put(name, bytes);
        return name;
    }

    MockResponse image(String name) {
        byte[] up = uploads.get(name);
        String type = up != null && name.toLowerCase(Locale.US).matches(".*\\.jpe?g") ? "image/jpeg" : "image/png";
        okio.Buffer buffer = new okio.Buffer().write(up != null ? up : placeholderPng(name));
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", type).setBody(buffer);
    }

    /** A 32x32 PNG of one solid colour picked from the name. */
    static byte[] placeholderPng(String name) {
        int h = name.hashCode();
        byte r = (byte) (64 + ((h >> 16) & 0x7f)), g = (byte) (64 + ((h >> 8) & 0x7f)), b = (byte) (64 + (h & 0x7f));
        int size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, content.length);
        out.write(t, 0, 4);
        out.write(content, 0, content.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(content);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---------------------------------------------------------------- websocket

    /**
     * The app's socket: {"type":"init","id":"User_<auth_id>"} registers the connection and is answered;
     * {"type":"message","request_id":..,"message":..} adds a chat line to the user's request.
     */
    final class SocketListener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (Backend.this) {
                JsonObject msg;
                try {
                    msg = new JsonParser().parse(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    webSocket.send(GSON.toJson(obj("type", "error", "message", "Invalid JSON")));
                    return;
                }
                String type = str(msg, "type");
                if ("init".equals(type)) {
                    String id = str(msg, "id");
                    sockets.put(id, webSocket);
                    webSocket.send(GSON.toJson(obj("type", "init", "status", "true", "id", id, "message", "Connected")));
                } else if ("message".equals(type)) {
                    JsonObject r = findRequest(str(msg, "request_id"));
                    String sender = socketId(webSocket);
                    if (r == null || sender == null || !sender.equals("User_" + str(r, "user_id"))) {
                        webSocket.send(GSON.toJson(obj("type", "error", "message", "Unknown request")));
                        return;
                    }
                    if (str(msg, "message") == null || str(msg, "message").trim().isEmpty()) {
                        webSocket.send(GSON.toJson(obj("type", "error", "message", "Empty message")));
                        return;
                    }
                    chat.addMessage(r, "user", str(msg, "message"));
                    webSocket.send(GSON.toJson(obj("type", "message", "status", "true", "request_id", str(r, "request_id"))));
                } else {
                    webSocket.send(GSON.toJson(obj("type", "error", "message", "Unknown type")));
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (Backend.this) {
                sockets.values().remove(webSocket);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (Backend.this) {
                sockets.values().remove(webSocket);
            }
        }
    }

    private String socketId(WebSocket ws) {
        for (Map.Entry<String, WebSocket> e : sockets.entrySet()) if (e.getValue() == ws) return e.getKey();
        return null;
    }

    /** Sends a JSON message to the user's socket, if connected. */
    void push(String userId, JsonObject message) {
        WebSocket ws = sockets.get("User_" + userId);
        if (ws != null) ws.send(GSON.toJson(message));
    }
}
