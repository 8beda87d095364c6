/*
 * Pairs an item id with its quantity, both as strings, so a count has to be converted to text
 * before it is set; for example, 3 becomes "3".
 */
package com.quarora.ui.restarantdetails.model;

/**
 * One cart line sent with food_cart / mart_cart.
 */
public class ModelRequest {
    public String item_id;
    public String quantity;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
