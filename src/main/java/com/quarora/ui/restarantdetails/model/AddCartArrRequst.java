/*
 * Serializable holder for a single item id; AddCartRequest carries a list of these, and toString
 * prints the id inside quotes.
 */
package com.quarora.ui.restarantdetails.model;

import java.io.Serializable;

public class AddCartArrRequst implements Serializable {

 public String item_id;

    @Override
    public String toString() {
        return "AddCartArrRequst{" +
                "item_id='" + item_id + '\'' +
                '}';
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
