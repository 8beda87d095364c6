/*
 * Plain bean for the rating request; all three fields are public Strings, so the rating travels as
 * text and callers may set fields directly or through the setters.
 */
package com.quarora.ui.ordertracking.model;

/**
 * Body of submit_rating: the user's rating of a finished handyman job.
 */
public class HandyManRating {
    public String request_id;
    public String rating;
    public String comments;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
