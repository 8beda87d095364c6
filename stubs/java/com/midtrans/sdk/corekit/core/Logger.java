// Stand-in for com.midtrans.sdk.corekit.core.Logger (payment SDK; billing, not served): writes to
// android.util.Log when the SDK was built with enableLog(true).
package com.midtrans.sdk.corekit.core;

import android.util.Log;

public class Logger {

    static boolean enabled;

    private Logger() {
    }

    public static void e(String tag, String message) {
        if (enabled) Log.e(tag, String.valueOf(message));
    }
}
