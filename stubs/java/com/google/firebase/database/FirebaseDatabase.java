// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database client, not served here).
// One in-memory database shared in the JVM; see DatabaseReference for the tree and its listeners.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** A path such as "a/b/c"; a full URL "https://host/a/b" maps to the path after the host. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
