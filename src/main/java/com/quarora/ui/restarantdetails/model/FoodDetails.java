/*
 * One class serves both kinds of menu row: viewType decides which fields apply, with category
 * fields for a category row and item fields for an item row. A category row nests further
 * FoodDetails objects in product. All fields are public and mutable, so a setter and a direct
 * assignment change the same value.
 */
package com.quarora.ui.restarantdetails.model;

import java.util.ArrayList;

/**
 * A menu category (viewType 0, with its product list) or one menu item (viewType 1).
 */
public class FoodDetails {
    public String category_id;
    public String category;
    public String image;
    public String provider_admin_id;
    /**
     * viewType is a plain int with no check, so any value other than the documented ones reaches
     * code that switches on it unchanged.
     */
    public int viewType;
    /**
     * Holds rows of this same class, so a category contains its item rows; it is null unless set,
     * and nothing here stops an item row from carrying a list.
     */
    public ArrayList<FoodDetails> product;
    public String item_id;
    public String item_name;
    public String description;
    public double price;
    public double tax;
    /**
     * quantity starts at zero on a new object and has no bounds here; price and tax are unrounded
     * doubles.
     */
    public int quantity;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProvider_admin_id() {
        return provider_admin_id;
    }

    public void setProvider_admin_id(String provider_admin_id) {
        this.provider_admin_id = provider_admin_id;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public ArrayList<FoodDetails> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<FoodDetails> product) {
        this.product = product;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
