// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database client).
// The in-memory stand-in never cancels a listener, so nothing creates one; the type is what
// onCancelled receives.
package com.google.firebase.database;

public class DatabaseError {

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
