// Stand-in for com.midtrans.sdk.corekit.core.PaymentException (payment SDK; billing, not served):
// a failed payment call with the gateway's status code; getMessage() is the status message.
package com.midtrans.sdk.corekit.core;

public class PaymentException extends RuntimeException {

    private final String statusCode;

    public PaymentException(String statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
