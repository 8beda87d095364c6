package com.quarora.ui.restarantdetails.model;

/**
 * Body of the server cart quantity calls, which the app does not use (the cart is kept locally).
 */
public class IncrementDecrementCartRequest {
}
