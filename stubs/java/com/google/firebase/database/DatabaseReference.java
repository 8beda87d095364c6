// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database client).
// A location in the in-memory tree shared in the JVM (MemoryTree). Writes fire the listeners whose
// data changed; every callback is posted to the main looper, as the real client delivers them.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {

    private final List<String> path;

    DatabaseReference(String path) {
        this(MemoryTree.split(path));
    }

    private DatabaseReference(List<String> path) {
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(MemoryTree.split(pathString));
        return new DatabaseReference(childPath);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Stores a String, Boolean, number, Map, List or plain object (by its fields); null removes the node. */
    public Task<Void> setValue(Object value) {
        MemoryTree.write(path, value);
        return Tasks.forResult(null);
    }

    /** Reports the current value at once (posted), then every change of this node. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        MemoryTree.addValueListener(path, listener);
        return listener;
    }

    /** Reports every existing child as added (posted), then children added, changed and removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        MemoryTree.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        MemoryTree.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        MemoryTree.removeListener(path, listener);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String part : path) sb.append('/').append(part);
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
