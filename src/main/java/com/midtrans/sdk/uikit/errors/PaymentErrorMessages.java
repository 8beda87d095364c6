/*
 * Turns payment failures into a title and description pair built from string resources. A
 * TransactionResponse is first wrapped as a PaymentException carrying its status code and message,
 * then handled by the Throwable overload. For a PaymentException, that overload picks resource
 * text by status code. Code 411 is split further by whether the message looks like a timeout. A
 * RuntimeException raised while choosing the description is logged, and the default text is kept.
 */
package com.midtrans.sdk.uikit.errors;

import android.content.Context;

import com.midtrans.sdk.corekit.core.Logger;
import com.midtrans.sdk.corekit.core.PaymentException;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.uikit.R;
import com.midtrans.sdk.uikit.models.MessageInfo;

import java.util.ArrayList;

public class PaymentErrorMessages {

    /**
     * Used only as the log tag when description lookup fails.
     */
    private static String TAG = PaymentErrorMessages.class.getSimpleName();

    /**
     * Falls back to the status-400 text when the list is null or empty; otherwise returns element
     * 0 as is, even if that element is null.
     */
    public static String getFirstErrorMessage(final Context context, ArrayList<String> errorMessages){
        String firstDisplayErrorMessage = context.getString(R.string.error_message_status_code_400);
        if(errorMessages != null && !errorMessages.isEmpty()) {
            firstDisplayErrorMessage = errorMessages.get(0);
        }
        return firstDisplayErrorMessage;
    }

    public static MessageInfo getErrorMessage(final Context context, TransactionResponse statusResponse){
        // statusResponse must not be null. Its status message becomes the exception message, which
        // is what the 411 timeout check later inspects.
        PaymentException throwable = new PaymentException(statusResponse.getStatusCode(), statusResponse.getStatusMessage(), new Throwable(statusResponse.getStatusMessage()));
        return getErrorMessage(throwable, context);
    }

    /**
     * The title is always failed_title. A PaymentException's description is the text for its
     * status code; another throwable's is its message, or error_message_others when it has none.
     */
    public static MessageInfo getErrorMessage(Throwable throwable, final Context context) {

        // Both defaults are set before the try, so a failure inside it still yields a complete
        // MessageInfo.
        String messageTitle = context.getString(R.string.failed_title);
        String messageDescription = context.getString(R.string.error_message_others);

        try{
            if (throwable instanceof PaymentException) {
                messageDescription = getStatusCodeMessage(((PaymentException) throwable).getStatusCode(), throwable.getMessage(), context);
            } else if (throwable.getMessage() != null) {
                messageDescription = throwable.getMessage();
            }
        }catch (RuntimeException ex){
            // Only RuntimeException is caught, so messageDescription keeps whichever value it held
            // when the failure happened.
            Logger.e(TAG, ex.getMessage());
        }

        return new MessageInfo(messageTitle, messageDescription);
    }

    private static String getStatusCodeMessage(String statusCode, String throwableMessage, final Context context){

        String errorMessage;

        // String.valueOf turns a null code into "null", which reaches the default branch instead
        // of throwing from the switch.
        switch (String.valueOf(statusCode)){
            case "400":
                errorMessage = context.getString(R.string.error_message_status_code_400);
                break;
            case "406":
                errorMessage = context.getString(R.string.error_message_status_code_406);
                break;
            case "411":
                // Example: a 411 with message "Read timed out" gets timeout_message, while a 411
                // with message "card rejected" gets details_message_invalid.
                if(isTimeoutMessage(throwableMessage)){
                    errorMessage = context.getString(R.string.timeout_message);
                }else {
                    errorMessage = context.getString(R.string.details_message_invalid);
                }
                break;
            case "500":
                errorMessage = context.getString(R.string.error_message_status_code_500);
                break;
            case "502":
                errorMessage = context.getString(R.string.error_message_status_code_502);
                break;
            case "407":
                errorMessage = context.getString(R.string.error_message_status_code_407);
                break;

            // Any unlisted code, such as "404" or "null", gets the generic text.
            default:
                errorMessage = context.getString(R.string.error_message_others);
        }

        return errorMessage;
    }

    /**
     * Matching is case-sensitive, so "Timeout" or "TIMED OUT" does not count as a timeout; no
     * message is no timeout.
     */
    private static boolean isTimeoutMessage(String message){
        return message != null && (message.contains("timed out") || message.contains("timeout") || message.equals("timeout"));
    }
}
