/*
 * Plain data holder for one entry of OrderTrackingDetails.items; every field is a public String,
 * so quantity, rating and experiance are text a reader must parse. Which fields are set depends on
 * the kind of order the entry belongs to, and unset ones stay null.
 */
package com.quarora.ui.ordertracking.model;

/**
 * One line of a tracked order: an item with its quantity, or for a handyman job the technician.
 */
public class OrderedItems {
    public String item_name;
    public String quantity;
    /**
     * Text, not a number, so convert it before comparing or averaging.
     */
    public String rating;
    public String admin_name;
    public String experiance;
    public String profile_image;

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public String getExperiance() {
        return experiance;
    }

    public void setExperiance(String experiance) {
        this.experiance = experiance;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }
}
