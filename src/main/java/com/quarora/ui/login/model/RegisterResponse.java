/*
 * Holds the login reply in a nested Data object whose fields are read through getters. Gson's
 * SerializedName maps auth_id and auth_token onto the camel-case authId and authToken, while the
 * other fields keep their JSON names. Every value, including the is_user_exist flag and otp, is a
 * string, so callers compare text rather than booleans or numbers.
 */
package com.quarora.ui.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user_login. data stays null unless the server sends it.
 */
public class RegisterResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static, so it can be created without an enclosing RegisterResponse instance.
     */
    public static class Data {
        // The JSON keys match the pref keys auth_id and auth_token they are stored under.
        @SerializedName("auth_id")
        public String authId;
        @SerializedName("auth_token")
        public String authToken;
        public String currency;
        public String order_prefix;
        public String type;
        public String is_user_exist;
        public String email;
        public String phone;
        public String otp;

        public String getAuthId() {
            return authId;
        }

        public String getAuthToken() {
            return authToken;
        }

        public String getCurrency() {
            return currency;
        }

        public String getOrder_prefix() {
            return order_prefix;
        }

        public String getType() {
            return type;
        }

        public String getIs_user_exist() {
            return is_user_exist;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getOtp() {
            return otp;
        }
    }
}
