/*
 * Holds one main text string, with a getter and setter, though the field itself is also public.
 */
package com.quarora.ui.map.model;

/**
 * StructuredFormat POJO class
 */

public class StructuredFormat {
    public String main_text;

    public String getMain_text() {
        return main_text;
    }

    public void setMain_text(String main_text) {
        this.main_text = main_text;
    }
}
