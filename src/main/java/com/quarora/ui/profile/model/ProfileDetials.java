/*
 * Plain holder for a saved profile's name, email, phone and picture, readable through the public
 * fields or the matching getters.
 */
package com.quarora.ui.profile.model;

/**
 * The saved profile as save_profile returns it.
 */
public class ProfileDetials {
    public String name;
    public String email;
    public String phone;
    public String profile_pic;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfile_pic() {
        return profile_pic;
    }
}
