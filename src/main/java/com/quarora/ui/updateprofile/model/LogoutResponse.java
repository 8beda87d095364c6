/*
 * Declares LogoutResponse, a model type with no fields or methods.
 */
package com.quarora.ui.updateprofile.model;

public class LogoutResponse {
}
