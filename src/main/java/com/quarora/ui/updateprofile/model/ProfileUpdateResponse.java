/*
 * An outer body holding one nested Data object with the profile's name, phone, email, picture and
 * email-verified flag. The fields are readable through getters only; no setters are defined.
 */
package com.quarora.ui.updateprofile.model;

/**
 * Body of get_profile and update_profile. data stays null unless the server sends it.
 */
public class ProfileUpdateResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String name;
        public String phone;
        public String email;
        public String profile_pic;
        /**
         * The flag is text, so a verified check is a string comparison; null fails any equals test
         * made on a literal.
         */
        public String is_email_verified;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getIs_email_verified() {
            return is_email_verified;
        }
    }
}
