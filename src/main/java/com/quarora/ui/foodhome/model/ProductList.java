/*
 * Plain holder for a category's id, display name and image reference; the fields are public, so
 * callers and JSON mapping can use them directly or through the matching accessors.
 */
package com.quarora.ui.foodhome.model;

/**
 * One grocery category tile.
 */
public class ProductList {
    public String id;
    public String product;
    public String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
