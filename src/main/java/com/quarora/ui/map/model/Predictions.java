package com.quarora.ui.map.model;

/**
 * One place suggestion: the full description and its main text.
 */
public class Predictions {
    public String description;
    public StructuredFormat structured_formatting;

    public String getDescription() {
        return description;
    }

    public StructuredFormat getStructured_formatting() {
        return structured_formatting;
    }
}
