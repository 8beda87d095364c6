/*
 * Names the numeric status codes the app compares responses against, as int constants. Some are
 * standard HTTP codes such as 401 and 404, and others fall between 420 and 445.
 */
package com.quarora.api;

public class ErrorUtils {

            /**
             * These are compile-time constants, so callers inline the values; changing one means
             * recompiling every class that uses it.
             */
            public static final int UNAUTHORIZE=401;
            public static final int BAD_REQUEST=400;
            public static final int FORBIDDEN=403;
            public static final int URL_NOT_FOUND=404;
            public static final int INTERNAL_SERVER_ERROR=500;
            public static final int RIDE_NOTFOUND=421;
            public static final int APP_UPDATE=420;
            public static final int BLOCKED=422;
            public static final int INVALID_LOGIN=423;

            public static final int MOBILE_EXISTS=430;
            public static final int EMAIL_EXISTS=431;
            public static final int INVALID=434;
            public static final int OTP_EXPIRED=435;
            public static final int PURCHASE=437;
            public static final int EMAIL_NOT_FOUND=442;
            public static final int STATUS_ALREADY_UPDATED=443;
            public static final int PACKAGE=445;

            public static int getErrorMsg(int type) {
                return 1;
            }
}
