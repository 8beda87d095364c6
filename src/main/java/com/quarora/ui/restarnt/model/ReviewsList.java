/*
 * Holds a reviewer's name and picture, the comment text and the rating, all as strings. It is
 * Serializable because the Serializable ServiceProviderDetails holds a list of these; without it,
 * serializing that object would throw NotSerializableException.
 */
package com.quarora.ui.restarnt.model;

import java.io.Serializable;

/**
 * One review of a handyman provider.
 */
public class ReviewsList implements Serializable {
    public String name;
    public String profile_pic;
    public String user_comments;
    public String worker_rating;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getUser_comments() {
        return user_comments;
    }

    public void setUser_comments(String user_comments) {
        this.user_comments = user_comments;
    }

    public String getWorker_rating() {
        return worker_rating;
    }

    public void setWorker_rating(String worker_rating) {
        this.worker_rating = worker_rating;
    }
}
