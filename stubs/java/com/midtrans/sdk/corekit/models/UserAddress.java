// Stand-in for com.midtrans.sdk.corekit.models.UserAddress (payment SDK; billing, not served).
package com.midtrans.sdk.corekit.models;

public class UserAddress {

    private String address;
    private String city;
    private String country;
    private String zipcode;
    private int addressType;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }
}
