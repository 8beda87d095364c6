package com.quarora.ui.find.model;

/**
 * One search result row: the service name, its SERVICE_TYPE code and a short description.
 */
public class FindCabsModel {
    private String name;
    private String type;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
