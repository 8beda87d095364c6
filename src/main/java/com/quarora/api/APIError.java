/*
 * Holds a single error string that starts out empty and can only be read.
 */
package com.quarora.api;

public class APIError {
    private String error="";

    public String getError() {
        return error;
    }

}
