// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database client).
// The in-memory stand-in never cancels a listener, so nothing creates one; the type is what
// onCancelled receives.
package com.google.firebase.database;

public class DatabaseError {
}
