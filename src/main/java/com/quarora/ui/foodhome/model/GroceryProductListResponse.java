package com.quarora.ui.foodhome.model;

import java.util.ArrayList;

/**
 * Body of mart/product_list/{country}: the grocery categories of that country.
 */
public class GroceryProductListResponse {
    public ArrayList<ProductList> data;

    public ArrayList<ProductList> getData() {
        return data;
    }

    public void setData(ArrayList<ProductList> data) {
        this.data = data;
    }
}
