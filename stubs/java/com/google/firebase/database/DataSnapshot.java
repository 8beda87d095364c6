// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database client):
// an unchanging view of one node of the in-memory tree (see MemoryTree) at the moment of an event.
package com.google.firebase.database;

public class DataSnapshot {

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return node != null;
    }

    /** A String, Boolean, Long, Double, a Map of children, or null when the node does not exist. */
    public Object getValue() {
        return MemoryTree.copyOut(node);
    }

    /** The node mapped onto the given class (through Gson, field names = child keys). */
    public <T> T getValue(Class<T> valueType) {
        if (node == null) return null;
        return MemoryTree.GSON.fromJson(MemoryTree.GSON.toJsonTree(node), valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
