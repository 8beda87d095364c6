package com.quarora.ui.confirmationfood.model;

/**
 * Body of food_checkout / mart_checkout, which the app does not call.
 */
public class PaymentFoodModel {
}
