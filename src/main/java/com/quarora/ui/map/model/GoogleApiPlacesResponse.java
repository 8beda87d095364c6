/*
 * Holds a place search reply; MapActivity reads its predictions only when status equals "OK".
 */
package com.quarora.ui.map.model;

import java.util.ArrayList;

/**
 * Place autocomplete reply: {"status":"OK","predictions":[...]}.
 */
public class GoogleApiPlacesResponse {
    public String status;
    public ArrayList<Predictions> predictions;

    public String getStatus() {
        return status;
    }

    public ArrayList<Predictions> getPredictions() {
        return predictions;
    }
}
