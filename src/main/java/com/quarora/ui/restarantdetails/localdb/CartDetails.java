/*
 * greenDAO entity for one cart item, holding item details, the restaurant name, quantity, price,
 * tax and provider id as columns keyed by the item id string. The full constructor sets every
 * column. The empty constructor leaves the strings null and the numbers zero until the setters
 * fill them. The getters and setters read and write the private fields directly and do no checks.
 */
package com.quarora.ui.restarantdetails.localdb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One item in the local cart, as shown on the confirmation screen. The item id is the key, so a
 * row rebuilt with the same item id replaces the stored one on update().
 */
@Entity
public class CartDetails {

    /**
     * item_id is supplied by whoever builds the row; nothing in this class generates or validates
     * it, so a null or repeated id is stored as given.
     */
    @Id
    private String item_id;
    private String item_name;
    private String item_des;
    private String item_image;
    private String restarant_name;
    /**
     * quantity, price and tax have no range checks here; zero and negative values are kept exactly
     * as passed to the constructor or setters.
     */
    private int quantity;
    private double price;
    private double tax;
    private String provider_admin_id;

    /**
     * Arguments map one-to-one, in order, onto the fields; swapping price and tax, both doubles,
     * would compile without error.
     */
    public CartDetails(String item_id, String item_name, String item_des, String item_image,
            String restarant_name, int quantity, double price, double tax,
            String provider_admin_id) {
        this.item_id = item_id;
        this.item_name = item_name;
        this.item_des = item_des;
        this.item_image = item_image;
        this.restarant_name = restarant_name;
        this.quantity = quantity;
        this.price = price;
        this.tax = tax;
        this.provider_admin_id = provider_admin_id;
    }

    /**
     * No-argument form, needed to create an empty row that the setters then fill.
     */
    public CartDetails() {
    }

    public String getItem_id() {
        return this.item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return this.item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_des() {
        return this.item_des;
    }

    public void setItem_des(String item_des) {
        this.item_des = item_des;
    }

    public String getItem_image() {
        return this.item_image;
    }

    public void setItem_image(String item_image) {
        this.item_image = item_image;
    }

    public String getRestarant_name() {
        return this.restarant_name;
    }

    public void setRestarant_name(String restarant_name) {
        this.restarant_name = restarant_name;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTax() {
        return this.tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public String getProvider_admin_id() {
        return this.provider_admin_id;
    }

    public void setProvider_admin_id(String provider_admin_id) {
        this.provider_admin_id = provider_admin_id;
    }
}
