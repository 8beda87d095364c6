/*
 * Plain holder for one service's id, name and image, all stored as text with no checks; the field
 * names keep their underscores, so every getter and setter name carries them too.
 */
package com.quarora.ui.foodhome.model;

/**
 * One handyman service tile.
 */
public class ServiceList {
    public String service_id;
    public String service_name;
    public String image;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
