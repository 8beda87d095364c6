package com.quarora.ui.confirmationfood.model;

/**
 * Body of food/add_more_item and mart/add_more_item, which the app does not call.
 */
public class AddMoreItemsRequest {
}
