package com.quarora.ui.restarantdetails.localdb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Line totals of the local cart, one row per item: price and tax are for the whole quantity.
 * service_type ("1" food, "2" mart) tells which home screen the cart belongs to.
 */
@Entity
public class FinalCartDb {

    @Id
    private String item_id;
    private int quantity;
    private double price;
    private double tax;
    private String service_type;

    public FinalCartDb(String item_id, int quantity, double price, double tax,
            String service_type) {
        this.item_id = item_id;
        this.quantity = quantity;
        this.price = price;
        this.tax = tax;
        this.service_type = service_type;
    }

    public FinalCartDb() {
    }

    public String getItem_id() {
        return this.item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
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

    public String getService_type() {
        return this.service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
