package com.quarora.ui.foodhome.model;

import java.util.ArrayList;

/**
 * Body of food/style_list/{country}: the food styles (cuisines) served in that country.
 */
public class FoodResponse {
    public ArrayList<FoodList> data;

    public ArrayList<FoodList> getData() {
        return data;
    }

    public void setData(ArrayList<FoodList> data) {
        this.data = data;
    }
}
