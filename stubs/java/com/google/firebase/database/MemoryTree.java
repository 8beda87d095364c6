// Part of the stand-in for the Firebase Realtime Database client: the in-memory tree shared in the
// JVM, and the listeners registered on it. Nodes are never changed once stored: a write builds new
// maps along its path, so a snapshot is simply the node that was current when it was taken.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Holds the whole database as one tree of maps and leaves under one lock. A write swaps in a
 * rebuilt root, then compares the old and new node at every registered path and posts value and
 * child events to the main looper. Adding a listener posts the current state first. Each posted
 * event runs only if its registration is still listed when the looper reaches it.
 */
final class MemoryTree {

    static final Gson GSON = new Gson();

    /** Children are ordered as Firebase orders keys: integer keys by value first, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a), ib = asInt(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private static final Object LOCK = new Object();
    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();

    static final class Registration {
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;

        Registration(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    private MemoryTree() {
    }

    /**
     * Keys containing . # $ [ or ] are accepted here, while the real client throws a
     * DatabaseException for such a path.
     */
    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        if (path == null) return out;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) out.add(part);
        }
        return out;
    }

    static void write(List<String> path, Object value) {
        Object node = toNode(value);
        synchronized (LOCK) {
            Object oldRoot = root;
            root = setIn(oldRoot, path, 0, node);
            for (Registration reg : registrations) {
                Object before = nodeAt(oldRoot, reg.path);
                Object after = nodeAt(root, reg.path);
                String key = reg.path.isEmpty() ? null : reg.path.get(reg.path.size() - 1);
                // No read is ever refused here, so onCancelled is never called, unlike the real
                // client, which calls it when security rules deny the read.
                if (reg.valueListener != null && !Objects.equals(before, after)) {
                    postValue(reg, new DataSnapshot(key, after));
                }
                if (reg.childListener != null) {
                    postChildDiff(reg, children(before), children(after));
                }
            }
        }
    }

    static void addValueListener(List<String> path, ValueEventListener listener) {
        synchronized (LOCK) {
            Registration reg = new Registration(path, listener, null);
            registrations.add(reg);
            String key = path.isEmpty() ? null : path.get(path.size() - 1);
            postValue(reg, new DataSnapshot(key, nodeAt(root, path)));
        }
    }

    static void addChildListener(List<String> path, ChildEventListener listener) {
        synchronized (LOCK) {
            Registration reg = new Registration(path, null, listener);
            registrations.add(reg);
            postChildDiff(reg, Collections.<String, Object>emptyMap(), children(nodeAt(root, path)));
        }
    }

    static void removeListener(List<String> path, Object listener) {
        synchronized (LOCK) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration reg = registrations.get(i);
                if (reg.path.equals(path) && (reg.valueListener == listener || reg.childListener == listener)) {
                    registrations.remove(i);
                }
            }
        }
    }

    private static boolean isActive(Registration reg) {
        synchronized (LOCK) {
            for (Registration r : registrations) {
                if (r == reg) return true;
            }
            return false;
        }
    }

    private static void post(final Registration reg, final Runnable event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isActive(reg)) event.run();
            }
        });
    }

    private static void postValue(final Registration reg, final DataSnapshot snapshot) {
        post(reg, new Runnable() {
            @Override
            public void run() {
                reg.valueListener.onDataChange(snapshot);
            }
        });
    }

    private static void postChildDiff(final Registration reg, Map<String, Object> before, Map<String, Object> after) {
        for (final Map.Entry<String, Object> e : before.entrySet()) {
            if (!after.containsKey(e.getKey())) {
                post(reg, new Runnable() {
                    @Override
                    public void run() {
                        reg.childListener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
                    }
                });
            }
        }
        String previous = null;
        for (final Map.Entry<String, Object> e : after.entrySet()) {
            final String prev = previous;
            final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            if (!before.containsKey(e.getKey())) {
                post(reg, new Runnable() {
                    @Override
                    public void run() {
                        reg.childListener.onChildAdded(snapshot, prev);
                    }
                });
            } else if (!Objects.equals(before.get(e.getKey()), e.getValue())) {
                post(reg, new Runnable() {
                    @Override
                    public void run() {
                        reg.childListener.onChildChanged(snapshot, prev);
                    }
                });
            }
            previous = e.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    static Object nodeAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object setIn(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll(children(node));
        Object child = setIn(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            copy.remove(path.get(i));
        } else {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Turns what a caller writes into a stored node: a String, Boolean, Long, Double or a key-ordered map. */
    static Object toNode(Object value) {
        // A Character or a Java array is stored here, and other objects go through Gson's field
        // mapping. The real client throws for a Character or an array, and maps an object by its
        // public getters and fields.
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = toNode(e.getValue());
                if (child != null) map.put(String.valueOf(e.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Object[]) value = Arrays.asList((Object[]) value);
        if (value instanceof Collection) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            int i = 0;
            for (Object item : (Collection<?>) value) {
                Object child = toNode(item);
                if (child != null) map.put(String.valueOf(i), child);
                i++;
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                Object child = fromJson(e.getValue());
                if (child != null) map.put(e.getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (json.isJsonArray()) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            JsonArray array = (JsonArray) json;
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return number(p.getAsNumber());
        return p.getAsString();
    }

    /** Whole numbers are kept as Long and others as Double, as the database client reads them back. */
    private static Object number(Number n) {
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) return n.longValue();
        double d = n.doubleValue();
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e18) return (long) d;
        return d;
    }

    /** A mutable copy of a node as the client hands values out: maps become HashMaps. */
    static Object copyOut(Object node) {
        // Every map comes back as a HashMap here, while the real client hands back a List for a
        // node whose keys look like array indices.
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new java.util.HashMap<>();
        for (Map.Entry<String, Object> e : children(node).entrySet()) {
            out.put(e.getKey(), copyOut(e.getValue()));
        }
        return out;
    }

    private static Integer asInt(String s) {
        if (s.isEmpty() || s.length() > 10) return null;
        try {
            Integer i = Integer.valueOf(s);
            return i.toString().equals(s) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
