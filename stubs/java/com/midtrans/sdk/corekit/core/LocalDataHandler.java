// Stand-in for com.midtrans.sdk.corekit.core.LocalDataHandler (payment SDK; billing, not served):
// keeps objects the app hands to the SDK, as JSON, for the life of the process.
package com.midtrans.sdk.corekit.core;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LocalDataHandler {

    private static final Map<String, String> STORE = new HashMap<>();

    private LocalDataHandler() {
    }

    public static synchronized void saveObject(String key, Object object) {
        STORE.put(key, new Gson().toJson(object));
    }
}
