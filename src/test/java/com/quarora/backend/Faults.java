package com.quarora.backend;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** Server faults for the tests: calls to one path answer an HTTP error, or drop as a failed network does, until cleared. */
public final class Faults {
    private Faults() {
    }

    /** Every call whose path ends with "/" + path answers this status; status 0 drops the connection (a network failure). */
    public static void fail(Backend backend, String path, int status) {
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().endsWith("/" + path)) {
                    return status == 0 ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                            : Backend.error(status, "Server error");
                }
                return backend.dispatch(request);
            }
        });
    }

    /** The backend answers every call again. */
    public static void clear(Backend backend) {
        fail(backend, "\0", 0);
    }
}
