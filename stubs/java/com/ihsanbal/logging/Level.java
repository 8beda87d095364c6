// Stand-in for com.ihsanbal.logging.Level (LoggingInterceptor library, not served): how much of each
// HTTP exchange is logged.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
