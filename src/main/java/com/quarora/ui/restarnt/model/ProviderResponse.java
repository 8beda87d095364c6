package com.quarora.ui.restarnt.model;

import java.util.ArrayList;

/**
 * Body of mart/provider_list: stores near the location for one grocery category.
 */
public class ProviderResponse {
    public ArrayList<ProviderListDetails> data;

    public ArrayList<ProviderListDetails> getData() {
        return data;
    }

    public void setData(ArrayList<ProviderListDetails> data) {
        this.data = data;
    }
}
