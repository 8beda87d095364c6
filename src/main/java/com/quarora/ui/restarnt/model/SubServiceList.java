/*
 * Holds one sub-service's id, name and image as strings, with getters and setters over public
 * fields.
 */
package com.quarora.ui.restarnt.model;

/**
 * One handyman sub-service; category_id is stored as CATEGORY_ID when tapped.
 */
public class SubServiceList {
    /**
     * The id stays text, so it is passed on without parsing, and a null id stays null.
     */
    public String category_id;
    public String category_name;
    public String image;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
