package com.quarora.ui.restarnt.model;

/**
 * One grocery store row, with the same fields as a restaurant row.
 */
public class ProviderListDetails extends RestarantDetailsList {
}
