package com.quarora.ui.welcome.model;

/**
 * One row of the language sheet: the shown name and the locale code stored under LASTLANG.
 */
public class LangModel {
    public String name;
    public String short_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }
}
