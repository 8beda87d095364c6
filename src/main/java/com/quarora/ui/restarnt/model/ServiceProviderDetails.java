/*
 * Carries one provider's identity, profile text, rating, experience, hourly rate, picture and
 * phone as strings, plus a list of reviews and a position object. Being Serializable lets the
 * whole object graph go into an Intent extra. The nested ReviewsList and Result are Serializable
 * for that reason, and any new field of a non-serializable type would make serialization throw.
 */
package com.quarora.ui.restarnt.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One handyman provider, passed whole as the PROVIDER_DETAILS extra.
 */
public class ServiceProviderDetails implements Serializable {
    public String id;
    public String fname;
    public String lname;
    public String summary;
    /**
     * rating, experiance and rate_per_hour are text, so any number shown or computed from them has
     * to be parsed first; for example, "250" becomes 250.
     */
    public String rating;
    public String experiance;
    public String rate_per_hour;
    public String profile_image;
    public String phone;
    /**
     * reviews is null until set, which code iterating it has to treat differently from an empty
     * list.
     */
    public ArrayList<ReviewsList> reviews;
    /**
     * result is null until set, and its coordinates are doubles, unlike the string lat and lng of
     * restaurant rows.
     */
    public Result result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getExperiance() {
        return experiance;
    }

    public void setExperiance(String experiance) {
        this.experiance = experiance;
    }

    public String getRate_per_hour() {
        return rate_per_hour;
    }

    public void setRate_per_hour(String rate_per_hour) {
        this.rate_per_hour = rate_per_hour;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ArrayList<ReviewsList> getReviews() {
        return reviews;
    }

    public void setReviews(ArrayList<ReviewsList> reviews) {
        this.reviews = reviews;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
