/*
 * Holds the profile details carried in a response's data field.
 */
package com.quarora.ui.profile.model;

public class ProfileResponse {

    public ProfileDetials data;

    public ProfileDetials getData() {
        return data;
    }

    public void setData(ProfileDetials data) {
        this.data = data;
    }
}
