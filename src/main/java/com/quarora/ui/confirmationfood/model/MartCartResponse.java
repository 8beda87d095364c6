package com.quarora.ui.confirmationfood.model;

/**
 * Mart cart answer of a view callback that nothing calls.
 */
public class MartCartResponse {
}
