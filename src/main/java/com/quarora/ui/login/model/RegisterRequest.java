/*
 * Write-only request holder: it has setters but no getters, and its public fields carry the values
 * into the serialized body. Every value is a string, including the device type and the login type,
 * so callers format numbers or flags as text before setting them.
 */
package com.quarora.ui.login.model;

/**
 * Body of user_login. Field names are the JSON keys; unset fields are left out.
 */
public class RegisterRequest {
    public String country_code;
    public String phone;
    public String type;
    public String device_type;
    public String device_token;
    public String email;

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
