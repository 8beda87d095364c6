package com.quarora.ui.otpverification.model;

/**
 * Body of otp_verify. status is "true" for an accepted code; message explains a refusal.
 */
public class OtpVerificationResponse {
    public String status;
    public String message;
    public Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String is_user_exist;
        public String type;

        public String getIs_user_exist() {
            return is_user_exist;
        }

        public String getType() {
            return type;
        }
    }
}
