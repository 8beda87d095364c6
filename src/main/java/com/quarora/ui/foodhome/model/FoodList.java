package com.quarora.ui.foodhome.model;

/**
 * One food style tile; id is stored as FOOD_STYLE_ID when tapped.
 */
public class FoodList {
    public String id;
    public String style;
    public String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
