// Stand-in for com.midtrans.sdk.corekit.models.UserDetail (payment SDK; billing, not served): the
// payer, as the app hands it to the SDK.
package com.midtrans.sdk.corekit.models;

import java.util.ArrayList;

public class UserDetail {

    private String userFullName;
    private String email;
    private String phoneNumber;
    private String userId;
    private ArrayList<UserAddress> userAddresses;

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserAddresses(ArrayList<UserAddress> userAddresses) {
        this.userAddresses = userAddresses;
    }
}
